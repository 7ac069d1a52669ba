/*
 * Removes newly fetched comments whose reply id already appears in the current list, so an
 * overlapping page adds only new entries. One shared instance compares comments by getReplyId
 * alone, using a TreeSet.
 */
package com.garrolin.rb.community.util;

import com.garrolin.rb.community.server.entity.blog.BlogComment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Description :排重处理
 */
public class ExcludeHelper {
    public static final String TAG = "ExcludeHelper";
    private Set<BlogComment> mExcludeSet;
    private Comparator<BlogComment> mComparator = (o1, o2) -> {
        if (o1.getReplyId() > o2.getReplyId()) {
            return 1;
        } else if (o1.getReplyId() < o2.getReplyId()) {
            return -1;
        }
        return 0;
    };
    public static volatile ExcludeHelper instance;

    public static ExcludeHelper getInstance() {
        if (instance == null) {
            synchronized (ExcludeHelper.class) {
                if (instance == null) {
                    instance = new ExcludeHelper();
                }
            }
        }
        return instance;
    }

    private ExcludeHelper() {

    }

    /**
     * 排重后的正确数据
     *
     * @param originalList 原列表的数据
     * @param list         请求所得到的数据
     * @return 不在原列表中的数据
     */
    public List<BlogComment> exclude(List<BlogComment> originalList, List<BlogComment> list) {
        // A fresh set is built on each call, so nothing carries over between calls. Fetched items
        // that repeat one another's reply id are also dropped after the first one. For example,
        // original ids 1 and 2 with fetched ids 2, 3, 3 give just the comment with id 3, in
        // fetched order.
        mExcludeSet = new TreeSet<>(mComparator);
        mExcludeSet.addAll(originalList);
        List<BlogComment> excludeList = new ArrayList<>();
        for (BlogComment blogComment : list) {
            if (mExcludeSet.add(blogComment)) {
                excludeList.add(blogComment);
            }
        }
        return excludeList;
    }
}
