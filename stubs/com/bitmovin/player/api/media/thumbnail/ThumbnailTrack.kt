// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.media.thumbnail

class ThumbnailTrack(val url: String)
