/*
 * Exception whose message reports the content's rating and the configured age.
 */
package at.orf.videoplayer.exception

class AgeClassificationException(required: Int, configuredAge: Int) :
    ORFVideoPlayerException(
        "Age verification failed. Content rating: $required, configured age: $configuredAge"
    )
