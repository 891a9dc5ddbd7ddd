/*
 * Wraps a list of message entries, each holding a type code, a picture address and xiaoxi text.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MyPPMessage {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * type is a boxed Integer, so it is null when unset, and unboxing it for an int comparison
         * then throws NullPointerException.
         */
        private Integer type;
        private String giftPic;
        private String xiaoxi;

        public Integer getType() {
            return type;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public String getXiaoxi() {
            return xiaoxi;
        }
    }
}
