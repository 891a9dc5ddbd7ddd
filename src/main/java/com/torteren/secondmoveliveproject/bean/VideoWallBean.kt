package com.torteren.secondmoveliveproject.bean

class VideoWallBean {
}
