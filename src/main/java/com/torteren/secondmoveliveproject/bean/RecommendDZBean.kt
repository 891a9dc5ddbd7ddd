package com.torteren.secondmoveliveproject.bean

class RecommendDZBean {
}
