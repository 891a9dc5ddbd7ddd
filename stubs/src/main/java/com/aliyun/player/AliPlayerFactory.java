// Stand-in for the Aliyun player (com.aliyun.player.AliPlayerFactory): makes a player that hands on to android.media.MediaPlayer.
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new MediaAliPlayer(context);
    }
}
