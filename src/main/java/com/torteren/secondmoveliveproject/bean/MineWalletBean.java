/*
 * Carries a single DataBean of five String values exposed only through getters; data is null if
 * never set. Each value must be parsed before arithmetic, and a parse fails on null or non-numeric
 * text.
 */
package com.torteren.secondmoveliveproject.bean;

public class MineWalletBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String duihuan;
        private String zuanshi;
        private String jinbi;
        private String meili;
        private String xianjin;

        public String getDuihuan() {
            return duihuan;
        }

        public String getZuanshi() {
            return zuanshi;
        }

        public String getJinbi() {
            return jinbi;
        }

        public String getMeili() {
            return meili;
        }

        public String getXianjin() {
            return xianjin;
        }
    }
}
