package app.transcode

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.view.Surface
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * A decoded picture on [surface]'s texture. [bufferIndex] is the decoder's output buffer index
 * plus one, so 0 marks a frame that is not drawn (dropped, or the empty end-of-stream buffer).
 */
data class VideoFrame(
    val bufferIndex: Int,
    val presentationUs: Long,
    val surface: DecoderSurface,
    val endOfStream: Boolean
)

/**
 * Extractor to decoder to texture: advance feeds one sample to the decoder, next takes one decoded
 * picture out and puts it on the texture that the encoder draws from.
 */
class DecoderChain {
    private var extractor: MediaExtractor? = null
    private var decoder: MediaCodec? = null
    private var surface: DecoderSurface? = null
    private val bufferInfo = MediaCodec.BufferInfo()
    private var inputDone = false
    private var outputDone = false

    /** Runs after the encoder is configured: the texture is made in its current EGL context. */
    fun configure(extractor: MediaExtractor, track: Int) {
        val format = extractor.getTrackFormat(track)
        val output = DecoderSurface().also { surface = it }
        this.extractor = extractor
        val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        decoder = codec
        codec.configure(format, output.surface, null, 0)
        codec.start()
    }

    /** Feeds one sample, or the end of the stream, to the decoder; false when it took nothing. */
    fun advance(): Boolean {
        val codec = decoder ?: return false
        val source = extractor ?: return false
        if (inputDone) return false
        val index = codec.dequeueInputBuffer(0)
        if (index < 0) return false
        val size = source.readSampleData(codec.getInputBuffer(index)!!, 0)
        if (size < 0) {
            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            inputDone = true
        } else {
            codec.queueInputBuffer(index, 0, size, source.sampleTime, 0)
            source.advance()
        }
        return true
    }

    /** The next decoded picture, already on the texture, or null when none is ready. */
    fun next(): VideoFrame? {
        val codec = decoder ?: return null
        val output = surface ?: return null
        if (outputDone) return null
        val index = codec.dequeueOutputBuffer(bufferInfo, 0)
        if (index < 0) return null
        val render = bufferInfo.size > 0
        codec.releaseOutputBuffer(index, render)
        if (render) output.awaitImage()
        outputDone = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
        return VideoFrame(if (render) index + 1 else 0, bufferInfo.presentationTimeUs, output, outputDone)
    }

    fun release() {
        decoder?.let { codec ->
            runCatching { codec.stop() }
            runCatching { codec.release() }
        }
        decoder = null
        surface?.release()
        surface = null
    }
}

/** The external texture the decoder renders into, with its SurfaceTexture and Surface. */
class DecoderSurface : SurfaceTexture.OnFrameAvailableListener {
    val textureId: Int
    val transform = FloatArray(16)
    val surface: Surface
    private val surfaceTexture: SurfaceTexture
    private val imageAvailable = Semaphore(0)

    init {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        textureId = ids[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        surfaceTexture = SurfaceTexture(textureId)
        // Not on the transcode thread's looper: that thread blocks in awaitImage.
        surfaceTexture.setOnFrameAvailableListener(this, Handler(Looper.getMainLooper()))
        surface = Surface(surfaceTexture)
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        imageAvailable.release()
    }

    /** Waits for the rendered picture and latches it into the texture. */
    fun awaitImage() {
        if (!imageAvailable.tryAcquire(FRAME_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            error("Decoded frame did not arrive within ${FRAME_TIMEOUT_MS}ms")
        }
        surfaceTexture.updateTexImage()
        surfaceTexture.getTransformMatrix(transform)
    }

    fun release() {
        surface.release()
        surfaceTexture.release()
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
    }

    private companion object {
        const val FRAME_TIMEOUT_MS = 2500L
    }
}
