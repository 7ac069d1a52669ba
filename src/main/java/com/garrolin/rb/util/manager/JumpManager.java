/*
 * Turns server-supplied link data into ARouter navigation. Both goJump overloads map a numeric
 * jump type to a route: 6 opens the web page with the given URL, 8 a classification list, 9 a
 * ranking page and 10 an activity page. Each of these reads its extras from a JSON string, and
 * missing keys become empty strings. The LibraryItem overload also reports library clicks through
 * UmUtil and adds two types: 5 opens book detail, and 4 loads chapters through ChapterHelper and
 * opens the reader at the last-read chapter found by DatabaseManager. No state is held beyond the
 * singleton.
 */
package com.garrolin.rb.util.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.rb.reading.helper.ChapterHelper;
import com.garrolin.rb.reading.manager.DatabaseManager;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.reading.utils.UmUtil;
import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryItem;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpManager {

    private static volatile JumpManager sInstance;

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock make
     * racing threads share one instance.
     */
    public static JumpManager getInstance() {
        if (sInstance == null) {
            synchronized (JumpManager.class) {
                if (sInstance == null) {
                    sInstance = new JumpManager();
                }
            }
        }
        return sInstance;
    }


    /**
     * 跳转
     * 6.进入书城馆			跳转参数:url
     * 8.跳转目标（分类列表）跳转参数:classifyId,wordInterval,endState,isFee,rankType
     * 9.跳转目标（排行榜）	 跳转参数:classifyId,rankCode,countType
     * 10.跳转目标（活动）	 跳转参数:channelId
     * @param linkUrl 跳转连接地址
     * @param type  跳转类型
     * @param linkJSON  跳转参数
     */
    public void goJump(String linkUrl, String type, String linkJSON) {
        // Any failure in this method ends in the empty catch at the bottom, so a bad link opens
        // nothing and reports nothing. This covers a non-numeric type and malformed JSON in branch
        // 10.
        try {
            int firstJumpType = 0;
            String firstClassify = "";
            String firstUpdateState = "";
            String firstWordNum = "";
            String firstChargeState = "";
            String firstOtherState = "";
            String firstClassifyId = "";
            String firstRankCode = "";
            String firstCountType = "";
            String firstChannelId = "";

            // An empty or null type leaves 0, which falls to the default branch and opens nothing;
            // type "8", for example, selects the classification branch.
            if (!TextUtils.isEmpty(type)) {
                firstJumpType = Integer.parseInt(type);
            }
            switch (firstJumpType) {
                case 6: {//进入书城馆
                    ARouter.getInstance().build("/home/jsweb")
                            .withString("webTag", "BookShop")
                            .withString("isShowTab", "1")
                            .withString("htmlurl", linkUrl)
                            .navigation();
                    break;
                }
                case 8: {//跳转分类

                    // Each key is copied only when present, so {"classifyId":"3"} sends "3" and
                    // empty strings for the other four extras. A parse error is only logged, and
                    // navigation still happens with whatever values were read before the error.
                    if (!TextUtils.isEmpty(linkJSON)) {
                        try {
                            JSONObject linkJsonObject = new JSONObject(linkJSON);
                            if (linkJsonObject.has("classifyId")) {
                                firstClassify = linkJsonObject.getString("classifyId");
                            }
                            if (linkJsonObject.has("wordInterval")) {
                                firstWordNum = linkJsonObject.getString("wordInterval");
                            }
                            if (linkJsonObject.has("endState")) {
                                firstUpdateState = linkJsonObject.getString("endState");
                            }
                            if (linkJsonObject.has("isFee")) {
                                firstChargeState = linkJsonObject.getString("isFee");
                            }
                            if (linkJsonObject.has("rankType")) {
                                firstOtherState = linkJsonObject.getString("rankType");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The JSON keys are renamed for this route: classifyId becomes firstClassify,
                    // wordInterval firstWordNum, endState firstUpdateState, isFee firstChargeState
                    // and rankType firstOtherState.
                    ARouter.getInstance().build("/home/classificationtwo")
                            .withString("firstClassify",firstClassify)
                            .withString("firstWordNum",firstWordNum)
                            .withString("firstUpdateState",firstUpdateState)
                            .withString("firstChargeState",firstChargeState)
                            .withString("firstOtherState",firstOtherState)
                            .navigation();
                    break;
                }
                case 9: {//跳转排行

                    // Same pattern as the classification branch, but the three keys keep their
                    // names as route extras.
                    if (!TextUtils.isEmpty(linkJSON)) {
                        try {
                            JSONObject linkJsonObject = new JSONObject(linkJSON);
                            if (linkJsonObject.has("classifyId")) {
                                firstClassifyId = linkJsonObject.getString("classifyId");
                            }
                            if (linkJsonObject.has("rankCode")) {
                                firstRankCode = linkJsonObject.getString("rankCode");
                            }
                            if (linkJsonObject.has("countType")) {
                                firstCountType = linkJsonObject.getString("countType");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ARouter.getInstance().build("/home/classificationnew")
                            .withString("classifyId",firstClassifyId)
                            .withString("rankCode",firstRankCode)
                            .withString("countType",firstCountType)
                            .navigation();
                    break;
                }
                case 10: {//活动
                    // This branch has no inner try, so invalid JSON goes to the outer catch.
                    // Navigation happens only when channelId is present and non-empty.
                    if (!TextUtils.isEmpty(linkJSON)) {
                        JSONObject linkJsonObject = new JSONObject(linkJSON);
                        if (linkJsonObject.has("channelId")) {
                            firstChannelId = linkJsonObject.getString("channelId");
                        }
                        if (!TextUtils.isEmpty(firstChannelId)) {
                            ARouter.getInstance().build("/home/actioncenter").withString("channelId", firstChannelId).navigation();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }


    /**
     * 书城条目点击跳转
     * @param item LibraryItem
     * @param frame LibraryFrame
     * @param pageId 埋点参数
     * @param pageTitle 埋点参数
     * @param blockId 埋点参数
     */
    public void goJump(LibraryItem item, LibraryFrame frame, String pageId, String pageTitle, String blockId) {
        // Returns without tracking or navigation when either argument is null.
        if (item == null || frame == null) {
            return;
        }
        int connType = 0;
        // connType stays 0, which matches no branch, unless the item can jump. When it can,
        // getConnType must be numeric: this parseInt is not inside a try, so a non-numeric value
        // throws to the caller.
        if (item.canJump()) {
            connType = Integer.parseInt(item.getConnType());
        }
        String bId = "";
        String jumpParam = item.getJumpParam();
        String linkUrl = item.getConnUrl();
        String bName = item.getContentName();
        String copyright = item.getCopyright();
        // getString throws when bookId is absent, and the catch then leaves bId empty, which later
        // stops branches 4 and 5.
        if (!TextUtils.isEmpty(jumpParam)) {
            try {
                JSONObject jsonObject = new JSONObject(jumpParam);
                bId = jsonObject.getString("bookId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The click is reported before the canJump check. An item that cannot navigate is still
        // tracked when page id, page title, book name and book id are all non-empty.
        if (!TextUtils.isEmpty(pageId) && !TextUtils.isEmpty(pageTitle) && !TextUtils.isEmpty(bName) && !TextUtils.isEmpty(bId)) {
            UmUtil.onLibraryClick(pageId, pageTitle, bId, bName);
        }
        if (!item.canJump()) {
            return;
        }
        switch (connType) {
            case 5:
                if (TextUtils.isEmpty(bId)) {
                    return;
                }
                // source_page joins the fixed prefix with blockId and pageTitle without
                // separators. For blockId "2" and pageTitle "Hot" the suffix is "2Hot", and a null
                // blockId is appended as "null".
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page","书城页"+blockId+pageTitle)
                        .withString("bookIds", bId)
                        .navigation();
                //书籍详情
                break;
            case 4: {//章节阅读
                if (TextUtils.isEmpty(bId)) {
                    return;
                }
                // bId is assigned twice above, so it is not effectively final; copying it into
                // bookId lets the anonymous listener capture it.
                String bookId = bId;
                String bookName = bName;
                // Navigation for this branch happens in the listener callbacks, not in this
                // method; onChapterList, onError and onChapterEmpty are the ones that act.
                ChapterHelper.getChapters(bId, new ChapterHelper.OnChapterPreloadListener() {
                    @Override
                    public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {

                    }

                    @Override
                    public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters) {
                        if (TextUtils.isEmpty(bookName) || TextUtils.isEmpty(copyright)) {
                            return;
                        }
                        int record = 0;
                        ReadRecord recentRecord = null;
                        try {
                            // A non-numeric book id or a database error is swallowed and leaves
                            // recentRecord null, so reading starts at index 0.
                            recentRecord = DatabaseManager.getInstance().getRecord(Integer.parseInt(bookId));
                        } catch (Exception e) {

                        }
                        // 定位到上次阅读的章节
                        if (null != recentRecord) {
                            // Looks up the stored chapter id. Chapter ids 101, 102 and 103 with a
                            // stored id of 102 give record 1; an id not in the list keeps 0, the
                            // first chapter.
                            for (int i = 0; i < chapters.size(); i++) {
                                if (chapters.get(i).getChapterId() == recentRecord.getChapter_id()) {
                                    record = i;
                                    break;
                                }
                            }
                        }
                        ARouter.getInstance().build("/home/reading")
                                .withString("bookId", bookId)
                                .withSerializable("chapter",chapters.get(record))
                                .withBoolean("isLocal", !TextUtils.equals(copyright, "4"))
                                .withString("bookName", bookName)
                                .withBoolean("onShelf", true)
                                .navigation();
                    }

                    // A failed chapter load opens no page; its message is shown.
                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onChapterEmpty() {
                        // With no chapters, the book detail page opens instead, without the
                        // source_page extra that branch 5 sends.
                        ARouter.getInstance().build("/home/bookdetail").withString("bookIds", bookId).navigation();
                    }

                    @Override
                    public void onFirstChapterError(String msg) {

                    }
                });
                break;
            }
            // Branches 6, 8, 9 and 10 repeat the string-based goJump, reading their JSON from the
            // item's jump parameter and the URL from getConnUrl.
            case 6: {//进入书城馆
                ARouter.getInstance().build("/home/jsweb")
                        .withString("webTag", "BookShop")
                        .withString("isShowTab", "1")
                        .withString("htmlurl", linkUrl)
                        .navigation();
                break;
            }
            case 8: {//跳转分类
                String firstClassify = "";
                String firstWordNum = "";
                String firstUpdateState = "";
                String firstChargeState = "";
                String firstOtherState = "";
                // Missing keys or a parse error leave empty strings, which are still sent to the
                // classification route.
                if (!TextUtils.isEmpty(jumpParam)) {
                    try {
                        JSONObject linkJsonObject = new JSONObject(jumpParam);
                        if (linkJsonObject.has("classifyId")) {
                            firstClassify = linkJsonObject.getString("classifyId");
                        }
                        if (linkJsonObject.has("wordInterval")) {
                            firstWordNum = linkJsonObject.getString("wordInterval");
                        }
                        if (linkJsonObject.has("endState")) {
                            firstUpdateState = linkJsonObject.getString("endState");
                        }
                        if (linkJsonObject.has("isFee")) {
                            firstChargeState = linkJsonObject.getString("isFee");
                        }
                        if (linkJsonObject.has("rankType")) {
                            firstOtherState = linkJsonObject.getString("rankType");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ARouter.getInstance().build("/home/classificationtwo")
                        .withString("firstClassify",firstClassify)
                        .withString("firstWordNum",firstWordNum)
                        .withString("firstUpdateState",firstUpdateState)
                        .withString("firstChargeState",firstChargeState)
                        .withString("firstOtherState",firstOtherState)
                        .navigation();
                break;
            }
            case 9: {//跳转排行
                String firstClassifyId = "";
                String firstRankCode = "";
                String firstCountType = "";
                if (!TextUtils.isEmpty(jumpParam)) {
                    try {
                        JSONObject linkJsonObject = new JSONObject(jumpParam);
                        if (linkJsonObject.has("classifyId")) {
                            firstClassifyId = linkJsonObject.getString("classifyId");
                        }
                        if (linkJsonObject.has("rankCode")) {
                            firstRankCode = linkJsonObject.getString("rankCode");
                        }
                        if (linkJsonObject.has("countType")) {
                            firstCountType = linkJsonObject.getString("countType");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ARouter.getInstance().build("/home/classificationnew")
                        .withString("classifyId",firstClassifyId)
                        .withString("rankCode",firstRankCode)
                        .withString("countType",firstCountType)
                        .navigation();
                break;
            }
            case 10: {//跳转活动详情
                // Unlike in the other goJump, a parse error here is caught locally; nothing opens
                // unless channelId is non-empty.
                if (!TextUtils.isEmpty(jumpParam)) {
                    try {
                        String firstChannelId = "";
                        JSONObject linkJsonObject = new JSONObject(jumpParam);
                        if (linkJsonObject.has("channelId")) {
                            firstChannelId = linkJsonObject.getString("channelId");
                        }
                        if (!TextUtils.isEmpty(firstChannelId)) {
                            ARouter.getInstance().build("/home/actioncenter").withString("channelId", firstChannelId).navigation();
                        }
                    } catch (Exception e) {

                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
