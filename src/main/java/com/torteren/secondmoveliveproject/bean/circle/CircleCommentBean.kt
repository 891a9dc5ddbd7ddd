package com.torteren.secondmoveliveproject.bean.circle

class CircleCommentBean {
}
