/*
 * Gathers construction of the IMA integration objects behind one instance. Player-side classes are
 * built by passing the arguments straight to their constructors. IMA SDK objects come from
 * ImaSdkFactory, either its shared instance or its static container methods. The factory keeps no
 * state of its own.
 */
package com.bitmovin.player.core.ima

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.adplayer.AdPlayerWrapper
import com.bitmovin.player.core.ads.InternalAdConfig
import com.bitmovin.player.core.deficiency.PlayerEventEmitter
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.scope.CoroutineScopeProvider
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback2.PlaybackTimeProvider
import com.bitmovin.player.core.playback2.TimeService
import com.bitmovin.player.core.state.PlayerStore
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/**
 * Creates the IMA related components and IMA SDK objects.
 */
internal class ImaDependencyFactory {

    /**
     * Passes the ad player, an AdsPlaybackController and a warning callback to AdPlayerWrapper.
     * That controller starts its registered Initializer callbacks when content playback finishes.
     */
    fun createAdPlayer(
        videoAdPlayer: AdPlayer,
        imaMainContentObserver: AdsPlaybackController,
        onWarning: (String) -> Unit
    ) = AdPlayerWrapper(videoAdPlayer, imaMainContentObserver, onWarning)

    /**
     * adState and pendingCount belong to each instance, so only components handed the same sender
     * share ad state. An example is the ImaAdPlayer and the adapter built below.
     */
    fun createAdEventSender(eventEmitter: EventEmitter3, timeService: TimeService) =
        AdEventSender(eventEmitter, timeService)

    /**
     * Forwards every argument to ImaAdPlayer in the order received.
     */
    @Suppress("LongParameterList")
    fun createImaAdPlayer(
        videoAdPlayer: AdPlayer,
        store: PlayerStore,
        coroutineScope: CoroutineScopeProvider,
        eventEmitter: EventEmitter3,
        playerConfig: PlayerConfig,
        adConfig: InternalAdConfig,
        timeService: TimeService,
        playbackTimeProvider: PlaybackTimeProvider,
        playbackService: PlaybackService,
        adEventSender: AdEventSender,
        imaAdEventRelayProvider: AdsManagerProvider,
        imaAdsComponentsProvider: AdsManagerController
    ) = ImaAdPlayer(
        videoAdPlayer,
        store,
        coroutineScope,
        eventEmitter,
        playerConfig,
        adConfig,
        timeService,
        playbackTimeProvider,
        playbackService,
        adEventSender,
        imaAdEventRelayProvider,
        imaAdsComponentsProvider,
    )

    /**
     * Returns an ImaAdScheduler. The last two arguments are passed in swapped order, with the
     * loader controller before the coroutine scope. Keep this in mind when changing either
     * signature.
     */
    @Suppress("LongParameterList")
    fun createAdsManager(
        store: PlayerStore,
        eventEmitter: EventEmitter3,
        deficiencyService: PlayerEventEmitter,
        adConfig: InternalAdConfig,
        timeService: TimeService,
        adPlayer: AdPlayerWrapper,
        imaDependencyCreator: ImaDependencyFactory,
        group: ViewGroup?,
        adEventRelayProvider: AdsManagerProvider,
        imaAdsComponentsProvider: AdsManagerController,
        coroutineScope: CoroutineScopeProvider,
        imaAdLoaderProvider: AdsLoaderController,
    ) = ImaAdScheduler(
        store,
        eventEmitter,
        deficiencyService,
        adConfig,
        timeService,
        adPlayer,
        imaDependencyCreator,
        group,
        adEventRelayProvider,
        imaAdsComponentsProvider,
        imaAdLoaderProvider,
        coroutineScope,
    )

    /**
     * The concrete AdsProviderImpl is returned typed as the AdsProvider interface.
     */
    fun createAdsProvider(): AdsProvider = AdsProviderImpl()

    /**
     * Builds the adapter that feeds ad playback callbacks to the sender and calls the ad player's
     * content-pause and break-completion methods.
     */
    fun createAdPlayerBridge(imaAdPlayer: ImaAdPlayer, adEventSender: AdEventSender) =
        ImaAdPlayerAdapter(imaAdPlayer, adEventSender)

    /**
     * The loader is created from the shared ImaSdkFactory instance, bound to the given settings
     * and display container.
     */
    fun createAdsLoader(
        context: Context,
        imaSdkSettings: ImaSdkSettings,
        adDisplayContainer: AdDisplayContainer
    ): AdsLoader = ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings, adDisplayContainer)

    /**
     * Both display containers use static ImaSdkFactory methods rather than the shared instance.
     * The audio form takes a Context instead of a ViewGroup.
     */
    fun createAudioAdDisplayContainer(context: Context, adPlayer: VideoAdPlayer): AdDisplayContainer =
        ImaSdkFactory.createAudioAdDisplayContainer(context, adPlayer)

    fun createAdDisplayContainer(container: ViewGroup, adPlayer: VideoAdPlayer): AdDisplayContainer =
        ImaSdkFactory.createAdDisplayContainer(container, adPlayer)

    /**
     * A new settings object is fetched from the shared factory on each call and is left for the
     * caller to configure.
     */
    fun createAdsRenderingSettings(): AdsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()

    fun createCompanionAdSlot(): CompanionAdSlot = ImaSdkFactory.getInstance().createCompanionAdSlot()
}
