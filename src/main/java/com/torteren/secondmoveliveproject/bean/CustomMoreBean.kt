package com.torteren.secondmoveliveproject.bean

class CustomMoreBean {
}
