// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.advertising

enum class AdSourceType { Bitmovin, Ima, Progressive, Unknown }

class AdSource(val type: AdSourceType, val tag: String)

/** An ad break at [position] ("pre", "post", or a time), with its sources in order of preference. */
class AdItem(val position: String = "pre", val sources: Array<AdSource>)
