package at.orf.videoplayer.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Resolves [T] from the video player's own Koin context on first access, so a component can be
 * created before [VideoPlayerKoinContext.initialize] as long as it reads the value afterwards.
 */
inline fun <reified T : Any> VideoPlayerKoinComponent.videoPlayerInject(): Lazy<T> =
    lazy { VideoPlayerKoinContext.get<T>() }

/**
 * Resolves [T] from the video player's Koin context once per composition.
 */
@Composable
inline fun <reified T : Any> rememberVideoPlayerInject(): T =
    remember { VideoPlayerKoinContext.get<T>() }
