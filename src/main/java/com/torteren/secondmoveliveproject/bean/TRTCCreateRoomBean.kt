package com.torteren.secondmoveliveproject.bean

class TRTCCreateRoomBean {
}
