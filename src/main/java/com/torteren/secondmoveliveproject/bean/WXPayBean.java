/*
 * Reply for a WeChat Pay order: code, count and error describe the outcome. DataBean holds the
 * order parameters, including a sign value, and an order number. All of them are read-only
 * strings.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

public class WXPayBean {
    private int code;
    private int count;
    private String error;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageX. The field
         * can be renamed freely only while this annotation stays.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * The timestamp is kept as a string, so its text passes through unchanged instead of being
         * parsed as a number.
         */
        private String timestamp;
        private String sign;
        private String orderno;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderno() {
            return orderno;
        }
    }
}
