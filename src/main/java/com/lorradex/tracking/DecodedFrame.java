package com.lorradex.tracking;

import android.content.Context;

import com.lorradex.config.Config;
import com.lorradex.tracker.Tracker;

// Base of the trackers in this package: holds the config, the tracker and the key the manager
// records the start under (the class's simple name).
public abstract class DecodedFrame {

    protected final Context context;
    protected final Tracker tracker = new Tracker();
    protected final String key = getClass().getSimpleName();
    protected Config config;

    protected DecodedFrame(Context context) {
        this.context = context.getApplicationContext();
    }

    protected void setConfig(Config config) {
        this.config = config;
    }

    // Called last in start: the tracker now reads started.
    protected void onStart() {
        tracker.setState(Tracker.STATE_STARTED);
    }
}
