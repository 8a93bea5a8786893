/*
 * Orientation choice as either portrait or landscape, with landscape optionally reversed.
 */
package at.orf.videoplayer.util

public sealed interface Orientation {
    public data object Portrait : Orientation
    public data class Landscape(
        public val reversed: Boolean = false,
    ) : Orientation
}
