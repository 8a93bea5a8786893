/*
 * Maps degrees to PORTRAIT near 0, LANDSCAPE near 90 or 270; other angles, such as 30, give
 * UNSPECIFIED.
 */
package at.orf.videoplayer.orientation

internal fun Int.degreesToOrientation(): VideoPlayerOrientation {
  if (this in 334..359 || this in 0..25) return VideoPlayerOrientation.PORTRAIT
  if (this in 65..115 || this in 245..295) return VideoPlayerOrientation.LANDSCAPE

  return VideoPlayerOrientation.UNSPECIFIED
}
