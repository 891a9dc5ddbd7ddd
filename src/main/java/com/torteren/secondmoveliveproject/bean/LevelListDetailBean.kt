package com.torteren.secondmoveliveproject.bean

class LevelListDetailBean {
}
