/*
 * Hosts the web player UI in a WebView and relays player and UI events to it as JavaScript calls.
 * Construction creates the WebView, adds it to the player view and builds the listener maps.
 * attachPlayer swaps player subscriptions, installs a new WebUiBridge as the "Android" JavaScript
 * interface and loads the bundled HTML page with CSS and JS locations as query parameters. Events
 * wait in pendingEvents until the page calls uiReady; they are then flushed in order, and later
 * ones go straight to fireEvent. WebView calls are posted through mainHandler, and release tears
 * down listeners, binding, WebView and bridge.
 */
package com.bitmovin.player.ui.web.controller

import android.content.Context
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.UiConfig.WebUi
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.ui.CustomMessageHandler
import com.bitmovin.player.ui.web.factory.UiComponentFactory
import com.bitmovin.player.ui.web.factory.WebUiFactory
import com.google.android.gms.cast.framework.CastContext
import java.util.Collections
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString

internal class WebUiManager(
    private val context: Context,
    private val userInterfaceApi: UserInterfaceApi,
    private val uiEventEmitter: InternalEventEmitter,
    private val parentCoroutineScope: BitmovinCoroutineScope,
    private val removeFromPlayerView: (View) -> Unit,
    private val addToPlayerView: (View) -> Unit,
    private val mainHandler: Handler,
    private val debugEnabled: Boolean,
) : WebUiCallbacks {

    /**
     * Compared by equality in attachPlayer to skip redundant re-attachment.
     */
    private var player: Player? = null
    private var webUiBridge: WebUiBridge? = null
    /**
     * Set only by the page's uiReady callback and cleared in release; it gates whether events are
     * sent or queued.
     */
    private var uiReady = false
    /**
     * Pixel offsets reported by the page through setUiSizes; uiTop and uiBottom subtract or add
     * them.
     */
    private var topOffset = 0.0
    private var bottomOffset = 0.0

    private val webUiEnvironment: UiComponentFactory = WebUiFactory.create()
    private var webView: WebView? = webUiEnvironment.createWebView(context)
    /**
     * Listener lambdas are kept per event class so the identical instances can later be passed to
     * off().
     */
    private val playerListeners: MutableMap<KClass<out Event>, (Event) -> Unit> = hashMapOf()
    private val emitterListeners: MutableMap<KClass<out Event>, (Event) -> Unit> = hashMapOf()
    /**
     * Besides being a synchronized list, it is locked explicitly in enqueueEvent and
     * flushPendingEvents, because their check-then-add and drain sequences must be atomic.
     */
    private val pendingEvents: MutableList<Event> = Collections.synchronizedList(mutableListOf())
    /**
     * These start empty and keep the last absolute URL across attachPlayer calls, since
     * applyUiConfig only overwrites them with absolute URLs.
     */
    private var jsLocation = ""
    private var cssLocation = ""
    private var supplementalCssLocation = ""
    /**
     * player is still null at this point, so the binding receives the real player later through
     * setEmitter in attachPlayer.
     */
    private val playerBinding = webUiEnvironment.createUiVisibilityController(
        parentCoroutineScope = parentCoroutineScope,
        player = player,
        updateUiVisibility = { setViewVisibility(visible = it) },
    )

    /**
     * Example: top 0, height 1080, bottomOffset 120 gives 960.0; with no WebView the result is
     * 0.0.
     */
    val uiBottom: Double
        get() = webView?.let { it.top + it.height - bottomOffset } ?: 0.0

    val uiTop: Double
        get() = webView?.let { it.top + topOffset } ?: 0.0

    val isVisible: Boolean
        get() = webView?.visibility == View.VISIBLE

    init {
        webView?.apply {
            background = null
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            if (EnvironmentUtil.isDebuggable) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            addToPlayerView(this)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
            }
            if (debugEnabled) {
                requestFocus()
            }
        }

        // Listener maps are built and UI-emitter listeners attached now; player listeners are
        // attached only once attachPlayer supplies a player.
        registerListeners()
        attachEmitterListeners()
    }

    fun requestUiSizes() {
        evaluateJs("requestUiSizes();")
    }

    /**
     * The exception is thrown inside the block posted to the main thread, not in the caller.
     */
    override fun onUiManagerInitializationError(error: String) = ThreadingUtil.runOnMainThread(mainHandler) {
        throw IllegalStateException("Initializing the Bitmovin Player UI failed. $error")
    }

    override fun onUnsupportedUiVersionDetected() = ThreadingUtil.runOnMainThread(mainHandler) {
        throw IllegalStateException("Unsupported Bitmovin Player UI used. Please use any Bitmovin Player UI 3.x.")
    }

    override fun setUiSizes(topOffset: Double, bottomOffset: Double) {
        this.topOffset = topOffset
        this.bottomOffset = bottomOffset
    }

    override fun uiReady() {
        // The flag must be set before flushing, because flushPendingEvents returns early while it
        // is false.
        uiReady = true
        flushPendingEvents()
        requestUiSizes()
    }

    fun attachPlayer(player: Player?, uiConfig: WebUi) {
        // An identical player returns early, so uiConfig is not reapplied and the page is not
        // reloaded.
        if (this.player == player) return

        detachPlayerListeners()
        this.player = player
        playerBinding.setEmitter(player)
        player?.let {
            attachPlayerListeners()

            // A player that is already casting gets a synthesized CastStarted, falling back to
            // "remote device" when no session name is found.
            if (it.isCasting) {
                val activeSessionName = CastContext
                    .getSharedInstance(context)
                    .sessionManager
                    .currentCastSession
                    ?.castDevice
                    ?.friendlyName
                    ?: "remote device"
                val castStartedEvent = PlayerEvent.CastStarted(activeSessionName)
                enqueueEvent(castStartedEvent)
            }
        }

        // This also runs with a null player; createBridge then returns null, and the old "Android"
        // bridge is disposed and removed.
        applyUiConfig(uiConfig)
    }

    fun setOverlayVisible(visible: Boolean) {
        playerBinding.setControlsVisible(visible)
    }

    fun setPosterEnabled(hidden: Boolean) {
        playerBinding.setControlsHidden(hidden)
    }

    private suspend fun setViewVisibility(visible: Boolean) {
        // The visibility change is switched onto the main dispatcher.
        withContext(Dispatchers.Main) {
            webView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun release() {
        // Listeners come off before teardown, and uiReady is cleared so any later event is queued
        // rather than sent to a destroyed view.
        detachPlayerListeners()
        detachEmitterListeners()

        uiReady = false

        playerBinding.dispose()

        webView?.let { webView ->
            removeFromPlayerView(webView)
            webView.destroy()
            this@WebUiManager.webView = null
        }

        webUiBridge?.dispose()
        webUiBridge = null

        jsLocation = ""
        cssLocation = ""
        supplementalCssLocation = ""
    }

    fun setCustomMessageHandler(handler: CustomMessageHandler?) {
        webView?.let { webView ->
            attachJavascriptInterface(webView, handler?.javascriptInterface, "BMPCustomMessageHandler")
            if (handler?.javascriptInterface != null) {
                handler.setWebView(webView)
            }
        }
    }

    private fun enqueueEvent(event: Event) {
        synchronized(pendingEvents) {
            // Queuing whenever the list is non-empty keeps order: a new event never overtakes ones
            // already waiting.
            if (!uiReady || pendingEvents.size > 0) {
                pendingEvents.add(event)
                return
            }
            sendEventToWebUi(event)
        }
    }

    private fun addListeners(
        listeners: MutableMap<KClass<out Event>, (Event) -> Unit>,
        events: List<KClass<out Event>>,
    ) {
        // Each class maps to its own lambda that forwards the event unchanged to enqueueEvent.
        listeners.putAll(
            events.associateWith { eventType ->
                { event: Event -> enqueueEvent(event) }
            },
        )
    }

    private fun applyUiConfig(ui: WebUi) {
        // A non-absolute value such as a relative path leaves the stored location unchanged,
        // including an empty one.
        ui.cssLocation.takeIf { WebUiUtils.isAbsoluteURL(it) }?.let { cssLocation = it }
        ui.supplementalCssLocation.takeIf { WebUiUtils.isAbsoluteURL(it) }?.let { supplementalCssLocation = it }
        ui.jsLocation.takeIf { WebUiUtils.isAbsoluteURL(it) }?.let { jsLocation = it }

        webView?.let { webView ->
            // Add modified parameters
            val modifiedUrl = "file:///android_asset/player-ui.html" +
                "?uicss=${WebUiUtils.encodeURIComponent(cssLocation)}" +
                "&uijs=${WebUiUtils.encodeURIComponent(jsLocation)}" +
                "&supplementaluicss=${WebUiUtils.encodeURIComponent(supplementalCssLocation)}"

            // The new bridge replaces and disposes the previous one inside
            // attachJavascriptInterface.
            val androidInterface = createBridge(ui)
            attachJavascriptInterface(webView, androidInterface, "Android")

            // loadUrl is posted to the main thread through mainHandler.
            ThreadingUtil.runOnMainThread(mainHandler) {
                webView.loadUrl(modifiedUrl)
            }
        }
    }

    private fun createBridge(ui: WebUi): WebUiBridge? {
        // Without a player there is no bridge, so the "Android" interface is removed.
        return player?.let {
            WebUiBridge(
                player = it,
                userInterfaceApi = userInterfaceApi,
                callbacks = this,
                emitter = it,
                parentCoroutineScope = parentCoroutineScope,
                playerEventAdapter = PlayerEventAdapter(it),
                uiConfig = ui,
            )
        }
    }

    private fun attachPlayerListeners() {
        player?.let {
            for ((event, listener) in playerListeners) {
                it.on(event, listener)
            }
        }
    }

    private fun detachPlayerListeners() {
        player?.let {
            for ((event, listener) in playerListeners) {
                it.off(event, listener)
            }
        }
    }

    private fun registerListeners() {
        this.playerListeners.clear()
        this.addListeners(playerListeners, WebUiUtils.playerEventClasses())
        // These assignments replace any generic entry for the three cast classes added just above.
        // A null deviceName becomes "remote device", keeping the original timestamp, and a
        // synthetic Ready event follows.
        this.playerListeners[PlayerEvent.CastStarted::class] = { event: Event ->
            var originalEvent: PlayerEvent.CastStarted = event as PlayerEvent.CastStarted
            if (originalEvent.deviceName == null) {
                originalEvent =
                    PlayerEvent.CastStarted("remote device").apply { timestamp = event.timestamp }
            }
            enqueueEvent(originalEvent)
            enqueueEvent(PlayerEvent.Ready())
        }
        // CastStopped is likewise followed by a synthetic Ready event.
        this.playerListeners[PlayerEvent.CastStopped::class] = { event: Event ->
            enqueueEvent(event)
            enqueueEvent(PlayerEvent.Ready())
        }
        // A missing device name in the cast payload is replaced through copies, keeping the
        // original timestamp.
        this.playerListeners[PlayerEvent.CastWaitingForDevice::class] = { event: Event ->
            var castWaitingForDeviceEvent = event
            val originalEvent = event as PlayerEvent.CastWaitingForDevice
            if (originalEvent.castPayload.deviceName == null) {
                castWaitingForDeviceEvent =
                    originalEvent
                        .copy(originalEvent.castPayload.copy(deviceName = "remote device"))
                        .apply { timestamp = event.timestamp }
            }
            enqueueEvent(castWaitingForDeviceEvent)
        }
        this.emitterListeners.clear()
        // UI-emitter events use only the generic enqueue handlers.
        addListeners(emitterListeners, WebUiUtils.uiEventClasses())
    }

    private fun attachEmitterListeners() {
        for ((event, listener) in emitterListeners) {
            uiEventEmitter.on(event, listener)
        }
    }

    private fun detachEmitterListeners() {
        for ((event, listener) in emitterListeners) {
            uiEventEmitter.off(event, listener)
        }
    }

    private fun flushPendingEvents() {
        synchronized(pendingEvents) {
            if (!uiReady) return
            // The queue is drained front to back under the lock, so no new event can slip in
            // mid-flush.
            while (pendingEvents.size > 0) {
                pendingEvents.removeAt(0)?.let {
                    sendEventToWebUi(it)
                }
            }
        }
    }

    private fun sendEventToWebUi(event: Event) {
        // The result has the form fireEvent(<event name>, <URI-encoded JSON>); orEmpty substitutes
        // for null name or encoding results.
        val eventString = JsonConverter.webUi.encodeToString(event)
        val eventType = WebUiUtils.orEmpty(WebUiUtils.eventName(event)) + ", "
        val escapedData = WebUiUtils.orEmpty(WebUiUtils.encodeURIComponent(eventString)) + ");"
        evaluateJs("fireEvent($eventType$escapedData")
    }

    private fun evaluateJs(jsScript: String) = ThreadingUtil.runOnMainThread(mainHandler) {
        // The field is read once into a local so the null check and the call see the same
        // instance.
        val webView = webView

        // We might not have a webView at this point in time as it might have been torn down already.
        if (webView == null) {
            // After release there is no WebView, so a general warning is emitted on the UI emitter
            // instead of running the script.
            val text = "Call could not be relayed to Web UI. No WebView available."
            val warning = PlayerEvent.Warning(
                PlayerWarningCode.General,
                text,
            )
            uiEventEmitter.emit(warning)
            return@runOnMainThread
        }

        webView.evaluateJavascript(jsScript, null)
    }

    private fun attachJavascriptInterface(view: WebView, obj: Any?, name: String) {
        // An existing interface under the name is always removed first, so a null obj simply
        // clears it.
        view.removeJavascriptInterface(name)

        // Special handling for when we attach a new `WebUiBridge` instance
        if ((obj == null || obj is WebUiBridge) && name == "Android") {
            webUiBridge?.dispose()
            webUiBridge = obj as? WebUiBridge
        }

        obj?.let {
            view.addJavascriptInterface(it, name)
        }
    }
}
