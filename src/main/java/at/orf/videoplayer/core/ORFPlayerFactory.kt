/*
 * Builds Bitmovin players for a given player id, combining audio-focus handling, disabled
 * chunkless HLS preparation, analytics settings from the Koin-provided AnalyticsService and a
 * bitrate cap chosen from the device's Widevine HDCP level. The HDCP check opens a Widevine
 * MediaDrm and reads the connected level directly on Android P and later, or maps the maxHdcpLevel
 * property string to the same integer scale on older versions. Any level not treated as protected,
 * or a device without Widevine, leaves the 2 Mbps video cap in place.
 */
package at.orf.videoplayer.core

import android.content.Context
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build

import androidx.media3.common.C

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.analytics.AnalyticsService
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.e

import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import com.bitmovin.player.api.media.AdaptationConfig

object ORFPlayerFactory {
    /**
     * The playerId is passed only to the analytics config, so players created with different ids
     * are reported separately.
     */
    fun create(context: Context, playerId: String): Player {
        val analyticsConfig = VideoPlayerKoinContext.koin.get<AnalyticsService>()
            .createConfig(playerId = playerId)
        return Player(
            context = context,
            playerConfig = PlayerConfig(
                playbackConfig = PlaybackConfig(
                    handleAudioFocus = true
                ),
                adaptationConfig = createPlayerAdaptionConfig(),
                tweaksConfig = TweaksConfig(
                    allowChunklessPreparationForHls = false
                ),
            ),
            analyticsConfig = analyticsConfig,
        )
    }

    /**
     * Creates a new AdaptationConfig for the Player.config which sets the
     * maxSelectableBitrate depending on the maximum HDCP level supported by the devices hardware.
     * For not fully protected sources, the bitrate will be limited to 2Mbps.
     */
    private fun createPlayerAdaptionConfig(): AdaptationConfig {
        val logger = VideoPlayerKoinContext.koin.get<ORFVideoPlayerLogger>()
        // Starts unprotected so that both an unrecognised level and a missing Widevine scheme end
        // up with the bitrate cap.
        var secure = false
        try {
            val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            // connectedHdcpLevel returns the MediaDrm HDCP constants, so the older-API path must
            // produce the same integers through fetchHDCPLevelInt for the when below to treat both
            // paths alike.
            val level: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm.connectedHdcpLevel
            } else {
                val maxHdcpLevelString = mediaDrm.getPropertyString("maxHdcpLevel")
                fetchHDCPLevelInt(maxHdcpLevelString)
            }

            // Levels with no branch here, such as 1 for HDCP_NONE or 0 for unknown, leave secure
            // false; for example, a reported "HDCP_NONE" maps to 1 and the player is capped at
            // 2,000,000 bps.
            when (level) {
                Int.MAX_VALUE -> {
                    logger.d("No digital output - implicitly secure")
                    secure = true
                }
                2 -> {
                    logger.d("HDCP V1 - Secure for HD but not 4k")
                    secure = true
                }
                3, 4, 5, 6 -> {
                    logger.d("HDCP V2 - Secure for HD and 4k")
                    secure = true
                }
            }
            logger.d("level: $level")
        } catch (exception: UnsupportedSchemeException) {
            logger.e("Widevine is not supported on this device")
        }

        val builder = AdaptationConfig.Builder()
        // When secure is true the builder is left at its defaults, so no maximum video bitrate is
        // set.
        if (!secure) {
            builder.maxSelectableVideoBitrate = 2_000_000
        }
        return builder.build()
    }

    /**
     * Translates an HDCP level string to an Int of the appropriate HDCP level.
     *
     * @param hdcpString The HDCP level string to parse.
     *
     * @return The HDCP level integer.
     */
    private fun fetchHDCPLevelInt(hdcpString: String): Int {
        // Strings outside this table map to 0, which the caller does not treat as protected;
        // "HDCP-1" and "HDCP-1.x" both map to 2.
        return when (hdcpString) {
            "No digital output" -> Int.MAX_VALUE
            "HDCP_NONE" -> 1
            "HDCP-1.x" -> 2
            "HDCP-2" -> 3
            "HDCP-2.1" -> 4
            "HDCP-2.2" -> 5
            "HDCP-2.3" -> 6
            "Unprotected" -> -1
            "HDCP-1" -> 2
            else -> 0
        }
    }
}
