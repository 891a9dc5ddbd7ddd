package com.torteren.secondmoveliveproject.bean

class InviteIncomeBean {
}
