package com.torteren.secondmoveliveproject.bean

class DestinyPoolMsgBean {
}
