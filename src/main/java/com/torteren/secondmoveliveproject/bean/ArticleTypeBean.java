/*
 * Holds one articleType string, readable through its getter only.
 */
package com.torteren.secondmoveliveproject.bean;

public class ArticleTypeBean {
    private String articleType;

    public String getArticleType() {
        return articleType;
    }
}
