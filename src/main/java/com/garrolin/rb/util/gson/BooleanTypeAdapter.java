/*
 * Keeps one Gson TypeAdapter in a static field; it takes effect only when registered for Boolean.
 * Writing emits true, false or null, never the numeric form it may have read.
 */
package com.garrolin.rb.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Boolean fields that the server may send as 0/1 (or "0"/"1", "true"/"false").
 */
public class BooleanTypeAdapter {

    public static final TypeAdapter<Boolean> INT_TO_BOOLEAN = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            // Null is written as JSON null.
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    // Any nonzero integer is true. nextInt throws on a fraction such as 1.5.
                    return in.nextInt() != 0;
                default:
                    // For strings, "true" in any case, or any non-empty text other than "0" and
                    // "false", counts as true: "", "0" and "FALSE" are false, while "yes" and "2"
                    // are true. Other tokens, such as arrays, make nextString throw.
                    String s = in.nextString();
                    return "true".equalsIgnoreCase(s) || (!s.isEmpty() && !"0".equals(s) && !"false".equalsIgnoreCase(s));
            }
        }
    };
}
