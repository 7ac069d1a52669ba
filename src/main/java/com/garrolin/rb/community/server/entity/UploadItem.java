package com.garrolin.rb.community.server.entity;

import android.graphics.BitmapFactory;

/**
 * An image picked for a post or comment, and its upload state. The list of the publish page ends
 * with an "add" tile, which is an UploadItem too.
 */
public class UploadItem {
    /**
     * Tells the items of one page apart while their uploads run.
     */
    private int id;
    /**
     * The picked file.
     */
    private String local_path;
    /**
     * The image's url once uploaded; empty until then.
     */
    private String file_path;
    /**
     * Size of the picked image in pixels, read when the item is made.
     */
    private int width;
    private int height;
    /**
     * Upload progress in percent.
     */
    private int progress;
    private boolean isAdd;

    public UploadItem(boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * An image to upload. Its size is read from the file now, since the server wants it with the
     * image; an unreadable file gives 0 x 0, which the requests skip.
     */
    public UploadItem(String local_path, int id) {
        this.local_path = local_path;
        this.id = id;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(local_path, options);
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isAdd() {
        return isAdd;
    }
}
