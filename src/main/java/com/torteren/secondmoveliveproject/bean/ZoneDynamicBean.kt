package com.torteren.secondmoveliveproject.bean

class ZoneDynamicBean {
}
