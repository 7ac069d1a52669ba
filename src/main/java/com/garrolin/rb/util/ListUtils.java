package com.garrolin.rb.util;

import java.util.List;

/**
 * List helpers for request parameters.
 */
public class ListUtils {

    /**
     * The items joined by commas, e.g. [1, 2, 3] gives "1,2,3"; an empty or null list gives "".
     */
    public static String formatListString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }
}
