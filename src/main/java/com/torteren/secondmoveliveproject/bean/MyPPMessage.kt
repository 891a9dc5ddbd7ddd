package com.torteren.secondmoveliveproject.bean

class MyPPMessage {
}
