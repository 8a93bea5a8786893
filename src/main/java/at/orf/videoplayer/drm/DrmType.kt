package at.orf.videoplayer.drm

import kotlinx.serialization.Serializable

/**
 * Sealed, so the `when` in createLicenseUrl stays exhaustive without an else branch.
 */
@Serializable
public sealed interface DrmType {
    public data object Standard : DrmType
    public data object Multikey : DrmType
    public data object Timeshift : DrmType

    @Serializable
    public data class Custom(val customBrandGuid: String) : DrmType
}
