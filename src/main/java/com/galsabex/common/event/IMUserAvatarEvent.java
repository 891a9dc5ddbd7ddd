/*
 * Event with one public boolean, isSelf, set by the constructor and still writable.
 */
package com.galsabex.common.event;

public class IMUserAvatarEvent {
    public boolean isSelf;

    public IMUserAvatarEvent(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
