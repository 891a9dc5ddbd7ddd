/*
 * Wraps data.list of entries, each with an id and four String fields read through getters only.
 * money is text, so any arithmetic must parse it and cope with null.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class NobilityGZBean {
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
            private String name;
            /**
             * overNext and xuanchuan are passed through as given, with no formatting applied here.
             */
            private String overNext;
            private String xuanchuan;
            private String money;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getOverNext() {
                return overNext;
            }

            public String getXuanchuan() {
                return xuanchuan;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
