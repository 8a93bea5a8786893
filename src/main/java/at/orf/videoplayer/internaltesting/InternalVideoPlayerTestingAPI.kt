package at.orf.videoplayer.internaltesting

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * This annotation marks [InternalTestingConfiguration] and VideoPlayerConfiguration methods that are only for use in OTHER in-house apps.
 * You should not use this. They may change without notice or cause incompatibilities.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class InternalVideoPlayerTestingAPI
