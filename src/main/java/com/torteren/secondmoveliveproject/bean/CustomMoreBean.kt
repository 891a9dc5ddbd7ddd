/*
 * Data class whose equals, hashCode and copy cover all three properties: title, icon and tag.
 */
package com.torteren.secondmoveliveproject.bean

data class CustomMoreBean(var title: String, var icon: Int, var tag: Int)
