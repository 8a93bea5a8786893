/*
 * Carries a single loader option, the loadOegs flag, as an immutable value.
 */
package at.orf.videoplayer.loader

data class AccessibilityLoaderSettings(
    val loadOegs: Boolean,
)
