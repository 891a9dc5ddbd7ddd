/*
 * Holds data with onDay and a list of per-day entries. Each entry has a day number, a giveType
 * code, a giveDiamonds string and an isSign flag, all read through getters only.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class SignBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * onDay and each entry's day are separate ints, and nothing here links them, so matching
         * them up is left to the caller.
         */
        private int onDay;
        private List<ListBean> list;

        public int getOnDay() {
            return onDay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int day;
            private int giveType;
            private String giveDiamonds;
            private int isSign;

            public int getDay() {
                return day;
            }

            public int getGiveType() {
                return giveType;
            }

            public String getGiveDiamonds() {
                return giveDiamonds;
            }

            public int getIsSign() {
                return isSign;
            }
        }
    }
}
