package at.orf.tvthekapi.models.traits

import at.orf.tvthekapi.models.TVthekSpriteSources

/**
 * Not sealed: the models that implement it live in another package, which Kotlin forbids for sealed types.
 */
interface TVthekSpriteSourceInfo {
    val spriteSources: TVthekSpriteSources?
}
