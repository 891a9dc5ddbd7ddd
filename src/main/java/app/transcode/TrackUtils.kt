package app.transcode

import android.media.MediaExtractor
import android.media.MediaFormat

object TrackUtils {

    /** Index of the first track whose mime type starts with [mimePrefix] ("video/"), or -1. */
    fun findTrack(extractor: MediaExtractor, mimePrefix: String): Int {
        for (index in 0 until extractor.trackCount) {
            val mime = extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)
            if (mime != null && mime.startsWith(mimePrefix)) return index
        }
        return -1
    }

    /** The integer under [key], or [default] when the format lacks it. Some files store it as a float. */
    fun getIntOr(format: MediaFormat, key: String, default: Int): Int {
        if (!format.containsKey(key)) return default
        return try {
            format.getInteger(key)
        } catch (e: ClassCastException) {
            format.getFloat(key).toInt()
        }
    }
}
