/*
 * Extension helpers that get the DASH manifest from a timeline window, list a manifest's periods,
 * and convert media3 event messages to and from the API metadata types.
 */
package com.bitmovin.player.core.metadata

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Period
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.emsg.EventMessage as AndroidEventMessage

// Stateless utilities made for interacting with DASH-EMSG manifest data and converting between the internal
// and api-facing metadata sets.

fun Timeline.Window.toDashManifest(): DashManifest? = getDashManifest()

/**
 * Every entry is cast to the API EventMessage, so a Metadata holding any other entry type throws
 * ClassCastException.
 */
fun Metadata.getEventMessages(): List<EventMessage> {
    val eventMessages = mutableListOf<EventMessage>()
    for (i in 0 until length()) {
        eventMessages.add(get(i) as EventMessage)
    }
    return eventMessages
}

fun DashManifest.getPeriods(): List<Period> {
    return (0 until periodCount).map { getPeriod(it) }
}

/**
 * C.TIME_UNSET becomes a null duration, which the DASH schedule turns into 0.
 */
fun AndroidEventMessage.toMetadataEventMessage(): EventMessage {
    return EventMessage(
        schemeIdUri = schemeIdUri,
        value = value,
        durationMs = if (durationMs != C.TIME_UNSET) durationMs else null,
        id = id,
        messageData = messageData,
    )
}

private fun Timeline.Window.getDashManifest(): DashManifest? {
    // Null when the window has no manifest or the manifest is not DASH.
    return manifest as? DashManifest
}
