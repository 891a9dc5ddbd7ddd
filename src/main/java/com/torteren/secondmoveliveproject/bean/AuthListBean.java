/*
 * Response holder with an int code and a data object wrapping a list of entries, each with logo,
 * authName, authNameEn and an int status, all read through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class AuthListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String logo;
            private String authName;
            private String authNameEn;
            /**
             * status is a plain int, so an entry whose status was never set reads as 0.
             */
            private int status;

            public String getLogo() {
                return logo;
            }

            public String getAuthName() {
                return authName;
            }

            public String getAuthNameEn() {
                return authNameEn;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
