package com.torteren.secondmoveliveproject.bean.group

class JoinGroupCheckBean {
}
