package com.torteren.secondmoveliveproject.bean.onekeyHi

class RecommendHiUserBean {
}
