package com.torteren.secondmoveliveproject.bean

class ArticleModel {
}
