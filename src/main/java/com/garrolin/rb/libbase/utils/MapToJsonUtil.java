/*
 * Serialises a parameter map with Gson and wraps the text as a JSON request body.
 */
package com.garrolin.rb.libbase.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns request parameters into a JSON request body.
 */
public class MapToJsonUtil {
    /**
     * Parsed once and shared by every call, as is the Gson instance.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    public static RequestBody MapToJson(Map<String, Object> map) {
        return RequestBody.create(JSON, GSON.toJson(map));
    }
}
