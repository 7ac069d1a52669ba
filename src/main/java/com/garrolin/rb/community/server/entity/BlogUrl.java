/*
 * Describes an image by its URL, with width and height kept as text from the server, and converts
 * the sizes to ints, falling back to 260 when a value is missing or not a number.
 */
package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

public class BlogUrl {
    private String fileUrl;
    private String width;
    private String height;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Parses width only when both width and height are non-empty. For example, width "300" with a
     * null height gives 260, and "abc" gives 260 through the caught exception.
     */
    public int getWidthInt(){
        if (!TextUtils.isEmpty(width)&& !TextUtils.isEmpty(height)){
            try {
                return Integer.parseInt(width);
            }catch (Exception e){
                return 260;
            }
        }
        return 260;
    }

    /**
     * Returns the parsed height, so "480" gives 480, or returns 260 when height is null, empty or
     * not an integer.
     */
    public int getHeightInt(){
        if (!TextUtils.isEmpty(height)&& !TextUtils.isEmpty(height)){
            try {
                return Integer.parseInt(height);
            }catch (Exception e){
                return 260;
            }
        }
        return 260;
    }
}
