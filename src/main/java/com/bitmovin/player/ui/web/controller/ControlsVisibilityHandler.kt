/*
 * Works out whether the web UI controls should be shown and pushes each change to the
 * setControlsVisibility callback. Two flags feed the result: a visible flag set by player and ad
 * events or by callers, and a hidden flag set only by callers. They combine as visible and not
 * hidden. Events arrive through whichever emitter was last set, and dispose detaches the emitter
 * and cancels the main scope that runs the collector.
 */
package com.bitmovin.player.ui.web.controller

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.createMainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ControlsVisibilityHandler(
    parentCoroutineScope: BitmovinCoroutineScope,
    emitter: EventEmitter?,
    private val setControlsVisibility: suspend (Boolean) -> Unit,
    controlsVisible: Boolean = true,
    controlsHidden: Boolean = false
) : Disposable {

    /**
     * This is the emitter that holds the listeners now, kept so setEmitter can detach them before
     * attaching to a new one.
     */
    private var emitter: EventEmitter? = null

    private val controlsVisibleState = MutableStateFlow(controlsVisible)
    private val controlsHiddenState = MutableStateFlow(controlsHidden)

    private val scope = parentCoroutineScope.createMainScope("ControlsVisibilityHandler")

    /**
     * The flow is shared only while something collects it, and the init collector does. Until the
     * combined value arrives, the flow reads true whatever flags the constructor received.
     */
    val visibilityFlow: StateFlow<Boolean> = combine(controlsVisibleState, controlsHiddenState) { visible, hidden ->
        visible && !hidden
    }.stateIn(
        scope,
        SharingStarted.WhileSubscribed(),
        initialValue = true
    )

    /**
     * Used for both Active and AdBreakFinished, so either event makes the controls visible again.
     */
    private val onActiveListener: (Event) -> Unit = { controlsVisibleState.update { true } }
    private val onAdBreakStartedListener = { event: PlayerEvent.AdBreakStarted ->
        controlsVisibleState.update {
            // Visibility for an ad break is decided from its first ad only, and an empty or
            // missing list passes null to the policy.
            AdControlsPolicy.controlsVisibleFor(event.adBreak?.ads?.firstOrNull())
        }
    }
    private val onAdStartedListener = { event: PlayerEvent.AdStarted ->
        controlsVisibleState.update {
            AdControlsPolicy.controlsVisibleFor(event.ad)
        }
    }

    /**
     * Properties initialise in declaration order, so this block must stay below the listeners,
     * scope and visibilityFlow that it uses.
     */
    init {
        setEmitter(emitter)
        scope.launch {
            visibilityFlow.collect { visible -> setControlsVisibility(visible) }
        }
    }

    /**
     * Old listeners are removed before new ones are added, so switching emitters never leaves
     * handlers on both. Passing null simply detaches.
     */
    fun setEmitter(emitter: EventEmitter?) {
        this.emitter?.let { unregisterListeners(it) }

        emitter?.let { registerListeners(it) }

        this.emitter = emitter
    }

    override fun dispose() {
        // Detaching comes first so that no event can update state after the scope and its
        // collector are cancelled.
        setEmitter(null)
        scope.cancel()
    }

    fun setControlsVisible(controlsVisible: Boolean) {
        controlsVisibleState.update { controlsVisible }
    }

    /**
     * Hidden overrides visible: with hidden set to true, the result stays false even after an
     * Active event sets visible to true.
     */
    fun setControlsHidden(controlsHidden: Boolean) {
        controlsHiddenState.update { controlsHidden }
    }

    private fun registerListeners(emitter: EventEmitter) {
        emitter.on(PlayerEvent.Active::class, onActiveListener)
        emitter.on(PlayerEvent.AdBreakStarted::class, onAdBreakStartedListener)
        emitter.on(PlayerEvent.AdStarted::class, onAdStartedListener)
        emitter.on(PlayerEvent.AdBreakFinished::class, onActiveListener)
    }

    private fun unregisterListeners(emitter: EventEmitter) {
        emitter.off(onActiveListener)
        emitter.off(onAdBreakStartedListener)
        emitter.off(onAdStartedListener)
    }
}
