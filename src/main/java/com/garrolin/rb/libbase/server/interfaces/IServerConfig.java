package com.garrolin.rb.libbase.server.interfaces;

/**
 * The server settings the application hands to ServerManager: the key the server and the app
 * share, and where each backend address the code names is served.
 */
public interface IServerConfig {

    String getKey();

    /**
     * Returns the address to use for one the code names, e.g. a Retrofit base URL.
     */
    String getUrl(String url);
}
