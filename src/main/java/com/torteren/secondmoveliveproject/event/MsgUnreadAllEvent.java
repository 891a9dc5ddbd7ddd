/*
 * Carries a count and a filter flag; HomePageAnchorFragment subscribes to this type as a sticky
 * event.
 */
package com.torteren.secondmoveliveproject.event;

public class MsgUnreadAllEvent {
    public long count;
    public boolean isFilter;

    public MsgUnreadAllEvent(long count, boolean isFilter) {
        this.count = count;
        this.isFilter = isFilter;
    }
}
