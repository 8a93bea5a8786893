/*
 * Wraps the marker list, which JSON stores under the key "markers".
 */
package at.orf.videoplayer.loader

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Markers(
    @SerialName("markers")
    val markersList: List<Marker>,
)
