/*
 * Contract for a monitor: it starts with a context, a config and options, and then exposes its
 * state, its named counters and its tracker.
 */
package com.lorradex.monitor;

import android.content.Context;

import com.lorradex.config.Config;
import com.lorradex.counter.Counter;
import com.lorradex.tracker.Tracker;

import java.util.concurrent.ConcurrentHashMap;

public interface Monitor {

    void start(Context context, Config config, MonitorManager.Options info);

    int getState();

    ConcurrentHashMap<String, Counter> getCounters();

    Tracker getTracker();
}
