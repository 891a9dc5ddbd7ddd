package com.torteren.secondmoveliveproject.bean

class DestinyPoolBean {
}
