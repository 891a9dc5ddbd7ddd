package com.torteren.secondmoveliveproject.bean.group

class GroupMember {
}
