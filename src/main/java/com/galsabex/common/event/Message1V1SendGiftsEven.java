/*
 * Event carrying a user ID and an SVGA URL, which are read-only after construction, plus a public
 * isVideoSend flag. The two-argument constructor leaves the flag false, and the three-argument one
 * sets it.
 */
package com.galsabex.common.event;

public class Message1V1SendGiftsEven {
    private String userid;
    private String svgaUrl;
    public boolean isVideoSend;

    public Message1V1SendGiftsEven(String userid, String svgaUrl) {
        this.userid = userid;
        this.svgaUrl = svgaUrl;
    }

    public Message1V1SendGiftsEven(String userid, String svgaUrl, boolean isVideoSend) {
        this.userid = userid;
        this.svgaUrl = svgaUrl;
        this.isVideoSend = isVideoSend;
    }

    public String getUserid() {
        return userid;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }
}
