package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class JewelListDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String yue;
        private List<ListBean> list;

        public String getYue() {
            return yue;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private double money;
            private String diamonds;
            private String give;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getMoney() {
                return money;
            }

            public String getDiamonds() {
                return diamonds;
            }

            public String getGive() {
                return give;
            }
        }
    }
}
