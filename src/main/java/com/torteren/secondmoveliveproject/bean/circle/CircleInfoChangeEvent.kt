/*
 * Event carrying a CircleBean that may be null, so receivers must handle a null bean.
 */
package com.torteren.secondmoveliveproject.bean.circle

class CircleInfoChangeEvent(val bean: CircleBean?)
