package at.orf.videoplayer.model

/*
 * Possible use cases:
 * 1) Play a video on default mode (DEFAULT)
 *  - user presses play button
 *
 *
 * 2) Go from default to fullscreen (FULLSCREEN)
 *  - user presses fullscreen button
 *
 * 3) Go from fullscreen to default (DEFAULT)
 *  - user presses back button
 *
 * 4) Pause video playback in default mode (DEFAULT)
 *  - user presses pause button
 *
 *
 * 5) Switch from default mode to PIP in same view (PICTURE_IN_PICTURE)
 *  - user press home button while playing the video on full screen
 *
 *
 * 6) Switch from default mode to PIP overlay on top of other apps
 *  - user press home button while playing the video on fullscreen
 *
 * 7) Return to Default player from PIP in same view
 * - the app is reopened and onStop not called
 *
 * 7a) maybe change to fullscreen
 *
 * 9) Return to Default from PIP overlay
 * - the app is reopened
 *
 * Cases not handled:
 * - Return from fullscreen to PIP
 * - Return from DEFAULT to PIP
 *
 */
enum class VideoPlayerUiState {
    /**
     * These three values are the states named in the use cases above; moving from fullscreen or
     * default back into picture-in-picture is not handled.
     */
    DEFAULT,
    PICTURE_IN_PICTURE,
    FULLSCREEN,
}
