/*
 * List holder of entries with id, content and isCommon. id and isCommon are boxed Integers, so
 * they can be null, and unboxing a null one throws NullPointerException.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class CommonWord {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private Integer id;
        private String content;
        private Integer isCommon;

        public Integer getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public Integer getIsCommon() {
            return isCommon;
        }
    }
}
