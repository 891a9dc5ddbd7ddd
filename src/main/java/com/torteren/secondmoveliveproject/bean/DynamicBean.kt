package com.torteren.secondmoveliveproject.bean

class DynamicBean {
}
