package com.torteren.secondmoveliveproject.bean

class AuthListBean {
}
