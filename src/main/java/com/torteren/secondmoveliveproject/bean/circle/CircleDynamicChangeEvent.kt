/*
 * Immutable event pairing a list index with the CircleDynamicBean that changed at that index.
 */
package com.torteren.secondmoveliveproject.bean.circle

class CircleDynamicChangeEvent(val position: Int, val bean: CircleDynamicBean)
