// Stand-in for the Aliyun player's implementation: plays a UrlSource with android.media.MediaPlayer (prepared asynchronously, callbacks on the main thread).
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.IOException;

class MediaAliPlayer implements AliPlayer {
    private final Context context;
    private MediaPlayer player;
    private PlayerConfig config = new PlayerConfig();
    private String uri;
    private SurfaceHolder holder;
    private Surface surface;
    private boolean loop;
    private boolean autoPlay;
    private boolean mute;
    private boolean prepared;
    private boolean startWanted;
    private OnErrorListener errorListener;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;

    MediaAliPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
        this.surface = null;
        if (player != null) {
            try {
                player.setDisplay(holder);
            } catch (IllegalStateException | IllegalArgumentException ignored) {
                // The surface is gone or the player is released: nothing to draw on.
            }
        }
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        this.holder = null;
        if (player != null) {
            try {
                player.setSurface(surface);
            } catch (IllegalStateException | IllegalArgumentException ignored) {
                // As in setDisplay.
            }
        }
    }

    /** MediaPlayer redraws on its own surface. */
    @Override
    public void redraw() {
    }

    @Override
    public void setDataSource(UrlSource source) {
        uri = source == null ? null : source.getUri();
    }

    /** MediaPlayer picks its decoder itself. */
    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        // The config is only kept for getConfig and nothing here reads it, so fields such as
        // mClearFrameWhenStop change nothing, unlike Aliyun's player, which applies a config set
        // this way to playback.
        this.config = config;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
        if (player != null) {
            player.setLooping(loop);
        }
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    /** Prepares the source again if it was loaded before. */
    @Override
    public void reload() {
        if (player != null) {
            prepare();
        }
    }

    @Override
    public void prepare() {
        releasePlayer();
        if (uri == null) {
            fail(-1, "no data source");
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (player != p) {
                return;
            }
            prepared = true;
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            if (autoPlay || startWanted) {
                p.start();
            }
        });
        mp.setOnCompletionListener(p -> {
            if (player == p && completionListener != null) {
                completionListener.onCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            fail(what, "MediaPlayer error " + what + "/" + extra);
            return true;
        });
        try {
            mp.setDataSource(context, android.net.Uri.parse(uri));
            mp.setLooping(loop);
            float volume = mute ? 0f : 1f;
            mp.setVolume(volume, volume);
            if (holder != null) {
                mp.setDisplay(holder);
            } else if (surface != null) {
                mp.setSurface(surface);
            }
            mp.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void start() {
        startWanted = true;
        if (player != null && prepared) {
            player.start();
        }
    }

    @Override
    public void pause() {
        startWanted = false;
        if (player != null && prepared) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        startWanted = false;
        if (player != null && prepared) {
            player.stop();
        }
        prepared = false;
    }

    @Override
    public void release() {
        releasePlayer();
        holder = null;
        surface = null;
    }

    private void releasePlayer() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void fail(int code, String msg) {
        if (errorListener != null) {
            errorListener.onError(new ErrorInfo(code, msg));
        }
    }
}
