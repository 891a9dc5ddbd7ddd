/*
 * Nests a list of id, num and name entries two levels deep, under data and then list.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class GifsListNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Reaching an entry goes through getData() then getList(); either can be null if not
         * filled, so each level needs its own check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int num;
            private String name;

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public String getName() {
                return name;
            }
        }
    }
}
