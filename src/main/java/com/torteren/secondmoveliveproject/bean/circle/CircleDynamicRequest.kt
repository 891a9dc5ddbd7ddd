package com.torteren.secondmoveliveproject.bean.circle

class CircleDynamicRequest {
}
