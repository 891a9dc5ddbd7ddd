package com.torteren.secondmoveliveproject.bean

class ArticleCommentBean {
}
