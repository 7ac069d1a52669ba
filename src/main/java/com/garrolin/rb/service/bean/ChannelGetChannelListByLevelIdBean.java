/*
 * Holds the channel tabs of one page: data carries the page name, its level and the channel list,
 * and each channel has an id, a name and a client-side selection flag. isClick changes only
 * through setClick, so a tab bar can mark the chosen channel directly on these objects.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of channel/getChannelListByLevelId: the channels (tabs) of a page.
 */
public class ChannelGetChannelListByLevelIdBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Name of the page the channels belong to.
         */
        private String page;
        /**
         * Kept as a string, while each channelId below is an int.
         */
        private String level;
        /**
         * May be null, so callers check it before building tabs.
         */
        private List<ChannelListBean> channelList;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelListBean> channelList) {
            this.channelList = channelList;
        }

        public static class ChannelListBean {
            private int channelId;
            private String channelName;
            /**
             * Selection mark of the tab; not sent by the server.
             */
            private boolean isClick;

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

            /**
             * False for every channel until setClick is called. Nothing here unsets the other
             * channels when one is chosen.
             */
            public boolean isClick() {
                return isClick;
            }

            public void setClick(boolean click) {
                isClick = click;
            }
        }
    }
}
