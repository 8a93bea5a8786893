/*
 * Composable helper that keeps one ORFVideoPlayerState across recompositions and creates it only
 * on first composition.
 */
@file:JvmName("ORFVideoPlayerStateKt")

package at.orf.videoplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberORFVideoPlayerState(): ORFVideoPlayerState {
    return remember {
        ORFVideoPlayerState()
    }
}
