// Stand-in for the OpenInstall SDK (com.fm.openinstall), written for this app from its callers:
// the install/wake-up parameters (getChannel, getData, toString).
package com.fm.openinstall.model;

/** Channel code and custom data an install or wake-up link carried. */
public class AppData {

    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
