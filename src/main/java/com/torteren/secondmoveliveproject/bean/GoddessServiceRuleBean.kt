package com.torteren.secondmoveliveproject.bean

class GoddessServiceRuleBean {
}
