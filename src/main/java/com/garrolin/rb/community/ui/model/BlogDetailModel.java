/*
 * Network calls for the post detail screen. Each method builds a CommunityApi Retrofit service and
 * returns its Observable, so the request runs when the caller subscribes. Write calls send a JSON
 * string built from a map by MapToJsonUtil. Read calls pass fixed page sizes: 15 for posts and
 * comments, 5 for replies. comment keeps its image attachment in two fields that it rebuilds on
 * every call, and no other method reads them.
 */
package com.garrolin.rb.community.ui.model;

import android.text.TextUtils;

import com.garrolin.rb.community.component.BanResult;
import com.garrolin.rb.community.server.CommunityApi;
import com.garrolin.rb.community.server.entity.CommentResult;
import com.garrolin.rb.community.server.entity.UploadItem;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.community.ui.contract.BlogDetailContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;
import com.garrolin.rb.server.impl.bean.NullResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogDetailModel implements BlogDetailContract.IModel {
    /**
     * Holds the current comment's attachment; comment resets it to null first so that an image
     * from an earlier call is not sent again.
     */
    private JSONArray uploadArray;
    private JSONObject jsonObject;

    @Override
    public Observable<ServerResult<BlogDetail>> blogDetail(int postId, int sort, int page) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .blogDetail(postId, sort, page, 15);
    }

    @Override
    public Observable<ServerResult<BlogDetail>> blogDetail(String postId, String sort, int page, int hot) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .blogDetail(postId, sort, page, hot, 15);
    }

    @Override
    public Observable<ServerResult<CommentResult>> comment(String levelCode, int parentId, String replyContent, UploadItem uploadItem) {
        Map<String, Object> map = new HashMap<>();
        map.put("levelCode", levelCode);
        map.put("parentId", parentId);
        map.put("replyContent", replyContent);
        uploadArray = null;
        if (uploadItem != null) {
            // An image is attached only when the path is non-empty and both dimensions are
            // non-zero; otherwise the comment goes out as text only.
            if (!TextUtils.isEmpty(uploadItem.getFile_path())
                    && uploadItem.getWidth() != 0 && uploadItem.getHeight() != 0) {
                uploadArray = new JSONArray();
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("fileUrl", uploadItem.getFile_path());
                    jsonObject.put("width", String.valueOf(uploadItem.getWidth()));
                    jsonObject.put("height", String.valueOf(uploadItem.getHeight()));
                    uploadArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (uploadArray != null && uploadArray.length() > 0) {
                // The array is put into the map as a string, not as a JSONArray object.
                map.put("resourceUrl", uploadArray.toString());
                map.put("resourceType", "1");
            }
        }
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .commentBlog(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> likeComment(int targetId, String levelCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        // targetId is sent as a number.
        map.put("levelCode", levelCode);
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .likeComment(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<ListResult<BlogComment>>> getComment(int postId, int sort, int page) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .getComment(postId, sort, page, 15);
    }

    @Override
    public Observable<ServerResult<ListResult<BlogComment>>> getReply(int parentId, int page) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .getReply(parentId, page, 5);
    }

    @Override
    public Observable<ServerResult<ListResult<BlogComment>>> getReplyByPage(int parentId, int page) {
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .getReplyByPage(parentId, page, 5);
    }

    @Override
    public Observable<ServerResult<NullResult>> share(String postId) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .share(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> deleteComment(int targetId, int parentId, int postId) {
        // Both ids are sent as strings, and parentId goes under the key "levelCode".
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", String.valueOf(targetId));
        params.put("levelCode", String.valueOf(parentId));
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .deleteComment(MapToJsonUtil.MapToJson(params));
    }

    @Override
    public Observable<ServerResult<NullResult>> setTop(int replyId) {
        // setTop and removeTop build the same body and differ only in the endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("replyId", String.valueOf(replyId));
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .setTop(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> removeTop(int replyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("replyId", String.valueOf(replyId));
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .removeTop(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> report(int targetId, int targetType, int parentId, int reportType) {
        // All four ints are sent as strings, and parentId goes under "levelCode", as in
        // deleteComment.
        Map<String,Object> map=new HashMap<>();
        map.put("targetId", String.valueOf(targetId));
        map.put("targetType",String.valueOf(targetType));
        map.put("levelCode",String.valueOf(parentId));
        map.put("reportType",String.valueOf(reportType));
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .report(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<BanResult>> isBan(String uid) {
        // Passes uid unchanged and returns the ban status as a BanResult.
        return RetrofitFactory.getInstance().create(CommunityApi.class).isBan(uid);
    }
}
