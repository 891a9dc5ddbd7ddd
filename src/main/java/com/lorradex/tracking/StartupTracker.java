/*
 * Starts monitoring by configuring the tracker, stamping it with the calling thread's time, and
 * registering that time with the shared MonitorManager under the key before running the onStart
 * hook; the accessors delegate to the tracker.
 */
package com.lorradex.tracking;

import android.content.Context;
import android.os.SystemClock;

import com.lorradex.annotation.Descriptor;
import com.lorradex.config.Config;
import com.lorradex.counter.Counter;
import com.lorradex.monitor.Monitor;
import com.lorradex.monitor.MonitorManager;
import com.lorradex.tracker.Tracker;

import java.util.concurrent.ConcurrentHashMap;

@Descriptor(codes = {0, 1, 225, 30})
public class StartupTracker extends DecodedFrame implements Monitor {

    public StartupTracker(Context context) {
        super(context);
    }

    @Override
    public void start(Context context, Config config, MonitorManager.Options info) {
        setConfig(config);
        tracker.setEnabled(true);
        // This counts time the calling thread has spent running, not wall-clock time, so the value
        // depends on which thread calls start.
        long timeMillis = SystemClock.currentThreadTimeMillis();
        tracker.setStartTime(timeMillis);
        tracker.setOptions(info);
        MonitorManager.getInstance().recordStart(key, timeMillis);
        // The hook runs after the tracker and the manager both hold the start time.
        onStart();
    }

    @Override
    public int getState() {
        // Returns 0 when no tracker is set.
        return tracker != null ? tracker.getState() : 0;
    }

    @Override
    public ConcurrentHashMap<String, Counter> getCounters() {
        // Returns null rather than an empty map when no tracker is set.
        return tracker != null ? tracker.getCounters() : null;
    }

    @Override
    public Tracker getTracker() {
        return tracker;
    }
}
