package com.torteren.secondmoveliveproject.bean.circle

class CircleGuardBean {
}
