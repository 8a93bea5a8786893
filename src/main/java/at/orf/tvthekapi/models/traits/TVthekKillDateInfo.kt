package at.orf.tvthekapi.models.traits

import kotlinx.datetime.LocalDateTime

/**
 * Sealed, so only types in this module can implement it.
 */
sealed interface TVthekKillDateInfo {
    val killdate: LocalDateTime
    val killdateExtern: LocalDateTime
}
