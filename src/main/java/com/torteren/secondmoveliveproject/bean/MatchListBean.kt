package com.torteren.secondmoveliveproject.bean

class MatchListBean {
}
