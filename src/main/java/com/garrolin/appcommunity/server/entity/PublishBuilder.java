/*
 * Turns post text, upload items and selected tags into one PublishRequest, all inside the
 * constructor. Usable uploads become a JSON array string, book tags set the book id, and the
 * remaining tag ids are joined into one value. build then returns that same request.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.appcommunity.server.request.PublishRequest;
import com.garrolin.libservice.helper.util.ListJoiner;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishBuilder {
    /**
     * Filled only in the constructor, and build returns this one instance on every call.
     */
    private final PublishRequest request = new PublishRequest();
    private String postContent;
    private List<String> tags = new ArrayList<>();
    private List<UploadItem> uploadItems;
    private JSONArray uploadArray = new JSONArray();
    private JSONObject jsonObject;

    public PublishBuilder(String postContent, List<UploadItem> uploadItems, List<TagItem> selTagItems) {
        this.postContent = postContent;
        if (!TextUtils.isEmpty(postContent))
            request.setPostContent(postContent);
        if (uploadItems != null && !uploadItems.isEmpty()) {
            for (int i = 0; i < uploadItems.size(); i++) {
                UploadItem item = uploadItems.get(i);
                // An item counts only if it is not the add entry, has a file path, and has a
                // nonzero width and height. For example, of three items where one is the add entry
                // and one has width 0, only one object goes into the array. A JSONException skips
                // just that item.
                if (!item.isAdd()
                        && !TextUtils.isEmpty(item.getFile_path())
                        && item.getWidth() != 0 && item.getHeight() != 0) {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put("fileUrl", item.getFile_path());
                        jsonObject.put("width", String.valueOf(item.getWidth()));
                        jsonObject.put("height", String.valueOf(item.getHeight()));
                        uploadArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The URL and resource type "1" are set only if at least one upload passed the filter.
        if (uploadArray != null && uploadArray.length() > 0) {
            request.setResourceUrl(uploadArray.toString());
            request.setResourceType("1");
        }
        if (selTagItems != null && !selTagItems.isEmpty()) {
            for (int i = 0; i < selTagItems.size(); i++) {
                // With several book tags, each one overwrites the book id, so the last one wins.
                if (selTagItems.get(i).isBook())
                    request.setBookId(selTagItems.get(i).getTagId());
                else
                    tags.add(selTagItems.get(i).getTagId());
            }
        }
        if (!tags.isEmpty()) {
            request.setTagIds(ListJoiner.join(tags));
        }
    }

    public PublishRequest build() {
        return request;
    }

    public String getPostContent() {
        return postContent;
    }

    /**
     * Changes only this field, so the request keeps the content given to the constructor.
     */
    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }
}
