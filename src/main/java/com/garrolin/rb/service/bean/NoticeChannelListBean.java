/*
 * Holds the decoded list of message channels. DataBean wraps the list, and each ListBean gives the
 * channel's id, name, icon, type code, latest message content and time, and unread count. Codes
 * and the time stay text, so tests compare strings. Fields never set read null, or 0 for the ints.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of channel/getNoticeChannelList: the message channels.
 */
public class NoticeChannelListBean extends RbSuccessBean {
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Channels in the order they were set; null when never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Plain int that reads 0 when never set.
             */
            private int channelId;
            private String channelName;
            private String icon;
            /**
             * "2" likes, "3" replies, "4" activities, "5" and "6" letters.
             */
            private String noticeType;
            private String latestMsgContent;
            /**
             * "yyyy-MM-dd HH:mm:ss".
             */
            private String latestMsgTime;
            private int unreadNum;

            public int getChannelId() {
                return channelId;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * Being text, the type is matched with equals; "5" and "6" each need their own test to
             * cover both letter types.
             */
            public String getNoticeType() {
                return noticeType;
            }

            public void setNoticeType(String noticeType) {
                this.noticeType = noticeType;
            }

            public String getLatestMsgContent() {
                return latestMsgContent;
            }

            public void setLatestMsgContent(String latestMsgContent) {
                this.latestMsgContent = latestMsgContent;
            }

            /**
             * The time can be parsed with new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(...).
             * Text in another shape throws ParseException.
             */
            public String getLatestMsgTime() {
                return latestMsgTime;
            }

            public void setLatestMsgTime(String latestMsgTime) {
                this.latestMsgTime = latestMsgTime;
            }

            /**
             * Summing this over the list gives the total unread count: channels with 2 and 3 give
             * 5.
             */
            public int getUnreadNum() {
                return unreadNum;
            }

            public void setUnreadNum(int unreadNum) {
                this.unreadNum = unreadNum;
            }
        }
    }
}
