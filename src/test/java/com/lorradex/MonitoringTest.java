/*
 * Checks two monitoring pieces under Robolectric: TextSummary.summarize on padded, blank and null
 * input, and a StartupTracker started through the MonitorManager singleton. The second test moves
 * the shadow clock first, then checks that the tracker and the manager report the same start time.
 */
package com.lorradex;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.lorradex.config.Config;
import com.lorradex.monitor.MonitorManager;
import com.lorradex.text.TextSummary;
import com.lorradex.tracker.Tracker;
import com.lorradex.tracking.StartupTracker;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Job K2: the text summary and the startup tracker started through the monitor manager. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {

    @Test
    public void summarizeMeasuresTrimmedTextAndBlankGivesEmpty() {
        // The padding is trimmed, so "ab" gives len=2; the expected 3105 equals "ab".hashCode(),
        // 97*31+98.
        assertEquals("len=2,hash=3105", TextSummary.summarize("  ab "));
        assertEquals("", TextSummary.summarize("   "));
        assertEquals("", TextSummary.summarize(null));
    }

    @Test
    public void startRecordsOneStartTimeInTrackerAndManager() {
        // Moves the shadow clock past zero before the tracker exists, so the start time it records
        // differs from a default of zero.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1234));
        StartupTracker startup = new StartupTracker(RuntimeEnvironment.getApplication());
        MonitorManager manager = MonitorManager.getInstance();
        // Before start, -1 means the manager holds no time under this name.
        assertEquals(-1, manager.getStartTime("StartupTracker"));

        // The app's part: it starts its monitors through the manager.
        manager.start(RuntimeEnvironment.getApplication(), startup, new Config(), new MonitorManager.Options());

        long startTime = startup.getTracker().getStartTime();
        // Under Robolectric, currentThreadTimeMillis reads the shadow clock, which no step moves
        // between start and here, so the two values match exactly.
        assertEquals(SystemClock.currentThreadTimeMillis(), startTime);
        assertEquals(startTime, manager.getStartTime("StartupTracker"));
        assertEquals(Tracker.STATE_STARTED, startup.getState());
    }
}
