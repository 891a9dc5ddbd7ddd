package com.torteren.secondmoveliveproject.bean

class GuardBean {
}
