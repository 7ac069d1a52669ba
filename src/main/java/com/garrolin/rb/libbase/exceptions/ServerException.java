package com.garrolin.rb.libbase.exceptions;

/**
 * A failed request: the server's code or one of the local codes the presenters assign, with a
 * message that is shown to the user as getMessage().
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
