package com.bitmovin.player.core.drm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a content protection system.
 */
@Serializable
@SerialName("com.bitmovin.player.drm.ContentProtectionSystem")
public enum class ContentProtectionSystem {
    /**
     * Widevine DRM protection system
     */
    @SerialName("widevine")
    Widevine,

    /**
     * Playready DRM protection system
     */
    @SerialName("playready")
    Playready,

    /**
     * ClearKey DRM protection system
     */
    @SerialName("clearkey")
    Clearkey
}
