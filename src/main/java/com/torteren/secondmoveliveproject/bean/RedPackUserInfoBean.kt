package com.torteren.secondmoveliveproject.bean

class RedPackUserInfoBean {
}
