/*
 * Event carrying the other party's code and a call type, both public strings that stay writable.
 */
package com.galsabex.common.event;

public class CallEvent {
    public String otherCode;
    public String callType;

    public CallEvent(String otherCode, String callType) {
        this.otherCode = otherCode;
        this.callType = callType;
    }
}
