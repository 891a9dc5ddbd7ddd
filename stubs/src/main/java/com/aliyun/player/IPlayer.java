// Stand-in for the Aliyun player (com.aliyun.player.IPlayer): the player's controls and callbacks.
package com.aliyun.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * Declares only part of Aliyun's IPlayer: the library interface also offers seeking and duration
 * queries, which this stub leaves out.
 */
public interface IPlayer {
    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    void setOnErrorListener(OnErrorListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void redraw();

    void setDataSource(UrlSource source);

    void enableHardwareDecoder(boolean enable);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    boolean isLoop();

    void setLoop(boolean loop);

    boolean isAutoPlay();

    void setAutoPlay(boolean autoPlay);

    boolean isMute();

    void setMute(boolean mute);

    void reload();

    void prepare();

    void start();

    void pause();

    void stop();

    void release();
}
