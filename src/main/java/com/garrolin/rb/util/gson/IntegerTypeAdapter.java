/*
 * Keeps one Gson adapter for Integer fields. It reads booleans, numbers, strings and null, and
 * writes plain JSON numbers or null.
 */
package com.garrolin.rb.util.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Integer fields that the server may send as true/false (1/0) or as numeric strings.
 */
public class IntegerTypeAdapter {

    public static final TypeAdapter<Integer> BOOLEAN_TO_INT = new TypeAdapter<Integer>() {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    // true becomes 1, false becomes 0.
                    return in.nextBoolean() ? 1 : 0;
                case NUMBER:
                    // Throws NumberFormatException for 2.5 or for values beyond int range.
                    return in.nextInt();
                default:
                    String s = in.nextString();
                    // An empty string reads as 0, not as null.
                    if (s.isEmpty()) {
                        return 0;
                    }
                    // "42" gives 42. "abc" or " 42" fails to parse and is rethrown as Gson's
                    // JsonSyntaxException, with the parse error as its cause.
                    try {
                        return Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
            }
        }
    };
}
