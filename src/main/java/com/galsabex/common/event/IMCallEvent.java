/*
 * Event object carrying a single openMatch flag given at construction.
 */
package com.galsabex.common.event;

public class IMCallEvent {
    public IMCallEvent(boolean openMatch){
        this.openMatch = openMatch;
    }
    public boolean openMatch;
}
