package com.torteren.secondmoveliveproject.bean

class LinkmanBean {
}
