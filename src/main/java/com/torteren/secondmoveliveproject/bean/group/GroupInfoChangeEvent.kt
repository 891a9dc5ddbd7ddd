/*
 * Wraps a GroupInfoBean that may be null as an event object whose bean is read-only.
 */
package com.torteren.secondmoveliveproject.bean.group

class GroupInfoChangeEvent(val bean: GroupInfoBean?)
