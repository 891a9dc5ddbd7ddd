/*
 * Event object carrying a TextView plus call-type details. Each constructor fills only its own
 * fields and leaves the others at their defaults of true, 1 and the empty string.
 */
package com.galsabex.common.event;

import android.widget.TextView;

public class VideoPriceEvent {
    public Boolean isVideoOrVoice = true; // 是否是视频

    public int videoOrVoice = 1;

    public String otherId = "";

    public VideoPriceEvent(TextView textView)
    {
        this.textView = textView;
    }

    /**
     * Sets the int mode and otherId but leaves isVideoOrVoice at true.
     */
    public VideoPriceEvent(TextView textView,int videoOrVoice,String otherId)
    {
        this.textView = textView;
        this.videoOrVoice = videoOrVoice;
        this.otherId = otherId;
    }

    public VideoPriceEvent(TextView textView,Boolean isVideoOrVoice)
    {
        this.textView = textView;
        this.isVideoOrVoice = isVideoOrVoice;
    }

    public TextView textView;
}
