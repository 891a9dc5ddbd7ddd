package com.torteren.secondmoveliveproject.bean

class SignInResultBean {
}
