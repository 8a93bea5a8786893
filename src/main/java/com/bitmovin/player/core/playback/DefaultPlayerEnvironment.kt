/*
 * Supplies the player's fixed environment facts through PlayerConfigService: SDK version, platform
 * and package names, a user agent built from the device type and platform version, the wrapping
 * framework integration, licensing settings and live buffer defaults. Most values are computed
 * once at construction. packageName, sdkVersion and liveMinTimeShiftBufferDepth are read again on
 * every access, so the last one always follows the current playerConfig. playlistOptions is the
 * only mutable member.
 */
package com.bitmovin.player.core.playback

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistOptions
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.integration.FlutterDetector
import com.bitmovin.player.core.integration.ReactNativeDetector

internal class DefaultPlayerEnvironment(
    private val context: Context,
    override val playerConfig: PlayerConfig,
) : PlayerConfigService {
    override val sdkVersion: String
        get() = "3.132.0"

    /**
     * detectDeviceType runs while the object is built, so context must already give access to the
     * package manager and system services; the result has the form "<deviceType>:<platform
     * version>".
     */
    override val userAgent: String = "${detectDeviceType()}:${EnvironmentUtil.getPlatformVersion()}"

    /**
     * The Fire TV feature is checked first, so a Fire TV reports "firetv" even though its UI mode
     * would also be television. A missing UiModeManager, or any mode other than television, car or
     * watch, yields "generic".
     */
    fun detectDeviceType(): String {
        if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
            return "firetv"
        }
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        val uiModeType = uiModeManager?.currentModeType

        return when {
            uiModeType == Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            uiModeType == Configuration.UI_MODE_TYPE_CAR -> "car"
            uiModeType == Configuration.UI_MODE_TYPE_WATCH -> "watch"
            else -> "generic"
        }
    }

    override val platformName: String = "android"

    override val packageName: String
        get() = context.applicationContext.packageName

    /**
     * Order decides the result: React Native wins over Flutter, and within each framework the
     * Bitmovin integration is checked before other integrations. Null when no framework is
     * detected. Evaluated once at construction.
     */
    override val integrationName: String? = when {
        ReactNativeDetector.isBitmovinIntegration() -> PLATFORM_NAME_RN
        ReactNativeDetector.isOtherIntegration() -> PLATFORM_NAME_RN_OTHER
        FlutterDetector.isBitmovinIntegration() -> PLATFORM_NAME_FLUTTER
        FlutterDetector.isOtherIntegration() -> PLATFORM_NAME_FLUTTER_OTHER
        else -> null
    }

    override val licenseUrl: String = "https://licensing.example/licensing"

    override val licenseTimeoutSeconds: Double = 30.0

    override val maxLicenseRetries: Int = 40000

    override val minLiveBufferSeconds: Double = 10.0

    /**
     * Not cached, so later changes to playerConfig's live settings are seen by every caller.
     */
    override val liveMinTimeShiftBufferDepth: Double
        get() = playerConfig.liveConfig.minTimeShiftBufferDepth

    override var playlistOptions: PlaylistOptions = PlaylistOptions()

    companion object {
        private const val PLATFORM_NAME_FLUTTER = "flutter-bitmovin"
        private const val PLATFORM_NAME_FLUTTER_OTHER = "flutter-other"
        private const val PLATFORM_NAME_RN = "react-native-bitmovin"
        private const val PLATFORM_NAME_RN_OTHER = "react-native-other"
    }
}
