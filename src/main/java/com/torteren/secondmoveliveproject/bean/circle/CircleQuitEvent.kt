/*
 * Immutable event holding an Int circle id and a Boolean owner flag.
 */
package com.torteren.secondmoveliveproject.bean.circle

class CircleQuitEvent(val id: Int, val owner: Boolean)
