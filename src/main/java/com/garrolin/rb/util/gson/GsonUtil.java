/*
 * Static helpers convert between objects, JSON strings, JsonElement trees and Map<String, Object>
 * through two shared Gson instances and a shared JsonParser. Most conversion helpers catch the
 * Gson exceptions they expect, log them via L.e under the "Gson" tag and return null, so callers
 * must read null as failure. Typed conversions use GSON with its boolean and int adapters; only
 * toMap uses GSON_MAP, and mapToObject chains toJsonTree and fromJson to bind such a map to a
 * class. The get* accessors read one member of a JsonObject and fall back to a default.
 */
package com.garrolin.rb.util.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.garrolin.rb.libbase.utils.logger.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * json工具类
 */
public class GsonUtil {

    private static final String TAG = "Gson";

    public static JsonParser JSON_PARSER = new JsonParser();

    /**
     * TypeAdapters.newFactory matches both the primitive and the boxed type, so
     * BooleanTypeAdapter.INT_TO_BOOLEAN covers boolean and Boolean fields alike, and
     * IntegerTypeAdapter.BOOLEAN_TO_INT covers int and Integer.
     */
    public static Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class,
                    BooleanTypeAdapter.INT_TO_BOOLEAN))
            .registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class,
                    IntegerTypeAdapter.BOOLEAN_TO_INT))
            .create();

    /**
     * Applies MapDeserializerDoubleAsIntFix only when the requested type is exactly Map<String,
     * Object>, so whole numbers in such maps come back as Long rather than Double.
     */
    private static Gson GSON_MAP = new GsonBuilder()
            .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
            }.getType(), new MapDeserializerDoubleAsIntFix())
            .create();

    public static String toJson(Object src) {
        try {
            return GSON.toJson(src);
        } catch (JsonIOException | IllegalStateException e) {
            L.e(TAG, e);
            return null;
        }
    }

    public static JsonElement toJsonTree(Object src) {
        try {
            return GSON.toJsonTree(src);
        } catch (JsonIOException | IllegalStateException e) {
            L.e(TAG, e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonSyntaxException | IllegalStateException e) {
            L.e(TAG, e);
            return null;
        }
    }

    /**
     * 返回范型对象
     */
    public static <T> T fromJson(String json, Type typeofT) {
        try {
            return GSON.fromJson(json, typeofT);
        } catch (JsonSyntaxException | IllegalStateException e) {
            L.e(TAG, e);
            return null;
        }
    }

    /**
     * This overload catches nothing, so malformed text throws JsonSyntaxException to the caller. A
     * root that parses to an array, a primitive or JsonNull returns null.
     */
    public static JsonObject fromJson(String json) {
        JsonElement jsonElement = JSON_PARSER.parse(json);
        if (null == jsonElement) {
            return null;
        }
        if (!(jsonElement instanceof JsonObject)) {
            return null;
        }
        return jsonElement.getAsJsonObject();
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonSyntaxException | IllegalStateException e) {
            L.e(TAG, e);
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Type typeofT) {
        try {
            return GSON.fromJson(json, typeofT);
        } catch (JsonSyntaxException | IllegalStateException e) {
            L.e(TAG, e);
            return null;
        }
    }

    /**
     * Binds each element separately through GSON, so the registered adapters apply to every item.
     * If the root is not an array, getAsJsonArray throws IllegalStateException, which is caught
     * and returns null; null or empty input also returns null.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            List<T> list = new ArrayList<>();
            JsonElement element = new JsonParser().parse(json);
            JsonArray jarray = element.getAsJsonArray();
            for (JsonElement dataElement : jarray) {
                T entity = GSON.fromJson(dataElement, clazz);
                list.add(entity);
            }
            return list;
        } catch (JsonSyntaxException | IllegalStateException e) {
            L.e(TAG, e);
            return null;
        }
    }

    /**
     * Null or empty input returns null without parsing. Otherwise GSON_MAP turns nested objects
     * into maps, arrays into lists, and numbers into Long or Double.
     */
    public static Map<String, Object> toMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            return GSON_MAP.fromJson(json, type);
        } catch (JsonSyntaxException | IllegalStateException e) {
            L.e(TAG, e);
            return null;
        }
    }

    /**
     * Round-trips through a JsonElement tree: the map is serialized, then bound to classOfT by
     * GSON, so its boolean and int adapters decide the field values.
     */
    public static <T> T mapToObject(Map<String, Object> source, Class<T> classOfT) {
        JsonElement tree = toJsonTree(source);
        if (tree == null) {
            return null;
        }
        return fromJson(tree, classOfT);
    }

    /**
     * Returns the input unchanged when it is empty or its root is not an object. Otherwise the
     * property is added, or overwritten, as a JSON string, and the whole object is re-serialized,
     * so the original text's formatting is not kept. Malformed input throws from fromJson(String).
     */
    public static String replaceProperty(String json, String property, String value) {
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        JsonObject jsonObject = GsonUtil.fromJson(json);
        if (jsonObject == null) {
            return json;
        }
        jsonObject.addProperty(property, value);
        return jsonObject.toString();
    }

    public static String getString(JsonObject obj, String property) {
        return getString(obj, property, null);
    }

    /**
     * Falls back to ifNull only when obj is null or the member is absent. A member that is present
     * but holds JSON null still goes through getAsString, and the same holds for the typed getters
     * below.
     */
    public static String getString(JsonObject obj, String property, String ifNull) {
        if (obj == null) {
            return ifNull;
        }
        JsonElement jsonElement = obj.get(property);
        if (jsonElement == null) {
            return ifNull;
        }
        return jsonElement.getAsString();
    }

    public static long getLong(JsonObject obj, String property) {
        return getLong(obj, property, 0);
    }

    public static long getLong(JsonObject obj, String property, long ifNull) {
        if (obj == null) {
            return ifNull;
        }
        JsonElement jsonElement = obj.get(property);
        if (jsonElement == null) {
            return ifNull;
        }
        return jsonElement.getAsLong();
    }

    public static int getInt(JsonObject obj, String property) {
        return getInt(obj, property, 0);
    }

    public static int getInt(JsonObject obj, String property, int ifNull) {
        if (obj == null) {
            return ifNull;
        }
        JsonElement jsonElement = obj.get(property);
        if (jsonElement == null) {
            return ifNull;
        }
        return jsonElement.getAsInt();
    }

    public static double getDouble(JsonObject obj, String property) {
        return getDouble(obj, property, 0);
    }

    /**
     * The int fallback widens to double, so getDouble(obj, "x") returns 0.0 when x is missing.
     */
    public static double getDouble(JsonObject obj, String property, int ifNull) {
        if (obj == null) {
            return ifNull;
        }
        JsonElement jsonElement = obj.get(property);
        if (jsonElement == null) {
            return ifNull;
        }
        return jsonElement.getAsDouble();
    }

    public static boolean getBoolean(JsonObject obj, String property) {
        return getBoolean(obj, property, false);
    }

    public static boolean getBoolean(JsonObject obj, String property, boolean ifNull) {
        if (obj == null) {
            return ifNull;
        }
        JsonElement jsonElement = obj.get(property);
        if (jsonElement == null) {
            return ifNull;
        }
        return jsonElement.getAsBoolean();
    }

    /**
     * Returns null for a null obj or a missing member; a member that is not an object makes
     * getAsJsonObject throw IllegalStateException.
     */
    public static JsonObject getJsonObject(JsonObject obj, String property) {
        if (obj == null) {
            return null;
        }
        JsonElement jsonElement = obj.get(property);
        if (jsonElement == null) {
            return null;
        }
        return jsonElement.getAsJsonObject();
    }
}
