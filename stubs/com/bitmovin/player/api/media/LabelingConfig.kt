// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.media

import com.bitmovin.player.api.media.audio.AudioLabeler

/** How tracks are labelled in the UI. */
class LabelingConfig(
    var subtitleLabeler: Any? = null,
    var audioLabeler: AudioLabeler? = null,
)

/** Limits of the adaptive bitrate selection. */
class AdaptationConfig private constructor(val maxSelectableVideoBitrate: Int) {
    class Builder {
        var maxSelectableVideoBitrate: Int = Int.MAX_VALUE

        fun build() = AdaptationConfig(maxSelectableVideoBitrate)
    }
}
