/*
 * Marker for Int values that carry an ActivityInfo screen-orientation constant.
 */
package at.orf.videoplayer.util

@Retention(AnnotationRetention.BINARY)
public annotation class ScreenOrientation
