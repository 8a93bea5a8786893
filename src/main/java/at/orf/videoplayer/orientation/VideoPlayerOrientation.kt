/*
 * Orientation states returned by both the sensor-angle and Configuration mapping helpers.
 */
package at.orf.videoplayer.orientation

enum class VideoPlayerOrientation {
  PORTRAIT,
  LANDSCAPE,
  UNSPECIFIED
}
