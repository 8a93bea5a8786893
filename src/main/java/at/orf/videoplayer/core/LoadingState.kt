/*
 * Models the player's loading progress as four states, one carrying the failure's Throwable.
 */
package at.orf.videoplayer.core

sealed interface LoadingState {
    data object ChangingSources: LoadingState
    data object Loading: LoadingState
    data class Error(val error: Throwable): LoadingState
    data object Loaded: LoadingState
}
