/*
 * Builds a Widevine license-acquisition URL from a DRM token and a brand GUID chosen by DRM type;
 * without a token it returns null.
 */
package at.orf.videoplayer.drm

private const val multikeyBrandGuid = "YOUR_MULTIKEY_BRAND_GUID"
private const val standardBrandGuid = "YOUR_STANDARD_BRAND_GUID"
private const val timeshiftBrandGuid = "YOUR_TIMESHIFT_BRAND_GUID"

public fun createLicenseUrl(
    drmToken: String?,
    drmType: DrmType,
): String? {
    if (drmToken == null) {
        // No need for a license url without a token
        return null
    }
    // This is exhaustive over the sealed DrmType, so adding a new variant fails compilation here
    // until it is mapped.
    val brandGuid = when (drmType) {
        DrmType.Standard -> standardBrandGuid
        DrmType.Multikey -> multikeyBrandGuid
        DrmType.Timeshift -> timeshiftBrandGuid
        is DrmType.Custom -> drmType.customBrandGuid
    }

    return "https://drm.player.example/acquire-license/widevine?BrandGuid=$brandGuid&userToken=$drmToken"
}
