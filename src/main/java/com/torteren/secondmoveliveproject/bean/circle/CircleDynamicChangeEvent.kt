package com.torteren.secondmoveliveproject.bean.circle

class CircleDynamicChangeEvent {
}
