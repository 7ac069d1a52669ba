/*
 * Part of the stand-in of the app's backend (stubs/server): one API request, with its query,
 * its body (JSON, form or multipart) and the caller found from the token / deviceNo headers.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Req {
    /** A file part of a multipart body. */
    static class Part {
        String name, fileName, type;
        byte[] data;
    }

    final Store store;
    final Map<String, String> query = new LinkedHashMap<>();
    JsonObject body = new JsonObject();
    final List<Part> files = new ArrayList<>();
    private final HttpExchange ex;

    Req(Store store, HttpExchange ex, byte[] raw) {
        this.store = store;
        this.ex = ex;
        parsePairs(ex.getRequestURI().getRawQuery(), query);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(raw, type);
        } else if (type.contains("x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parsePairs(text, form);
            for (Map.Entry<String, String> e : form.entrySet()) body.addProperty(e.getKey(), e.getValue());
        } else if (text.startsWith("{")) {
            try {
                body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new StubServer.ApiError(400, "请求体不是合法的JSON");
            }
        }
    }

    /** A parameter from the query or the body, as a string; null when absent or JSON null. */
    String str(String name) {
        String q = query.get(name);
        if (q != null) return q;
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** As str, but "" for absent. */
    String s(String name) {
        String v = str(name);
        return v == null ? "" : v;
    }

    int intv(String name, int def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "参数" + name + "格式错误");
        }
    }

    /** A required numeric parameter. */
    int need(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) throw new StubServer.ApiError(400, "缺少参数" + name);
        return intv(name, 0);
    }

    /** A required text parameter. */
    String needText(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw new StubServer.ApiError(400, "缺少参数" + name);
        return v.trim();
    }

    /**
     * Every number in a parameter that carries a list of ids: a JSON array, an array inside an
     * object (a serialized org.json.JSONArray), or a string such as "[1,2]" or "1,2".
     */
    List<Integer> ids(String name) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = body.get(name);
        if (e == null && query.get(name) != null) e = new JsonPrimitive(query.get(name));
        collect(e, out);
        return out;
    }

    private static void collect(JsonElement e, List<Integer> out) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) collect(x, out);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) collect(x.getValue(), out);
        } else {
            for (String part : e.getAsString().split("[^0-9]+")) {
                if (!part.isEmpty()) out.add(Integer.parseInt(part));
            }
        }
    }

    String header(String name) {
        List<String> all = ex.getRequestHeaders().get(name);
        if (all == null) return "";
        for (String v : all) {
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return "";
    }

    /** The caller: the user of the token, else the device's visitor account (made on first use). */
    JsonObject user() {
        String token = header("token");
        if (!token.isEmpty()) {
            JsonObject u = store.userByToken(token);
            if (u == null) throw new StubServer.ApiError(402, "登录已失效，请重新登录");
            return u;
        }
        // Without a token the caller is never refused. A visitor account is made for the device on
        // its first call, and it lives only as long as the in-memory store.
        return store.visitor(device());
    }

    /** The device (deviceNo, else imei); devices that send neither share one visitor account. */
    String device() {
        String device = header("deviceNo");
        if (device.isEmpty()) device = header("imei");
        return device.isEmpty() ? "anonymous-device" : device;
    }

    /** The logged-in caller; 402 for a visitor or an unknown token. */
    JsonObject login() {
        String token = header("token");
        JsonObject u = token.isEmpty() ? null : store.userByToken(token);
        if (u == null) throw new StubServer.ApiError(402, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return u;
    }

    /** The logged-in caller or null (for answers that only differ by who asks). */
    JsonObject viewer() {
        String token = header("token");
        if (!token.isEmpty()) return store.userByToken(token);
        return store.visitorOrNull(device());
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(java.net.URLDecoder.decode(k, "UTF-8"), java.net.URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A minimal multipart reader. It expects CRLF line ends, reads name and filename only from
     * quoted attributes, and holds each part's bytes whole in memory. A part that no later
     * boundary closes is dropped.
     */
    private void multipart(byte[] raw, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = ex.getRequestHeaders().getFirst("Content-Type");
        boundary = boundary.substring(boundary.toLowerCase().indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the boundary
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(raw, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                Part p = new Part();
                p.name = name;
                p.fileName = file;
                p.data = data;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) p.type = line.substring(13).trim();
                }
                files.add(p);
            } else if (name != null) {
                body.addProperty(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
