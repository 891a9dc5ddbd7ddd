package com.torteren.secondmoveliveproject.bean

class CoupleBean {
}
