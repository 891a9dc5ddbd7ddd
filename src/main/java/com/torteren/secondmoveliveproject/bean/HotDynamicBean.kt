package com.torteren.secondmoveliveproject.bean

class HotDynamicBean {
}
