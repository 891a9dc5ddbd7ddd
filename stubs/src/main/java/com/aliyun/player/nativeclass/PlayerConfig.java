// Stand-in for the Aliyun player (com.aliyun.player.nativeclass.PlayerConfig): player settings.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /** Clear the picture when playback stops. */
    public boolean mClearFrameWhenStop;
}
