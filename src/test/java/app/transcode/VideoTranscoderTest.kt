/*
 * Robolectric tests for VideoTranscoder, run against a pass-through AVC codec that copies input to
 * output. setUp registers that codec as both encoder and decoder, and it records each format it is
 * configured with as an encoder. Each test builds a one-track fake extractor, starts a transcoder
 * with a 720 maximum and a 2 Mbit/s bitrate, and reads the result from two blocking queues. The
 * encoder formats queue shows the output size. The errors queue, filled by the listener, shows the
 * held init error and the stall timeout.
 */
package app.transcode

import android.media.MediaCrypto
import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.Surface
import media.TranscodeConfig
import media.TranscodeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Job K1: the transcoder's output size, its held init error and its no-output timeout. */
@RunWith(RobolectricTestRunner::class)
class VideoTranscoderTest {
    /**
     * Filled from the codec's onConfigured, which may run on the transcoder's thread, so tests
     * wait on it with poll timeouts.
     */
    private val encoderFormats = LinkedBlockingQueue<MediaFormat>()
    private val errors = LinkedBlockingQueue<String>()
    /**
     * Gives each extractor its own data-source name, such as video-0.mp4 and then video-1.mp4, so
     * the three encodedSize calls in one test do not register tracks under the same name.
     */
    private var sources = 0

    /** The album picker's part: it hands the transcoder an extractor, a config and a listener. */
    private val listener = object : TranscodeListener {
        override fun onError(message: String) { errors.add(message) }
        override fun onFormatChanged(format: MediaFormat) {}
        override fun onFrame(frame: EncodedFrame) {}
    }

    @Before
    fun setUp() {
        val passThrough = object : ShadowMediaCodec.CodecConfig.Codec {
            override fun process(input: ByteBuffer, output: ByteBuffer) { output.put(input) }
            override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
                // Only configurations that carry the encode flag are queued, so the decoder's own
                // configure call never shows up as an output size.
                if (flags and android.media.MediaCodec.CONFIGURE_FLAG_ENCODE != 0) encoderFormats.add(format)
            }
        }
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(1024, 1024, passThrough))
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(1024, 1024, passThrough))
    }

    private fun extractor(format: MediaFormat): MediaExtractor {
        val name = "video-${sources++}.mp4"
        // The track gets an empty sample array, so the extractor has no samples to read.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(name), format, ByteArray(0))
        return MediaExtractor().apply { setDataSource(name) }
    }

    private fun video(width: Int, height: Int, rotation: Int = 0) =
        MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
            setInteger(MediaFormat.KEY_ROTATION, rotation)
        }

    private fun start(format: MediaFormat) =
        VideoTranscoder(extractor(format), TranscodeConfig(720, 2_000_000), AvSyncer()).apply { start() }

    private fun encodedSize(format: MediaFormat): Pair<Int, Int> {
        val transcoder = start(format)
        // A null result means no encoder was configured within 5 seconds. Release runs before the
        // assertion, so the transcoder is released even when the check fails.
        val configured = encoderFormats.poll(5, TimeUnit.SECONDS)
        transcoder.release()
        assertNotNull("encoder not configured", configured)
        return configured.getInteger(MediaFormat.KEY_WIDTH) to configured.getInteger(MediaFormat.KEY_HEIGHT)
    }

    @Test
    fun outputSizeScalesShorterSideToMaxSizeSwapsRotationAndKeepsSidesEven() {
        // 1920x1080 has 1080 as its shorter side, scaled to 720, and the width becomes
        // 1920*720/1080 = 1280. With a 90 degree rotation the sides swap to 720x1280. For 641x361
        // the shorter side is below 720 and is not scaled up, and each odd side drops to 640x360.
        assertEquals(1280 to 720, encodedSize(video(1920, 1080)))
        assertEquals(720 to 1280, encodedSize(video(1920, 1080, rotation = 90)))
        assertEquals(640 to 360, encodedSize(video(641, 361)))
    }

    @Test
    fun initErrorIsHeldUntilSetListener() {
        // An audio-only format leaves the extractor without a video track, so start fails before
        // any listener is set.
        val transcoder = start(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2))
        transcoder.setListener(listener)
        // The error raised in start arrives only once setListener is called.
        assertEquals("No video track found in extractor", errors.poll(5, TimeUnit.SECONDS))
        transcoder.release()
    }

    @Test
    fun tenSecondsWithoutEncoderOutputEndsWithError() {
        // The video has no samples: the decoder ends at once and the encoder never outputs a frame.
        val transcoder = start(video(1280, 720))
        transcoder.setListener(listener)
        assertNotNull(encoderFormats.poll(5, TimeUnit.SECONDS))
        // Gives the transcoder's thread time to run, so an error raised early would be in the
        // queue before the empty check.
        Thread.sleep(200)
        assertTrue(errors.isEmpty())
        // Moves the simulated clock 11 seconds, past the ten-second limit the test name states.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11))
        val error = errors.poll(5, TimeUnit.SECONDS)
        transcoder.release()
        assertTrue("got $error", error?.startsWith("Video encoder stuck: no output for") == true)
    }
}
