package com.lorradex.monitor;

import android.content.Context;

import com.lorradex.config.Config;

import java.util.concurrent.ConcurrentHashMap;

// Starts the monitors and keeps the start time each one records under its key.
public final class MonitorManager {

    private static final MonitorManager INSTANCE = new MonitorManager();

    private final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();

    // Options the app passes along with a monitor's start; the tracker keeps them.
    public static class Options {
    }

    private MonitorManager() {
    }

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context, Monitor monitor, Config config, Options options) {
        monitor.start(context, config, options);
    }

    public void recordStart(String key, long timeMillis) {
        startTimes.put(key, timeMillis);
    }

    // -1 when the monitor under this key has not started.
    public long getStartTime(String key) {
        Long time = startTimes.get(key);
        return time != null ? time : -1;
    }
}
