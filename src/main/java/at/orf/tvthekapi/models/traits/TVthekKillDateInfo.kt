package at.orf.tvthekapi.models.traits

import kotlinx.datetime.LocalDateTime

/**
 * Not sealed: the models that implement it live in another package, which Kotlin forbids for sealed types.
 */
interface TVthekKillDateInfo {
    val killdate: LocalDateTime?
    val killdateExtern: LocalDateTime?
}
