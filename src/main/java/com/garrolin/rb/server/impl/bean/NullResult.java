package com.garrolin.rb.server.impl.bean;

/**
 * Payload of calls that answer nothing but the code; the server sends an empty object.
 */
public class NullResult {
}
