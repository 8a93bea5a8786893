/*
 * Builds Media3 DRM session managers for sources and shares them through the cache when a config
 * asks to keep sessions alive. The source-based getSessionManager chooses between a cached
 * manager, a fresh uncached one, or DRM_UNSUPPORTED, while the suspend overload always goes
 * through the cache. Both paths end in createManager, which picks a license callback by config
 * type, attaches the media DRM provider and applies tweak flags. Cache lookups and inserts from
 * both overloads share one mutex, so concurrent requests for an equal key build only one manager.
 */
package com.bitmovin.player.core.drm

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.MediaDrmCallback
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.NagraConnectConfig
import com.bitmovin.player.api.drm.PlayReadyConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.NetworkEngine
import com.bitmovin.player.core.R
import com.bitmovin.player.core.datasource.MetricsHttpDataSource
import com.bitmovin.player.core.deficiency.ErrorCategory
import com.bitmovin.player.core.deficiency.ErrorCategoryListener
import com.bitmovin.player.core.deficiency.SourceWarningMapper
import com.bitmovin.player.core.drm2.DrmLicenseUtil
import com.bitmovin.player.core.event.PlayerEventEmitter
import com.bitmovin.player.core.mediadrm.ClearKeyDrmCallback
import com.bitmovin.player.core.mediadrm.DrmManagerFactory
import com.bitmovin.player.core.mediadrm.ExoMediaDrmProvider
import com.bitmovin.player.core.mediadrm.FrameworkMediaDrmFactory
import com.bitmovin.player.core.playback.PlayerConfigService
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.source2.DownloadEvents
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DrmSessionManagerProvider(
    private val cache: DrmSessionManagerCache,
    private val context: Context,
    private val configService: PlayerConfigService,
    private val eventEmitter: PlayerEventEmitter,
    private val frameworkMediaDrmFactory: FrameworkMediaDrmFactory,
) : DrmSessionManagerFactory {

    private val mutex = Mutex()

    override fun getSessionManager(source: PlayerSource): DrmSessionManager {
        val drmConfig = source.config.drmConfig

        return when {
            // This overload is not suspend, so runBlocking holds the calling thread until the
            // mutex is free and the manager is found or built.
            drmConfig?.shouldKeepDrmSessionsAlive() == true -> {
                runBlocking {
                    getOrCreateManager(drmConfig) { buildSessionManager(source) }
                }
            }
            // Without keep-alive a new manager is built on each call and never stored in the
            // cache.
            drmConfig?.shouldKeepDrmSessionsAlive() == false -> {
                buildSessionManager(source)
            }
            else -> {
                // A null DRM config falls here and gets Media3's manager that supports no DRM
                // scheme.
                DrmSessionManager.DRM_UNSUPPORTED
            }
        }
    }

    /**
     * Unlike the source-based overload, this path ignores the keep-alive flag and always caches,
     * passes no offline DRM id, and uses the listeners and engine given by the caller.
     */
    override suspend fun getSessionManager(
        config: DrmConfig,
        listener: MetricsHttpDataSource.Listener,
        errorListener: ErrorCategoryListener,
        onError: (String) -> Unit,
        engine: NetworkEngine,
    ): DrmSessionManager {
        return getOrCreateManager(config) {
            createManager(
                drmConfig = config,
                offlineDrmId = null,
                listener,
                errorListener,
                onError,
                engine,
            )
        }
    }

    /**
     * Lookup and insert run under the same lock, so the duplicate check in cache.put cannot be hit
     * by two concurrent builds for one key. An info event reports whether a manager was reused,
     * and a new manager is wrapped in ReleasingDrmSessionManager so releaseAll can later release
     * the sessions it acquired.
     */
    private suspend fun getOrCreateManager(
        config: DrmConfig,
        buildManager: () -> DefaultDrmSessionManager,
    ): DrmSessionManager {
        return mutex.withLock {
            val drmSessionManager = cache.get(config)

            eventEmitter.emit(
                PlayerEvent.Info(
                    if (drmSessionManager != null) "Reusing DRM session."
                    else "No DRM session to reuse, creating new one.",
                ),
            )
            drmSessionManager
                ?: ReleasingDrmSessionManager(buildManager()).also { cache.put(config, it) }
        }
    }

    /**
     * Routes download metrics, DRM warnings and DRM errors to the source's own event emitter.
     * Offline sources pass their stored drmId, while other configs give null.
     */
    private fun buildSessionManager(source: PlayerSource): DefaultDrmSessionManager {
        return createManager(
            drmConfig = source.config.drmConfig,
            offlineDrmId = (source.config as? OfflineSourceConfig)?.drmId,
            listener = DownloadEvents.sourceDownloadFinishedCallback(source.eventEmitter),
            errorListener = { errorCategory, msg -> emitWarning(source, errorCategory, msg) },
            onError = { emitError(source, it) },
            engine = source.config.networkConfig.engine,
        )
    }

    /**
     * Null or unrecognised config types throw before the builder gets a UUID. This also lets
     * drmConfig be smart-cast to non-null when uuid is read below.
     */
    private fun createManager(
        drmConfig: DrmConfig?,
        offlineDrmId: ByteArray?,
        listener: MetricsHttpDataSource.Listener,
        errorListener: ErrorCategoryListener,
        onError: (String) -> Unit,
        engine: NetworkEngine,
    ): DefaultDrmSessionManager {
        // Remains null only if the when throws, so every build call receives a callback.
        var drmCallback: MediaDrmCallback? = null
        val builder: DefaultDrmSessionManager.Builder = DrmManagerFactory.Builder()
            .setEnableLicenseRenewRetry(configService.playerConfig.tweaksConfig.enableDrmLicenseRenewRetry)

        when (drmConfig) {
            is ClearKeyConfig -> drmCallback = ClearKeyDrmCallback(drmConfig)

            is WidevineConfig,
            is NagraConnectConfig,
            is PlayReadyConfig -> {
                val userAgent = Util.getUserAgent(
                    context,
                    context.getString(R.string.app_name),
                )
                // Widevine, Nagra Connect and PlayReady share one license callback that is built
                // from the config, the user agent, the metrics listener, the player config and the
                // network engine.
                drmCallback = DrmLicenseUtil.createDrmCallback(
                    drmConfig,
                    userAgent,
                    listener,
                    configService.playerConfig,
                    errorListener,
                    engine,
                )
            }

            else -> {
                // Null reaches this branch too, because it matches none of the type checks above.
                throw UnsupportedDrmException(1)
            }
        }

        // The config's UUID selects the DRM scheme, and the provider receives the same error
        // listener and onError callback used for this manager.
        builder.setUuidAndExoMediaDrmProvider(
            drmConfig.uuid,
            ExoMediaDrmProvider(
                errorListener = errorListener,
                onError = onError,
                drmConfig = drmConfig,
                frameworkMediaDrmFactory = frameworkMediaDrmFactory,
            ),
        )

        // If either tweak is set, clear video and audio tracks also go through DRM sessions
        // instead of playing without one.
        if (configService.playerConfig.tweaksConfig.useDrmSessionForClearPeriods ||
            configService.playerConfig.tweaksConfig.useDrmSessionForClearSources
        ) {
            builder.setUseDrmSessionsForClearContent(
                C.TRACK_TYPE_VIDEO,
                C.TRACK_TYPE_AUDIO,
            )
        }

        // Multi-session lets the manager hold separate sessions for different keys. When an
        // offline id is present, MODE_PLAYBACK with that id makes sessions restore the stored
        // offline license instead of requesting a new one.
        return builder.setMultiSession(true)
            .build(drmCallback).also { drmManager ->
                offlineDrmId?.let {
                    drmManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, it)
                    eventEmitter.emit(
                        PlayerEvent.Info(
                            message = "Using offline license key for playback.",
                        ),
                    )
                }
            }
    }

    /**
     * Turns the internal error category into a public source warning code, keeping the original
     * message.
     */
    private fun emitWarning(
        source: PlayerSource,
        errorCategory: ErrorCategory,
        message: String,
    ) {
        source.eventEmitter.emit(
            SourceEvent.Warning(
                warning = SourceWarningMapper.toSourceWarningCode(errorCategory),
                message = message,
            ),
        )
    }

    /**
     * Every error from this path carries DrmConfigurationFailed, whatever the message says.
     */
    private fun emitError(
        source: PlayerSource,
        message: String,
    ) {
        source.eventEmitter.emit(
            SourceEvent.Error(
                code = SourceErrorCode.DrmConfigurationFailed,
                message = message,
            ),
        )
    }
}
