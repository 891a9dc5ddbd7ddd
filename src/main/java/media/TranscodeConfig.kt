package media

/**
 * What the video transcoder aims for: the shorter side is scaled down to [maxSize] (never up),
 * and the encoder runs at [bitrate] bits per second.
 */
data class TranscodeConfig(
    val maxSize: Int,
    val bitrate: Int
)
