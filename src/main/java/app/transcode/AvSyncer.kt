package app.transcode

import java.util.concurrent.atomic.AtomicLong

/**
 * The latest presentation times of the video and audio sides, shared between their threads.
 * Long.MIN_VALUE means that side has not reported a time yet.
 */
class AvSyncer {
    val videoTimeUs = AtomicLong(Long.MIN_VALUE)
    val audioTimeUs = AtomicLong(Long.MIN_VALUE)
}
