/*
 * Immutable event carrying an id as a String, unlike CircleQuitEvent's Int id.
 */
package com.torteren.secondmoveliveproject.bean.circle

class CircleRefreshListEvent(val id: String)
