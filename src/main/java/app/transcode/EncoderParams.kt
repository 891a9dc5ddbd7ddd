package app.transcode

/** Output size (both sides even) and bitrate the encoder is configured with. */
data class EncoderParams(
    val width: Int,
    val height: Int,
    val bitrate: Int
)
