package at.orf.videoplayer.core

/**
 * HTTP Basic credentials for the TVthek API; the network module sends them with every TVthek
 * request.
 */
data class TVthekCredentials(
    val username: String,
    val password: String,
)
