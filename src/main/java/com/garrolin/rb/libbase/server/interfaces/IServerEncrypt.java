package com.garrolin.rb.libbase.server.interfaces;

/**
 * Encrypts and decrypts what the app and its server exchange with their shared key.
 */
public interface IServerEncrypt {

    String encrypt(String plain);

    String decrypt(String cipher);
}
