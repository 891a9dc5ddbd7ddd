/*
 * Carries three Strings set by the constructor. All three share one type, so swapped arguments
 * compile without error.
 */
package com.torteren.secondmoveliveproject.bean;

public class SendGiftEvent {
    public String message;
    public String svgaUrl;
    public String giftEffects;

    public SendGiftEvent(String message, String svgaUrl, String giftEffects) {
        this.message = message;
        this.svgaUrl = svgaUrl;
        this.giftEffects = giftEffects;
    }
}
