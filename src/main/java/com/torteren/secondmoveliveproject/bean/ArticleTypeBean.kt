package com.torteren.secondmoveliveproject.bean

class ArticleTypeBean {
}
