/*
 * Holds cache directory paths for books and images, built at class load under
 * FileUtils.getCachePath, each ending in a separator.
 */
package com.garrolin.rb.libbase.common;

import com.garrolin.rb.libbase.utils.FileUtils;

import java.io.File;

public class Constants {
    public static String BOOK_CACHE_PATH = FileUtils.getCachePath() + File.separator + "book_cache"
        + File.separator;
    public static String IMAGE_CACHE_PATH = FileUtils.getCachePath() + File.separator + "image_cache"
        + File.separator;
}
