package com.garrolin.rb.libbase.server;

import com.garrolin.rb.libbase.server.interfaces.IServerConfig;
import com.garrolin.rb.libbase.server.interfaces.IServerEncrypt;

/**
 * Holds the server config and encryptor that BaseApplication.initServer hands over.
 */
public class ServerManager {
    private static final ServerManager INSTANCE = new ServerManager();
    private IServerConfig config;
    private IServerEncrypt encrypt;

    public static ServerManager get() {
        return INSTANCE;
    }

    public void init(IServerConfig config, IServerEncrypt encrypt) {
        this.config = config;
        this.encrypt = encrypt;
    }

    public IServerConfig getConfig() {
        return config;
    }

    public IServerEncrypt getEncrypt() {
        return encrypt;
    }

    /**
     * The address to use for one the code names; unchanged before init.
     */
    public static String url(String url) {
        return INSTANCE.config == null ? url : INSTANCE.config.getUrl(url);
    }

    /**
     * The host of a URL that url() points elsewhere, for the Host header there; null when unchanged.
     */
    public static String movedHost(String url) {
        return url(url).equals(url) ? null : java.net.URI.create(url).getHost();
    }
}
