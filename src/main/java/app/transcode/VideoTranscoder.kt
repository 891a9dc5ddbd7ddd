/*
 * Transcodes a file's video track on a dedicated handler thread by pulling frames through a
 * decoder chain, re-encoding them at a bounded size and passing encoder output to a listener.
 * start() creates the thread and queues configure(). setListener() then queues the first
 * runStep(), and each step queues the next until end of stream or an exception. Shared AvSyncer
 * timestamps throttle video when it gets ahead of audio. release() queues resource teardown on the
 * same thread and drops the handler, so later steps are not queued.
 */
package app.transcode

import media.TranscodeConfig
import media.TranscodeListener
import android.media.MediaExtractor
import android.media.MediaFormat
import android.opengl.GLES20
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log

class VideoTranscoder(
    private val extractor: MediaExtractor,
    private val config: TranscodeConfig,
    private val avSyncer: AvSyncer
) {
    private val decoderChain = DecoderChain()
    private val encoder = FrameEncoder()
    private var eglCore: EglCore? = null
    /**
     * Set by drainEncoder from the end-of-stream flag; once true, transcodeStep logs and stops
     * queueing further steps.
     */
    private var finished = false
    private var videoTrack = -1
    private var handler: ThreadHandler? = null
    private var highFrameRate = false
    /**
     * Stays null until the first high-frame-rate frame arrives, then tracks the next expected
     * timestamp in steps of about one 30 fps frame.
     */
    private var lastPresentationUs: Long? = null
    private lateinit var listener: TranscodeListener
    /**
     * Holds an initialization failure so that setListener can report it to the listener attached
     * later instead of starting the loop.
     */
    private var errorMessage: String? = null
    /**
     * Zero turns the stall check off; setListener arms it just before the first step, and every
     * encoder output frame refreshes it.
     */
    private var lastOutputTime: Long = 0

    fun start() {
        val thread = HandlerThread("VideoTranscodeThread").apply { start() }
        handler = ThreadHandler(thread.looper).also {
            // If handler is null, setListener's handler?.postTask does nothing, so start() must
            // run before setListener.
            it.postTask { initialize() }
        }
    }

    private fun initialize() {
        try {
            // Cleared first so that a failure reported by setListener comes only from this
            // attempt.
            errorMessage = null
            configure()
        } catch (throwable: Throwable) {
            errorMessage = throwable.message ?: "Unknown init error"
            Log.e("AlbumPicker", "Failed to initialize video transcoder: $errorMessage")
            // Frees whatever configure() managed to create before it threw.
            releaseResources()
        }
    }

    private fun configure() {
        videoTrack = TrackUtils.findTrack(extractor, "video/")
        if (videoTrack < 0) error("No video track found in extractor")

        extractor.selectTrack(videoTrack)
        val format = extractor.getTrackFormat(videoTrack)

        val rawWidth = format.getInteger(MediaFormat.KEY_WIDTH)
        val rawHeight = format.getInteger(MediaFormat.KEY_HEIGHT)
        val rotation = TrackUtils.getIntOr(format, MediaFormat.KEY_ROTATION, 0)

        // With 90 or 270 degrees of rotation the displayed frame is transposed; for example,
        // 1920x1080 at rotation 90 gives a 1080x1920 base.
        val (baseWidth, baseHeight) = if (rotation == 90 || rotation == 270) {
            rawHeight to rawWidth
        } else {
            rawWidth to rawHeight
        }

        // Scale the shorter side down to maxSize, keeping both sides even
        val maxSize = config.maxSize
        // Example: with a 1280x720 base and a maxSize of 360, the scale is 0.5 and the output is
        // 640x360; with a maxSize of 720 or more, 1280x720 is kept as it is.
        val (outWidth, outHeight) = if (minOf(baseWidth, baseHeight) <= maxSize) {
            (baseWidth and 0x7ffffffe) to (baseHeight and 0x7ffffffe)
        } else {
            val scale = maxSize / minOf(baseWidth, baseHeight).toFloat()
            ((baseWidth * scale).toInt() and 0x7ffffffe) to ((baseHeight * scale).toInt() and 0x7ffffffe)
        }

        val encoderParams = EncoderParams(outWidth, outHeight, config.bitrate)
        // A missing frame-rate key defaults to 0, which counts as not high frame rate.
        highFrameRate = TrackUtils.getIntOr(format, MediaFormat.KEY_FRAME_RATE, 0) > 30

        val core = EglCore()
        eglCore = core
        encoder.configure(encoderParams, core)
        decoderChain.configure(extractor, videoTrack)
    }

    private fun runStep() {
        try {
            transcodeStep()
        } catch (throwable: Throwable) {
            val message = throwable.message ?: "Unknown error"
            Log.e("AlbumPicker", "Video transcoding failed: $message")
            listener.onError(message)
        }
    }

    private fun transcodeStep() {
        if (finished) {
            Log.i("AlbumPicker", "Video transcoding completed")
            return
        }

        // An encoder that produces no frame for more than ten seconds throws here. runStep turns
        // the exception into onError and queues no further step.
        if (lastOutputTime != 0L) {
            val elapsed = android.os.SystemClock.elapsedRealtime() - lastOutputTime
            if (elapsed > 10000) {
                error("Video encoder stuck: no output for ${elapsed}ms")
            }
        }

        // Slow down while video runs too far ahead of audio
        val videoTime = avSyncer.videoTimeUs.get()
        val audioTime = avSyncer.audioTimeUs.get()
        // Example: a lead of 1500 gives (1500-500)/100 = 10 ms of sleep, and a lead of 10000
        // computes 95, which is clamped to 50. Any side still at Long.MIN_VALUE (no timestamp yet)
        // means no throttle.
        val delay = if (
            videoTime == Long.MIN_VALUE ||
            audioTime == Long.MIN_VALUE ||
            videoTime - audioTime <= 500L
        ) {
            0L
        } else {
            ((videoTime - audioTime - 500L) / 100L).coerceIn(1L, 50L)
        }
        if (delay > 0L) {
            runCatching { Thread.sleep(delay) }
        }

        var didWork = decoderChain.advance()
        decoderChain.next()?.let { frame ->
            // For high frame rate input, frames that come too early get index 0
            val frameToEncode = if (frame.bufferIndex != 0 && highFrameRate) {
                val presentationUs = frame.presentationUs
                val expectedUs = lastPresentationUs
                if (expectedUs == null) {
                    lastPresentationUs = presentationUs
                    frame
                } else {
                    val delta = presentationUs - expectedUs
                    when {
                        delta < -20000.0 -> frame.copy(bufferIndex = 0)
                        else -> {
                            if (delta > 20000.0) {
                                lastPresentationUs = presentationUs
                            }
                            lastPresentationUs = lastPresentationUs!! + Math.round(33333.333333333336)
                            frame
                        }
                    }
                }
            } else {
                frame
            }
            encoder.encodeFrame(frameToEncode)
            didWork = true
        }

        // Runs on every step, even with no new input, so encoder output keeps draining.
        val hasEncodedOutput = drainEncoder()

        // When nothing happened in this step, the next one waits 1 ms so the thread does not spin.
        // Otherwise it is queued at once.
        if (!hasEncodedOutput && !didWork) {
            handler?.let { current ->
                val task = Runnable { runStep() }
                try {
                    current.postDelayed(task, 1L)
                } catch (throwable: Throwable) {
                    Log.e("CustomHandler", "postDelayedTask failed.", throwable)
                }
            }
        } else {
            handler?.postTask { runStep() }
        }
    }

    fun setListener(listener: TranscodeListener) {
        // Runs on the handler thread, after start() has queued initialize() on the same handler,
        // so a failure stored in errorMessage is seen here.
        handler?.postTask {
            this.listener = listener
            errorMessage?.let {
                listener.onError(it)
                return@postTask
            }
            try {
                lastOutputTime = android.os.SystemClock.elapsedRealtime()
                runStep()
            } catch (throwable: Throwable) {
                val message = throwable.message ?: "Unknown start error"
                Log.e("AlbumPicker", "Video transcoding failed: $message")
                this.listener.onError(message)
            }
        }
    }

    private fun drainEncoder(): Boolean {
        var hasOutput = false
        // Handles at most 10 encoder events per step so that the step returns control to the loop.
        // It returns early when poll() gives null, and returns true at once after the
        // end-of-stream frame.
        repeat(10) {
            when (val event = encoder.poll() ?: return hasOutput) {
                is FormatChangedEvent -> {
                    Log.i("AlbumPicker", "Received video encoder output format: ${event.format}")
                    listener.onFormatChanged(event.format)
                }
                is OutputFrameEvent -> {
                    lastOutputTime = android.os.SystemClock.elapsedRealtime()
                    finished = event.frame.endOfStream
                    // Only real frames advance the shared video clock; the end-of-stream marker
                    // does not.
                    if (!event.frame.endOfStream) {
                        avSyncer.videoTimeUs.set(event.frame.presentationUs)
                    }
                    listener.onFrame(event.frame)
                }
            }

            hasOutput = true
            if (finished) return true
        }

        return hasOutput
    }

    fun release() {
        Log.i("AlbumPicker", "Releasing video transcoder")
        // With a live thread, teardown runs there after queued work and then quits the looper;
        // without one, teardown runs on the caller's thread.
        handler?.let { current ->
            current.postTaskAndQuit {
                releaseResources()
                current.quit()
            }
            handler = null
        } ?: releaseResources()
        Log.i("AlbumPicker", "Video transcoder released")
    }

    private fun releaseResources() {
        decoderChain.release()
        encoder.encoder?.let { codec ->
            runCatching { codec.stop() }
            runCatching { codec.release() }
        }
        encoder.program?.let { program ->
            if (program.programId != 0) {
                GLES20.glDeleteProgram(program.programId)
                program.programId = 0
            }
        }
        eglCore?.release()
        runCatching { extractor.release() }
    }
}
