/*
 * Builds the parameter map for publishing a post, all inside the constructor. It adds the text,
 * the usable images as a JSON array string, one book id, and the other tag ids as a formatted
 * list. A key is put only when it has content, so the map can end up empty. getMap returns the
 * live map, and setPostContent changes only the field, not the map entry.
 */
package com.garrolin.rb.community.server.request;

import android.text.TextUtils;

import com.garrolin.rb.community.server.entity.UploadItem;
import com.garrolin.rb.community.server.entity.blog.TagItem;
import com.garrolin.rb.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布帖子请求
 */
public class PublishRequest {
    private String postContent;
    private List<UploadItem> uploadItems;
    private List<String> tags = new ArrayList<>();
    private Map<String, Object> map = new HashMap<>();
    private JSONArray uploadArray = new JSONArray();
    private JSONObject jsonObject;

    public PublishRequest(String postContent, List<UploadItem> uploadItems, List<TagItem> tags) {
        this.postContent = postContent;
        if (!TextUtils.isEmpty(postContent)) map.put("postContent", postContent);
        if (uploadItems != null && !uploadItems.isEmpty()) {
            for (int i = 0; i < uploadItems.size(); i++) {
                UploadItem item = uploadItems.get(i);
                // Skips the add placeholder, items with no path, and items with zero width or
                // height; for example, a 1080 by 0 image is left out. Width and height are sent as
                // strings.
                if (!item.isAdd() && !TextUtils.isEmpty(item.getFile_path()) && item.getWidth() != 0 && item.getHeight() != 0) {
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
        if (uploadArray != null && uploadArray.length() > 0) {
            map.put("resourceUrl", uploadArray.toString());
            // resourceType is set only together with resourceUrl, so a post without images sends
            // neither key.
            map.put("resourceType", "1");
        }
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0; i < tags.size(); i++) {
                // The parameter shadows the field, hence this.tags. If several tags are books,
                // each one overwrites bookId and the last wins; every other tag id is collected
                // for tagIds.
                if (tags.get(i).isBook()) map.put("bookId", tags.get(i).getTagId());
                else this.tags.add(tags.get(i).getTagId());
            }
        }
        if (!this.tags.isEmpty()) map.put("tagIds", ListUtils.formatListString(this.tags));
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
