/*
 * Checks an image's real format from the file itself through ImageUtils.getImageType. It rejects
 * anything other than JPG or PNG, optionally letting GIF through, and shows a short toast naming
 * the detected type.
 */
package com.garrolin.rb.community.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.List;

public class ImageUtil {
    /**
     * 图片实际格式不是 jpg/png 时提示并返回 true；
     * filterGif 为 true 时 gif 视为支持，返回 false
     */
    public static boolean judgeImages(List<String> images, boolean filterGif) {
        // Only the first path is checked, and on rejection the whole list is cleared. Missing
        // files and unrecognised types, where the type is null, pass as supported.
        if (!images.isEmpty()) {
            File file = new File(images.get(0));
            if (file.exists()) {
                ImageUtils.ImageType imageType = ImageUtils.getImageType(file);
                if (imageType != null && imageType != ImageUtils.ImageType.TYPE_JPG && imageType != ImageUtils.ImageType.TYPE_PNG) {
                    // When filterGif is true, a GIF returns false before the toast, so it is
                    // accepted with no message.
                    if (filterGif) {
                        if (imageType == ImageUtils.ImageType.TYPE_GIF) {
                            return false;
                        }
                    }
                    ToastUtils.showShort("无法支持图片实际格式为 " + imageType.getValue() + " 的图片");
                    images.clear();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the same test on a single path but clears nothing. An empty or null path returns false.
     */
    public static boolean judgeImage(String path, boolean filterGif) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                ImageUtils.ImageType imageType = ImageUtils.getImageType(file);
                if (imageType != null && imageType != ImageUtils.ImageType.TYPE_JPG && imageType != ImageUtils.ImageType.TYPE_PNG) {
                    if (filterGif) {
                        if (imageType == ImageUtils.ImageType.TYPE_GIF) {
                            return false;
                        }
                    }
                    ToastUtils.showShort("无法支持图片实际格式为 " + imageType.getValue() + " 的图片");
                    return true;
                }
            }
        }
        return false;
    }
}
