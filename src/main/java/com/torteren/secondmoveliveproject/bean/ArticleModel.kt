/*
 * Wraps a nullable Article whose fields are all nullable strings. Article is an inner class, so
 * each one is built from an ArticleModel instance.
 */
package com.torteren.secondmoveliveproject.bean

class ArticleModel {
    var article: Article? = null

    inner class Article {
        var userId: String? = null
        var headline: String? = null
        var describe: String? = null
        var content: String? = null
        var image1: String? = null
        var articleType: String? = null
    }
}
