/*
 * Read-only holder: data wraps a single orderString, and neither class has setters.
 */
package com.torteren.secondmoveliveproject.bean;

public class AlipayBuyVipBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
