package at.orf.videoplayer.loader.tvthek

import at.orf.tvthekapi.models.TVthekSources
import at.orf.tvthekapi.models.VideoSource

/**
 * Matched case-insensitively as a substring, so keys like "qxa" or "QXA_HD" also match.
 */
const val QXA_QUALITY_KEY = "QXA"

/**
 * Get the URL of the source with the quality key "QXA" from the TVthekSources object
 * @return The URL of the source with the quality key "QXA" or null if there is no such source
 */
fun TVthekSources.getVideoUrlFromSource(): String? {
    // Takes the first DASH source whose quality key contains QXA; a null list or null key gives no
    // match.
    val qxaSource = dash?.find { (it.qualityKey?.contains(QXA_QUALITY_KEY, true) == true) }
    return qxaSource?.src
}

/**
 * Get the source with the quality key "QXA" from the TVthekSources object
 * @return The source with the quality key "QXA" or null if there is no such source
 */
fun TVthekSources.getSource(): VideoSource? {
    // Same match as getVideoUrlFromSource, so both return data from the same source.
    val qxaSource = dash?.find { (it.qualityKey?.contains(QXA_QUALITY_KEY, true) == true) }
    return qxaSource
}
