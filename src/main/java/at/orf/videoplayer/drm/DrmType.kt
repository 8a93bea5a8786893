/*
 * Closed, serializable set of DRM variants: three fixed singleton kinds plus a custom case.
 */
package at.orf.videoplayer.drm

import kotlinx.serialization.Serializable

@Serializable
public sealed interface DrmType {
    @Serializable
    public data object Standard : DrmType
    @Serializable
    public data object Multikey : DrmType
    @Serializable
    public data object Timeshift : DrmType

    /**
     * Supplies its own brand GUID instead of a built-in one.
     */
    @Serializable
    public data class Custom(val customBrandGuid: String) : DrmType
}
