package at.orf.videoplayer.core.util

import at.orf.videoplayer.MultiStoryMode
import at.orf.videoplayer.tracking.ENCRYPTED_ID_KEY
import com.bitmovin.player.api.Player
import kotlin.time.ExperimentalTime

/**
 * Seeks the player to the element with the given encrypted ID.
 * Depending on the story mode, performs the appropriate seek operation.
 *
 * @param multiStoryMode The multi-story mode configuration
 * @param encryptedId The encrypted ID of the element to seek to
 */
@OptIn(ExperimentalTime::class)
fun Player.seekToElementWithEncryptedId(
  multiStoryMode: MultiStoryMode?,
  encryptedId: String,
) {
  when (multiStoryMode) {
    is MultiStoryMode.GaplessStoryMode -> {
      // A missing marker list or an ID with no matching marker leaves the position unchanged.
      multiStoryMode.markers?.markersList
        ?.find { it.segmentEncryptedId == encryptedId }
        ?.let { marker ->
          seek(marker.time.inWholeMilliseconds / 1000.0)
        }
    }
    is MultiStoryMode.PlaylistStoryMode -> {
      val sources = (playlist.sources)
      val elementIndex = sources
        .map { it.config }
        .indexOfFirst { it.metadata?.get(ENCRYPTED_ID_KEY) == encryptedId }

      if (elementIndex != -1) {
        sources.getOrNull(elementIndex)?.let { element ->
          playlist.seek(element, 0.0)
        }
      }
    }
    // Without a story mode nothing is sought.
    null -> { /* Multi-story mode disabled */ }
  }
}
