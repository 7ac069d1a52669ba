/*
 * Lists a user's automatic purchase switches, each with a book name and whether it is on. data and
 * list have getters only, and isOpen is the only field with a setter. After the answer is read, a
 * caller can therefore change just the on/off state, for example setting "0" after turning a
 * switch off.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of switch/getSwitchList: the books the user buys chapters of automatically.
 */
public class SwitchGetSwitchBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * "1" auto-buy of a book's chapters; resourceId is then the book id.
             */
            private String switchType;
            /**
             * resourceId is a string even when it holds a book id, so parse it before any numeric
             * use and allow for null.
             */
            private String resourceId;
            private String bookName;
            /**
             * "1" on.
             */
            private String isOpen;

            public String getSwitchType() {
                return switchType;
            }

            public String getResourceId() {
                return resourceId;
            }

            public String getBookName() {
                return bookName;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }
        }
    }
}
