/*
 * Runs the block directly in the caller's coroutine, with no change of dispatcher.
 */
package at.orf.videoplayer

internal suspend fun runInMainScope(block: suspend () -> Unit) {
    block.invoke()
}
