/*
 * Maps a TVthek element's right string to BroadcastingRights, with UNDEFINED when unmatched.
 */
package at.orf.videoplayer.model

import at.orf.tvthekapi.models.TVthekElement

fun TVthekElement.broadcastingRights(): BroadcastingRights {
    return BroadcastingRights.fromString(right)
}
