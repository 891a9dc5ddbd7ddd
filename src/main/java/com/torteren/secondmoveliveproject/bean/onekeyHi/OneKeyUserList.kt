package com.torteren.secondmoveliveproject.bean.onekeyHi

class OneKeyUserList {
}
