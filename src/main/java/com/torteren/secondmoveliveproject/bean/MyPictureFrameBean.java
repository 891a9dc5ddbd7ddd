/*
 * Wraps data.list of entries. Each ListBean is read-only apart from state, whose setter lets a
 * caller update one item in place.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MyPictureFrameBean {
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
            private int id;
            private String goodpic;
            private String goodname;
            private int state;
            /**
             * svgaAddress may be null when an entry has none, so check it before use.
             */
            private String svgaAddress;
            private String shengyutime;

            public int getId() {
                return id;
            }

            public String getGoodpic() {
                return goodpic;
            }

            public String getGoodname() {
                return goodname;
            }

            public int getState() {
                return state;
            }

            /**
             * Changes only this object; nothing here passes the new state on anywhere else.
             */
            public void setState(int state) {
                this.state = state;
            }

            public String getSvgaAddress() {
                return svgaAddress;
            }

            public String getShengyutime() {
                return shengyutime;
            }
        }
    }
}
