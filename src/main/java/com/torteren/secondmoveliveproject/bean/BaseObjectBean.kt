package com.torteren.secondmoveliveproject.bean

class BaseObjectBean {
}
