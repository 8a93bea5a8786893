// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.drm

/** DRM settings of a source. */
abstract class DrmConfig(val licenseUrl: String?)

class WidevineConfig(licenseUrl: String?) : DrmConfig(licenseUrl)
