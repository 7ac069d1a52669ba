package com.garrolin.rb.libbase.http;

import com.garrolin.rb.libbase.server.ServerManager;

/**
 * DES with the key the app shares with its server (IServerConfig.getKey()): chapter text comes
 * encrypted, and share links carry encrypted parameters.
 */
public class DesUtil {

    public static String decrypt(String content) {
        return ServerManager.get().getEncrypt().decrypt(content);
    }

    public static String encryptParam(String param) {
        return ServerManager.get().getEncrypt().encrypt(param);
    }
}
