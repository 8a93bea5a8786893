package at.orf.tvthekapi.models.traits

import at.orf.tvthekapi.models.TVthekSpriteSources

/**
 * Sealed, so only types in this module can implement it.
 */
sealed interface TVthekSpriteSourceInfo {
    val spriteSources: TVthekSpriteSources
}
