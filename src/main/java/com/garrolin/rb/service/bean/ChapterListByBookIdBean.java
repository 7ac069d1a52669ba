/*
 * Holds a book's chapter list and the data of each chapter. DataBean, BookChapterBean and
 * ChapterListBean implement Serializable, so a chapter or the whole data tree can go through Java
 * serialization. Each ChapterListBean is either a real chapter from the answer or a volume header
 * built with the three-argument constructor, and isVolume tells the two apart. isPay and isLock
 * derive access from the string flags isFee and isBuy. ChapterGetChapterContentBean reuses
 * ChapterListBean for its chapter field.
 */
package com.garrolin.rb.service.bean;

import android.text.TextUtils;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of chapter/getChapterListByBookId: the book's chapter list under data.bookChapter.
 */
public class ChapterListByBookIdBean extends RbSuccessBean {
    /**
     * Null when the answer has no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * None of the Serializable classes declares a serialVersionUID, so Java computes a default one
     * from the class shape, and that value changes whenever fields are added or removed.
     */
    public static class DataBean implements Serializable {
        private BookChapterBean bookChapter;

        public BookChapterBean getBookChapter() {
            return bookChapter;
        }

        public void setBookChapter(BookChapterBean bookChapter) {
            this.bookChapter = bookChapter;
        }

        /**
         * Book-level header carried alongside the chapters.
         */
        public static class BookChapterBean implements Serializable {
            private String bookName;
            private String authorName;
            private String latestChapterName;
            /**
             * "1" when the book is finished.
             */
            private String endState;
            /**
             * Returned as stored; callers check for null before use.
             */
            private List<ChapterListBean> chapterList;

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getLatestChapterName() {
                return latestChapterName;
            }

            public void setLatestChapterName(String latestChapterName) {
                this.latestChapterName = latestChapterName;
            }

            public String getEndState() {
                return endState;
            }

            public void setEndState(String endState) {
                this.endState = endState;
            }

            public List<ChapterListBean> getChapterList() {
                return chapterList;
            }

            public void setChapterList(List<ChapterListBean> chapterList) {
                this.chapterList = chapterList;
            }

            /**
             * One chapter of the list, or a volume header built by the chapter dialog. Passed to the reader
             * as the "chapter" route extra, so it is Serializable. Fee and purchase flags count only when "1".
             */
            public static class ChapterListBean implements Serializable {
                /**
                 * Ids of the chapter in the K17 SDK; used only for books whose copyright is "4".
                 */
                private int thirdBookId;
                /**
                 * Pairs with thirdBookId; both stay 0 when the answer omits them.
                 */
                private int thirdChapterId;
                /**
                 * Chapter text. In the content answer it is encrypted, and for a locked chapter it
                 * holds only the chapter's opening.
                 */
                private String content;
                private int chapterId;
                private String chapterName;
                /**
                 * sortNum and volumeSortNum are the ordering numbers of the chapter and of its
                 * volume.
                 */
                private int sortNum;
                private int wordCount;
                /**
                 * Kept as the server's string.
                 */
                private String price;
                private String isFee;
                private String isBuy;
                /**
                 * volumeId and title are the fields a volume header row fills; title is separate
                 * from chapterName.
                 */
                private int volumeId;
                private String title;
                private int volumeSortNum;
                private String copyright;
                /**
                 * true for a volume header row; never sent by the server.
                 */
                private boolean isVolume;

                /**
                 * Used for chapters built from the answer; every field stays at its default until
                 * set.
                 */
                public ChapterListBean() {
                }

                /**
                 * A volume header row of the chapter dialog.
                 */
                public ChapterListBean(int volumeId, String title, boolean isVolume) {
                    // Only volumeId, title and isVolume are set, so chapterId stays 0 and isFee,
                    // isBuy and content stay null. A header row therefore reads as free and
                    // unlocked from isPay and isLock.
                    this.volumeId = volumeId;
                    this.title = title;
                    // Passing false would give a row with chapterId 0 and no name that isVolume
                    // still reports as a chapter.
                    this.isVolume = isVolume;
                }

                public int getThirdBookId() {
                    return thirdBookId;
                }

                public void setThirdBookId(int thirdBookId) {
                    this.thirdBookId = thirdBookId;
                }

                public int getThirdChapterId() {
                    return thirdChapterId;
                }

                public void setThirdChapterId(int thirdChapterId) {
                    this.thirdChapterId = thirdChapterId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getChapterId() {
                    return chapterId;
                }

                public void setChapterId(int chapterId) {
                    this.chapterId = chapterId;
                }

                public String getChapterName() {
                    return chapterName;
                }

                public void setChapterName(String chapterName) {
                    this.chapterName = chapterName;
                }

                public int getSortNum() {
                    return sortNum;
                }

                public void setSortNum(int sortNum) {
                    this.sortNum = sortNum;
                }

                public int getWordCount() {
                    return wordCount;
                }

                public void setWordCount(int wordCount) {
                    this.wordCount = wordCount;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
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

                public int getVolumeId() {
                    return volumeId;
                }

                public void setVolumeId(int volumeId) {
                    this.volumeId = volumeId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getVolumeSortNum() {
                    return volumeSortNum;
                }

                public void setVolumeSortNum(int volumeSortNum) {
                    this.volumeSortNum = volumeSortNum;
                }

                public String getCopyright() {
                    return copyright;
                }

                public void setCopyright(String copyright) {
                    this.copyright = copyright;
                }

                public boolean isVolume() {
                    return isVolume;
                }

                /**
                 * Sets only the flag and clears no chapter fields, so turning a real chapter into
                 * a header keeps its chapterId.
                 */
                public void setVolume(boolean volume) {
                    isVolume = volume;
                }

                /**
                 * Null or any value other than "1" means free.
                 */
                public boolean isPay() {
                    // Example: isFee "1" gives true, while "0" or null give false.
                    return TextUtils.equals(isFee, "1");
                }

                /**
                 * Locked only when the chapter is paid and not bought.
                 */
                public boolean isLock() {
                    // Traced: isFee "1" with isBuy "0" gives true, and isFee "1" with isBuy "1"
                    // gives false. isFee "0" gives false whatever isBuy holds, because isPay fails
                    // first.
                    return isPay() && !TextUtils.equals(isBuy, "1");
                }
            }
        }
    }
}
