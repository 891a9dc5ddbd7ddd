package media

import android.media.MediaFormat
import app.transcode.EncodedFrame

/** Receives the transcoder's output on its thread: the encoder format first, then the frames. */
interface TranscodeListener {
    fun onError(message: String)

    fun onFormatChanged(format: MediaFormat)

    /** The last frame has endOfStream set. */
    fun onFrame(frame: EncodedFrame)
}
