/*
 * Event with no fields: receivers react only to its type arriving.
 */
package com.galsabex.common.event;

public class RechargeEvent {
}
