/*
 * Every field is volatile or a concurrent map, so each value can be read from any thread. Updates
 * to several fields together are still not atomic as a group.
 */
package com.lorradex.tracker;

import com.lorradex.counter.Counter;
import com.lorradex.monitor.MonitorManager;

import java.util.concurrent.ConcurrentHashMap;

// What one monitor records: whether it runs, when it started, with which options, and its counters.
public class Tracker {

    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;

    private final ConcurrentHashMap<String, Counter> counters = new ConcurrentHashMap<>();
    /**
     * Starts false, so a new tracker reads idle through getState until it is enabled, even after
     * setState.
     */
    private volatile boolean enabled;
    private volatile int state = STATE_IDLE;
    private volatile long startTime;
    private volatile MonitorManager.Options options;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setOptions(MonitorManager.Options options) {
        this.options = options;
    }

    // A disabled tracker reads idle.
    public int getState() {
        return enabled ? state : STATE_IDLE;
    }

    /**
     * Stores the raw state even while the tracker is disabled; the value shows through getState
     * once it is enabled again.
     */
    public void setState(int state) {
        this.state = state;
    }

    public ConcurrentHashMap<String, Counter> getCounters() {
        return counters;
    }
}
