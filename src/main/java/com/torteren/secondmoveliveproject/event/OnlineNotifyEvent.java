/*
 * A signal with no fields; when it arrives, HomePageAnchorFragment reads the online count again.
 */
package com.torteren.secondmoveliveproject.event;

public class OnlineNotifyEvent {
}
