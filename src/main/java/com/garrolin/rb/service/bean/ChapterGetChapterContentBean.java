package com.garrolin.rb.service.bean;

import android.text.TextUtils;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of chapter/getChapterContent: the chapter with its (encrypted) content, and the user's
 * fee and purchase flags for it.
 */
public class ChapterGetChapterContentBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter;
        private String isFee;
        private String isBuy;

        public ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean getChapter() {
            return chapter;
        }

        public void setChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {
            this.chapter = chapter;
        }

        public String getIsFee() {
            return isFee;
        }

        public void setIsFee(String isFee) {
            this.isFee = isFee;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        /**
         * "1" in isFee means the chapter has to be paid for.
         */
        public boolean isPay() {
            return TextUtils.equals(isFee, "1");
        }

        /**
         * Locked when it has to be paid for and the user has not bought it; the content is then only
         * the chapter's opening.
         */
        public boolean isLock() {
            return isPay() && !TextUtils.equals(isBuy, "1");
        }
    }
}
