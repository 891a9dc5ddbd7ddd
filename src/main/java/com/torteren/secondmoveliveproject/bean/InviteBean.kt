package com.torteren.secondmoveliveproject.bean

class InviteBean {
}
