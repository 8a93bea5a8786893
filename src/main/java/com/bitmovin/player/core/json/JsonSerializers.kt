/*
 * Builds and hands out four kotlinx.serialization Json instances, each with its own
 * SerializersModule: a full one for player and source events, configs, ads and metadata, and three
 * narrow ones for offline content, source configs and Cast source options. Each public getter goes
 * through a private accessor that reads a lazy property. That property's initializer calls a
 * create function, which runs the matching configure function inside the Json builder. All four
 * share the same settings: defaults are encoded, unknown keys are skipped, and subtype names go
 * under jvmType. Nothing is built until its getter is first called, and each instance is then
 * reused.
 */
package com.bitmovin.player.core.json

import android.graphics.Bitmap
import android.net.Uri

import com.bitmovin.player.api.BandwidthEstimationMode
import com.bitmovin.player.api.BandwidthMeterType
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdBreakConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.advertising.LinearAd
import com.bitmovin.player.api.advertising.LinearAdUiConfig
import com.bitmovin.player.api.advertising.OverlayAd
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.api.advertising.ima.ImaAdTagConfig
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.advertising.vast.VastAdData
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.decoder.DecoderConfig
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.ApicFrame
import com.bitmovin.player.api.metadata.id3.BinaryFrame
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import com.bitmovin.player.api.metadata.id3.CommentFrame
import com.bitmovin.player.api.metadata.id3.GeobFrame
import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.bitmovin.player.api.metadata.id3.PrivFrame
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.core.advertising.AdWithSources
import com.bitmovin.player.core.advertising.DefaultAdBreak
import com.bitmovin.player.core.advertising.DefaultAdConfig
import com.bitmovin.player.core.advertising.DefaultLinearAd
import com.bitmovin.player.core.advertising.DefaultOverlayAd
import com.bitmovin.player.core.ads2.BitmovinAdBreak
import com.bitmovin.player.core.ads2.MediaFileInfo
import com.bitmovin.player.core.ima.AdDataBase
import com.bitmovin.player.core.ima.ImaAdBreakConfigImpl
import com.bitmovin.player.core.ima.ScheduledImaAdBreak
import com.bitmovin.player.core.interstitial.HlsAd
import com.bitmovin.player.core.playback.MediaSourceBase
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.serialization.ActiveSerializer
import com.bitmovin.player.core.serialization.ApicFrameSerializer
import com.bitmovin.player.core.serialization.AdBreakFinishedSerializer
import com.bitmovin.player.core.serialization.AdBreakStartedSerializer
import com.bitmovin.player.core.serialization.AdErrorSerializer
import com.bitmovin.player.core.serialization.AdFinishedSerializer
import com.bitmovin.player.core.serialization.AdItemSerializer
import com.bitmovin.player.core.serialization.AdLinearityChangedSerializer
import com.bitmovin.player.core.serialization.AdManifestLoadSerializer
import com.bitmovin.player.core.serialization.AdManifestLoadedSerializer
import com.bitmovin.player.core.serialization.AdScheduledSerializer
import com.bitmovin.player.core.serialization.AdSkippedSerializer
import com.bitmovin.player.core.serialization.AdSourceSerializer
import com.bitmovin.player.core.serialization.AdStartedSerializer
import com.bitmovin.player.core.serialization.AdSurveySerializer
import com.bitmovin.player.core.serialization.AdSystemSerializer
import com.bitmovin.player.core.serialization.AdTagSerializer
import com.bitmovin.player.core.serialization.AdvertisingConfigSerializer
import com.bitmovin.player.core.serialization.AdvertiserSerializer
import com.bitmovin.player.core.serialization.AdaptationConfigSerializer
import com.bitmovin.player.core.serialization.AnalyticsLicenseDataSerializer
import com.bitmovin.player.core.serialization.AudioAddedSerializer
import com.bitmovin.player.core.serialization.AudioChangedSerializer
import com.bitmovin.player.core.serialization.AudioDownloadQualityChangedSerializer
import com.bitmovin.player.core.serialization.AudioPlaybackQualityChangedSerializer
import com.bitmovin.player.core.serialization.AudioQualitiesChangedSerializer
import com.bitmovin.player.core.serialization.AudioQualityAddedSerializer
import com.bitmovin.player.core.serialization.AudioQualityChangedSerializer
import com.bitmovin.player.core.serialization.AudioQualityRemovedSerializer
import com.bitmovin.player.core.serialization.AudioQualitySerializer
import com.bitmovin.player.core.serialization.AudioRemovedSerializer
import com.bitmovin.player.core.serialization.AudioTrackAddedSerializer
import com.bitmovin.player.core.serialization.AudioTrackChangedSerializer
import com.bitmovin.player.core.serialization.AudioTrackRemovedSerializer
import com.bitmovin.player.core.serialization.AudioTrackSerializer
import com.bitmovin.player.core.serialization.AudioTracksChangedEventSerializer
import com.bitmovin.player.core.serialization.BinaryFrameSerializer
import com.bitmovin.player.core.serialization.BitmapSerializer
import com.bitmovin.player.core.serialization.BufferConfigSerializer
import com.bitmovin.player.core.serialization.BufferMediaTypeConfigSerializer
import com.bitmovin.player.core.serialization.CastAvailableSerializer
import com.bitmovin.player.core.serialization.CastConfigSerializer
import com.bitmovin.player.core.serialization.CastPausedSerializer
import com.bitmovin.player.core.serialization.CastPayloadSerializer
import com.bitmovin.player.core.serialization.CastPlaybackFinishedSerializer
import com.bitmovin.player.core.serialization.CastPlayingSerializer
import com.bitmovin.player.core.serialization.CastStartSerializer
import com.bitmovin.player.core.serialization.CastStartedSerializer
import com.bitmovin.player.core.serialization.CastStoppedSerializer
import com.bitmovin.player.core.serialization.CastTimeUpdatedSerializer
import com.bitmovin.player.core.serialization.CastWaitingForDeviceSerializer
import com.bitmovin.player.core.serialization.ChapterFrameSerializer
import com.bitmovin.player.core.serialization.ChapterTocFrameSerializer
import com.bitmovin.player.core.serialization.CommentFrameSerializer
import com.bitmovin.player.core.serialization.CreativeSerializer
import com.bitmovin.player.core.serialization.CueEnterEventSerializer
import com.bitmovin.player.core.serialization.CueExitSerializer
import com.bitmovin.player.core.serialization.CustomLoadErrorSerializer
import com.bitmovin.player.core.serialization.DateRangeMetadataSerializer
import com.bitmovin.player.core.serialization.DecoderConfigSerializer
import com.bitmovin.player.core.serialization.DefaultAdBreakSerializer
import com.bitmovin.player.core.serialization.DefaultAdConfigSerializer
import com.bitmovin.player.core.serialization.DefaultBandwidthMeterSerializer
import com.bitmovin.player.core.serialization.DefaultImaAdBreakConfigSerializer
import com.bitmovin.player.core.serialization.DefaultImaAdBreakSerializer
import com.bitmovin.player.core.serialization.DefaultImaAdDataSerializer
import com.bitmovin.player.core.serialization.DefaultLinearAdSerializer
import com.bitmovin.player.core.serialization.DefaultOverlayAdSerializer
import com.bitmovin.player.core.serialization.DeviceNameSerializer
import com.bitmovin.player.core.serialization.DestroyEventSerializer
import com.bitmovin.player.core.serialization.DownloadFinishedSerializer
import com.bitmovin.player.core.serialization.DrmDataParsedSerializer
import com.bitmovin.player.core.serialization.DrmDataSerializer
import com.bitmovin.player.core.serialization.DroppedVideoFramesSerializer
import com.bitmovin.player.core.serialization.DurationChangedSerializer
import com.bitmovin.player.core.serialization.DvrWindowExceededSerializer
import com.bitmovin.player.core.serialization.ErrorEventSerializer
import com.bitmovin.player.core.serialization.EventMessageSerializer
import com.bitmovin.player.core.serialization.ExponentialWeightedAverageSerializer
import com.bitmovin.player.core.serialization.ExperimentalBandwidthMeterSerializer
import com.bitmovin.player.core.serialization.FullscreenDisabledSerializer
import com.bitmovin.player.core.serialization.FullscreenEnabledSerializer
import com.bitmovin.player.core.serialization.FullscreenEnterSerializer
import com.bitmovin.player.core.serialization.FullscreenExitSerializer
import com.bitmovin.player.core.serialization.GeobFrameSerializer
import com.bitmovin.player.core.serialization.HlsAdSerializer
import com.bitmovin.player.core.serialization.HttpStatusCodeSerializer
import com.bitmovin.player.core.serialization.ImpressionSerializer
import com.bitmovin.player.core.serialization.InactiveSerializer
import com.bitmovin.player.core.serialization.LicenseValidatedSerializer
import com.bitmovin.player.core.serialization.LicensingConfigSerializer
import com.bitmovin.player.core.serialization.LinearAdUiConfigSerializer
import com.bitmovin.player.core.serialization.LiveConfigSerializer
import com.bitmovin.player.core.serialization.LoadEventSerializer
import com.bitmovin.player.core.serialization.LowLatencyConfigSerializer
import com.bitmovin.player.core.serialization.LowLatencySynchronizationConfigSerializer
import com.bitmovin.player.core.serialization.MediaSerializer
import com.bitmovin.player.core.serialization.MediaTrackRoleSerializer
import com.bitmovin.player.core.serialization.MetadataEventSerializer
import com.bitmovin.player.core.serialization.MetadataParsedSerializer
import com.bitmovin.player.core.serialization.MetadataSerializer
import com.bitmovin.player.core.serialization.ModelNameSerializer
import com.bitmovin.player.core.serialization.OfflineContentSerializer
import com.bitmovin.player.core.serialization.OfflineSourceConfigSerializer
import com.bitmovin.player.core.serialization.PausedSerializer
import com.bitmovin.player.core.serialization.PictureInPictureAvailabilityChangedSerializer
import com.bitmovin.player.core.serialization.PictureInPictureEnterSerializer
import com.bitmovin.player.core.serialization.PictureInPictureExitEventSerializer
import com.bitmovin.player.core.serialization.PlayEventSerializer
import com.bitmovin.player.core.serialization.PlaybackConfigSerializer
import com.bitmovin.player.core.serialization.PlaybackFinishedSerializer
import com.bitmovin.player.core.serialization.PlayerConfigSerializer
import com.bitmovin.player.core.serialization.PlayerEventAdClickedSerializer
import com.bitmovin.player.core.serialization.PlayerEventAdQuartileSerializer
import com.bitmovin.player.core.serialization.PlayerEventMutedSerializer
import com.bitmovin.player.core.serialization.PlayerWarningSerializer
import com.bitmovin.player.core.serialization.PlayingSerializer
import com.bitmovin.player.core.serialization.PlaylistTransitionSerializer
import com.bitmovin.player.core.serialization.PrivFrameSerializer
import com.bitmovin.player.core.serialization.ReadySerializer
import com.bitmovin.player.core.serialization.RemoteControlConfigSerializer
import com.bitmovin.player.core.serialization.RenderFirstFrameSerializer
import com.bitmovin.player.core.serialization.ScalingModeChangedSerializer
import com.bitmovin.player.core.serialization.ScteMessageSerializer
import com.bitmovin.player.core.serialization.SeekEventSerializer
import com.bitmovin.player.core.serialization.SeekPositionSerializer
import com.bitmovin.player.core.serialization.SeekedSerializer
import com.bitmovin.player.core.serialization.SlidingPercentileSerializer
import com.bitmovin.player.core.serialization.SourceAddedSerializer
import com.bitmovin.player.core.serialization.SourceAdaptationConfigSerializer
import com.bitmovin.player.core.serialization.SourceConfigSerializer
import com.bitmovin.player.core.serialization.SourceErrorEventSerializer
import com.bitmovin.player.core.serialization.SourceLiveConfigSerializer
import com.bitmovin.player.core.serialization.SourceLoadedSerializer
import com.bitmovin.player.core.serialization.SourceNetworkConfigSerializer
import com.bitmovin.player.core.serialization.SourceRemovedSerializer
import com.bitmovin.player.core.serialization.SourceUnloadedSerializer
import com.bitmovin.player.core.serialization.SourceWarningSerializer
import com.bitmovin.player.core.serialization.StallEndedSerializer
import com.bitmovin.player.core.serialization.StallStartedSerializer
import com.bitmovin.player.core.serialization.StyleConfigSerializer
import com.bitmovin.player.core.serialization.SubtitleAddedSerializer
import com.bitmovin.player.core.serialization.SubtitleChangedSerializer
import com.bitmovin.player.core.serialization.SubtitleRemovedSerializer
import com.bitmovin.player.core.serialization.SubtitleTrackAddedSerializer
import com.bitmovin.player.core.serialization.SubtitleTrackChangedSerializer
import com.bitmovin.player.core.serialization.SubtitleTrackRemovedSerializer
import com.bitmovin.player.core.serialization.SubtitleTrackSerializer
import com.bitmovin.player.core.serialization.SubtitleTracksChangedEventSerializer
import com.bitmovin.player.core.serialization.SynchronizationConfigEntrySerializer
import com.bitmovin.player.core.serialization.TargetSynchronizationConfigSerializer
import com.bitmovin.player.core.serialization.TextInformationFrameSerializer
import com.bitmovin.player.core.serialization.ThumbnailSerializer
import com.bitmovin.player.core.serialization.ThumbnailTrackSerializer
import com.bitmovin.player.core.serialization.TimeChangedSerializer
import com.bitmovin.player.core.serialization.TimeShiftSerializer
import com.bitmovin.player.core.serialization.TimeShiftedSerializer
import com.bitmovin.player.core.serialization.TweaksConfigSerializer
import com.bitmovin.player.core.serialization.UniversalAdIdSerializer
import com.bitmovin.player.core.serialization.UnmutedSerializer
import com.bitmovin.player.core.serialization.UriSerializer
import com.bitmovin.player.core.serialization.UrlLinkFrameSerializer
import com.bitmovin.player.core.serialization.VastAdDataSerializer
import com.bitmovin.player.core.serialization.VideoDownloadQualityChangedSerializer
import com.bitmovin.player.core.serialization.VideoPlaybackQualityChangedSerializer
import com.bitmovin.player.core.serialization.VideoQualitiesChangedSerializer
import com.bitmovin.player.core.serialization.VideoQualityAddedSerializer
import com.bitmovin.player.core.serialization.VideoQualityChangedSerializer
import com.bitmovin.player.core.serialization.VideoQualityRemovedSerializer
import com.bitmovin.player.core.serialization.VideoQualitySerializer
import com.bitmovin.player.core.serialization.VideoSizeChangedSerializer
import com.bitmovin.player.core.serialization.ViewingDirectionSerializer
import com.bitmovin.player.core.serialization.VrConfigSerializer
import com.bitmovin.player.core.serialization.VrStereoChangedEventSerializer
import com.bitmovin.player.core.serialization.VrViewingDirectionChangeSerializer
import com.bitmovin.player.core.serialization.VrViewingDirectionChangedSerializer
import com.bitmovin.player.core.serialization.VrViewingWindowConfigSerializer
import com.bitmovin.player.core.serialization.CafSourceOptionsSerializer
import com.bitmovin.player.offline.OfflineContent

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

/**
 * A collection of [Json] objects and functions to configure them.
 */
object JsonSerializers {

    /**
     * The complete [Json] object with all serializers registered.
     */
    private val full by lazy { createFullJson() }

    /**
     * A [Json] object with only the serializers registered that are needed for [OfflineContent].
     */
    private val offline by lazy { createOfflineJson() }

    /**
     * A [Json] object with only the serializers registered that are needed for [SourceConfig].
     */
    private val source by lazy { createSourceJson() }

    /**
     * A [Json] object with only the serializers registered that are needed for [CafSourceOptions].
     */
    private val caf by lazy { createCafJson() }

    /**
     * Gets a [Json] object with only the serializers registered that are needed for [CafSourceOptions].
     *
     * @return The [Json] instance.
     */
    @JvmStatic
    fun getCafJson(): Json {
        // Reads the caf lazy property through a private accessor. The first call builds the
        // instance via createCafJson, and every later call returns that same object. Its module
        // holds a single contextual entry, for CafSourceOptions. None of the other three instances
        // registers that type, so Cast source options have to be handled with this instance.
        return getCafJsonInstance()
    }

    /**
     * Gets a [Json] object with only the serializers registered that are needed for [SourceConfig].
     *
     * @return The [Json] instance.
     */
    @JvmStatic
    fun getSourceJson(): Json {
        // Returns the shared source instance, built on first use. Its module has contextual
        // entries for SourceConfig, OfflineSourceConfig and several nested config and track types.
        // It also links the polymorphic SourceConfig base to OfflineSourceConfig as its only
        // subtype. The full instance registers every one of these entries with the same serializer
        // objects and the same three flags. So JSON written here for those types can be read back
        // by the full instance.
        return getSourceJsonInstance()
    }

    /**
     * Gets a [Json] object with only the serializers registered that are needed for [OfflineContent].
     *
     * @return The [Json] instance.
     */
    @JvmStatic
    fun getOfflineJson(): Json {
        // Returns the shared offline instance, built on first use. Only this module registers
        // OfflineContent; neither the full nor the source module has an entry for it. Compared
        // with the source module it has no contextual entries for SourceLiveConfig,
        // TargetSynchronizationConfig, SourceNetworkConfig, SourceAdaptationConfig or
        // SubtitleTrack. A value of those types that depends on contextual lookup can only be
        // resolved by an instance that registers it.
        return getOfflineJsonInstance()
    }

    /**
     * A completed [Json] object with all serializers for Bitmovin types registered,
     * where [encodeDefaults] and [ignoreUnknownKeys] are `true`.
     */
    @JvmStatic
    fun getFullJson(): Json {
        // Unlike the other getters, this one reads the lazy property directly. Building it is the
        // costliest step in this object: the module registers well over a hundred contextual
        // entries plus the polymorphic tables for events, ads, metadata and configs. The first
        // call pays that cost, and later calls return the same instance. If building throws, the
        // lazy delegate stores nothing, and the next call runs the initializer again.
        return full
    }

    /**
     * Called only from the caf lazy initializer, so it runs once per process unless that first run
     * throws.
     */
    private fun createCafJson(): Json {
        // The Json builder function starts from the library defaults and lets the block change
        // them. It then freezes the result into an immutable instance that can be shared across
        // threads. Any setting the configure function leaves alone keeps its default.
        return Json {
            // Here this is the JsonBuilder. The configure function changes it in place and returns
            // nothing, so all configuration has to happen before the block ends.
            configureCafJson(this)
        }
    }

    /**
     * Reading the caf field here is what triggers construction on first use. Callers never see the
     * lazy delegate itself, only the finished Json.
     */
    private fun getCafJsonInstance(): Json {
        return caf
    }

    /**
     * Same pattern as the caf accessor. The source field is constructed once and then cached for
     * the life of the process, because the enclosing object is a singleton.
     */
    private fun getSourceJsonInstance(): Json {
        return source
    }

    /**
     * The by lazy delegate runs in its default synchronized mode. If two threads call
     * getOfflineJson at the same time before the instance exists, they still end up sharing one
     * instance.
     */
    private fun getOfflineJsonInstance(): Json {
        return offline
    }

    /**
     * Called only from the source lazy initializer. The resulting instance is independent of the
     * others: its module is built fresh inside configureSourceJson, so registrations made here
     * never reach the full, offline or caf instances.
     */
    private fun createSourceJson(): Json {
        return Json {
            configureSourceJson(this)
        }
    }

    /**
     * Called only from the offline lazy initializer. It is built separately from the source
     * instance, even though the two register several of the same serializer objects.
     */
    private fun createOfflineJson(): Json {
        return Json {
            configureOfflineJson(this)
        }
    }

    /**
     * Called only from the full lazy initializer. Constructing the Json checks the module's
     * polymorphic serializers against the chosen discriminator. A bad registration therefore
     * surfaces here, on the first call to getFullJson, and not when the object is loaded.
     */
    private fun createFullJson(): Json {
        return Json {
            configureFullJson(this)
        }
    }

    // Registers the subclass with its serializer under each of the given base classes.
    @Suppress("UNCHECKED_CAST")
    private fun registerPolymorphicSubclass(
        builder: SerializersModuleBuilder,
        subclass: KClass<*>,
        serializer: KSerializer<*>,
        vararg baseClasses: KClass<*>,
    ) {
        // Each base gets its own polymorphic block. Blocks for the same base within one module
        // merge into a single table, so a class can be added to a base through this helper and
        // also elsewhere. An empty list of base classes registers nothing and raises no error.
        baseClasses.forEach {
            // The cast to KClass<Any> lets one helper accept any subclass and base pair. The typed
            // polymorphic builder requires the subclass type to extend the base type, and erasing
            // both to Any removes that compile-time check. As a result, passing a subclass
            // together with a base it does not extend still compiles, and nothing in this function
            // checks the pairing.
            builder.polymorphic(it as KClass<Any>) {
                // The explicit this receiver makes clear that the builder's subclass method is
                // being called, not the parameter that shares its name. If a second class is
                // registered under the same base with the same serial name as an earlier one, the
                // module builder throws.
                this.subclass(subclass as KClass<Any>, serializer as KSerializer<Any>)
            }
        }
    }

    /**
     * Configures the module for source configs. SourceConfig and OfflineSourceConfig each get both
     * a contextual entry and a polymorphic link. The nested config and track types get contextual
     * entries only, so they are found by exact class and written without a jvmType key.
     */
    @Suppress("LongMethod")
    private fun configureSourceJson(json: JsonBuilder) {
        json.apply {
            // Assigning a freshly built module replaces the builder's default empty module. Only
            // the registrations listed in this block are known to this Json.
            serializersModule = SerializersModule {
                // A contextual entry is used when a property is marked @Contextual, or when a
                // serializer is looked up from this module by class. It serves exactly the
                // registered class and not its subtypes, which is why OfflineSourceConfig gets its
                // own entry on the next line.
                contextual(SourceConfig::class, SourceConfigSerializer)
                contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
                contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
                contextual(VrConfig::class, VrConfigSerializer)
                contextual(SourceLiveConfig::class, SourceLiveConfigSerializer)
                contextual(TargetSynchronizationConfig::class, TargetSynchronizationConfigSerializer)
                contextual(SourceNetworkConfig::class, SourceNetworkConfigSerializer)
                contextual(SourceAdaptationConfig::class, SourceAdaptationConfigSerializer)
                contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
                contextual(SubtitleTrack::class, SubtitleTrackSerializer)

                // When a value goes through SourceConfig's polymorphic serializer, an
                // OfflineSourceConfig is written with its serializer's serial name under jvmType,
                // and decoding dispatches on that name. Dispatch through this base knows no other
                // class, so any other runtime type fails polymorphic serialization.
                polymorphic(SourceConfig::class) {
                    subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
                }
            }

            // Makes plugin-generated serializers write every property, even when it equals its
            // declared default. Stored JSON therefore carries explicit values rather than
            // depending on the defaults of whatever code reads it.
            encodeDefaults = true
            // Sets the JSON key that holds a polymorphic value's serial name. A polymorphic
            // subclass serializer that declares a property named jvmType would clash with it, and
            // the library rejects such a module when the Json is constructed.
            classDiscriminator = "jvmType"
            // Lets decoding skip JSON keys the target serializer does not declare, instead of
            // throwing. This does not cover an unknown jvmType value: a serial name missing from a
            // base's table still fails to decode.
            ignoreUnknownKeys = true
        }
    }

    /**
     * Configures the module for offline content. It adds OfflineContent to a reduced set of the
     * source entries: SourceConfig, OfflineSourceConfig, ThumbnailTrack, VrConfig and
     * VrViewingWindowConfig. It also keeps the same SourceConfig to OfflineSourceConfig
     * polymorphic link.
     */
    @Suppress("LongMethod")
    private fun configureOfflineJson(json: JsonBuilder) {
        json.apply {
            serializersModule = SerializersModule {
                contextual(OfflineContent::class, OfflineContentSerializer)
                contextual(SourceConfig::class, SourceConfigSerializer)
                contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
                contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
                contextual(VrConfig::class, VrConfigSerializer)
                contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)

                // Same link as in the source module, with the same serializer object. A
                // SourceConfig written polymorphically by either instance carries the same jvmType
                // value and can be read by the other.
                polymorphic(SourceConfig::class) {
                    subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
                }
            }

            // These are the same three flags used by every instance here. Keeping them equal lets
            // JSON move between the offline, source and full instances for the types they share.
            encodeDefaults = true
            classDiscriminator = "jvmType"
            ignoreUnknownKeys = true
        }
    }

    /**
     * Configures the module behind getFullJson, which covers event payloads, player and source
     * configs, ads, metadata, tracks and qualities. The module is laid out in two groups. First
     * come contextual entries, which give each concrete type a serializer found by class. Then
     * come polymorphic tables, which tie each concrete type to every base it may be declared as,
     * so that the jvmType key can select it on decode.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "ComplexMethod")
    private fun configureFullJson(json: JsonBuilder) {
        json.apply {
            // This module is built when the full lazy property is first read. A clash in it, such
            // as two subclasses of one base sharing a serial name, throws from here. getFullJson
            // then has no value until a later call retries.
            serializersModule = SerializersModule {
                // player events
                contextual(PlayerEvent.AdBreakStarted::class, AdBreakStartedSerializer)
                // Every one of the 65 player event classes in this group is registered twice: here
                // by exact class, and further down as a subclass of both Event and PlayerEvent.
                // Both places use the same serializer object, so an event's fields are encoded the
                // same way whether its declared type is the concrete class or a base, and only the
                // base route adds the jvmType key.
                contextual(PlayerEvent.AdBreakFinished::class, AdBreakFinishedSerializer)
                contextual(PlayerEvent.AdError::class, AdErrorSerializer)
                contextual(PlayerEvent.AdStarted::class, AdStartedSerializer)
                contextual(PlayerEvent.AdClicked::class, PlayerEventAdClickedSerializer)
                contextual(PlayerEvent.AdFinished::class, AdFinishedSerializer)
                contextual(PlayerEvent.AdLinearityChanged::class, AdLinearityChangedSerializer)
                contextual(PlayerEvent.AdManifestLoad::class, AdManifestLoadSerializer)
                contextual(PlayerEvent.AdManifestLoaded::class, AdManifestLoadedSerializer)
                contextual(PlayerEvent.AdQuartile::class, PlayerEventAdQuartileSerializer)
                contextual(PlayerEvent.AdScheduled::class, AdScheduledSerializer)
                contextual(PlayerEvent.AdSkipped::class, AdSkippedSerializer)
                contextual(PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityChangedSerializer)
                contextual(PlayerEvent.CastAvailable::class, CastAvailableSerializer)
                contextual(PlayerEvent.CastPaused::class, CastPausedSerializer)
                contextual(PlayerEvent.CastPlaybackFinished::class, CastPlaybackFinishedSerializer)
                contextual(PlayerEvent.CastPlaying::class, CastPlayingSerializer)
                contextual(PlayerEvent.CastStarted::class, CastStartedSerializer)
                contextual(PlayerEvent.CastStart::class, CastStartSerializer)
                contextual(PlayerEvent.CastStopped::class, CastStoppedSerializer)
                contextual(PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedSerializer)
                contextual(PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceSerializer)
                contextual(PlayerEvent.CueEnter::class, CueEnterEventSerializer)
                contextual(PlayerEvent.CueExit::class, CueExitSerializer)
                contextual(PlayerEvent.Destroy::class, DestroyEventSerializer)
                contextual(PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesSerializer)
                contextual(PlayerEvent.DvrWindowExceeded::class, DvrWindowExceededSerializer)
                contextual(PlayerEvent.Error::class, ErrorEventSerializer)
                contextual(PlayerEvent.Warning::class, PlayerWarningSerializer)
                contextual(PlayerEvent.FullscreenEnabled::class, FullscreenEnabledSerializer)
                contextual(PlayerEvent.FullscreenDisabled::class, FullscreenDisabledSerializer)
                contextual(PlayerEvent.FullscreenEnter::class, FullscreenEnterSerializer)
                contextual(PlayerEvent.FullscreenExit::class, FullscreenExitSerializer)
                contextual(PlayerEvent.Impression::class, ImpressionSerializer)
                contextual(PlayerEvent.LicenseValidated::class, LicenseValidatedSerializer)
                contextual(PlayerEvent.Metadata::class, MetadataEventSerializer)
                contextual(PlayerEvent.Muted::class, PlayerEventMutedSerializer)
                contextual(
                    PlayerEvent.PictureInPictureAvailabilityChanged::class,
                    PictureInPictureAvailabilityChangedSerializer,
                )
                contextual(PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterSerializer)
                contextual(PlayerEvent.PictureInPictureExit::class, PictureInPictureExitEventSerializer)
                contextual(PlayerEvent.PlaybackFinished::class, PlaybackFinishedSerializer)
                contextual(PlayerEvent.Active::class, ActiveSerializer)
                contextual(PlayerEvent.Inactive::class, InactiveSerializer)
                contextual(PlayerEvent.SourceAdded::class, SourceAddedSerializer)
                contextual(PlayerEvent.SourceRemoved::class, SourceRemovedSerializer)
                contextual(PlayerEvent.Play::class, PlayEventSerializer)
                contextual(PlayerEvent.Playing::class, PlayingSerializer)
                contextual(PlayerEvent.Paused::class, PausedSerializer)
                contextual(PlayerEvent.PlaylistTransition::class, PlaylistTransitionSerializer)
                contextual(PlayerEvent.Ready::class, ReadySerializer)
                contextual(PlayerEvent.RenderFirstFrame::class, RenderFirstFrameSerializer)
                contextual(PlayerEvent.Seek::class, SeekEventSerializer)
                contextual(PlayerEvent.Seeked::class, SeekedSerializer)
                contextual(PlayerEvent.StallEnded::class, StallEndedSerializer)
                contextual(PlayerEvent.StallStarted::class, StallStartedSerializer)
                contextual(PlayerEvent.TimeChanged::class, TimeChangedSerializer)
                contextual(PlayerEvent.TimeShift::class, TimeShiftSerializer)
                contextual(PlayerEvent.TimeShifted::class, TimeShiftedSerializer)
                contextual(PlayerEvent.Unmuted::class, UnmutedSerializer)
                contextual(PlayerEvent.VideoPlaybackQualityChanged::class, VideoPlaybackQualityChangedSerializer)
                contextual(PlayerEvent.VideoSizeChanged::class, VideoSizeChangedSerializer)
                contextual(PlayerEvent.VrStereoChanged::class, VrStereoChangedEventSerializer)
                contextual(PlayerEvent.VrViewingDirectionChanged::class, VrViewingDirectionChangedSerializer)
                contextual(PlayerEvent.VrViewingDirectionChange::class, VrViewingDirectionChangeSerializer)
                contextual(PlayerEvent.ScalingModeChanged::class, ScalingModeChangedSerializer)

                // source events
                contextual(SourceEvent.AudioAdded::class, AudioAddedSerializer)
                // The 33 source event classes follow the same double registration as the player
                // events. They are registered here by class, and below under the Event and
                // SourceEvent bases with the same serializer.
                contextual(SourceEvent.AudioTrackAdded::class, AudioTrackAddedSerializer)
                contextual(SourceEvent.AudioTrackChanged::class, AudioTrackChangedSerializer)
                contextual(SourceEvent.AudioChanged::class, AudioChangedSerializer)
                contextual(SourceEvent.AudioTracksChanged::class, AudioTracksChangedEventSerializer)
                contextual(SourceEvent.AudioDownloadQualityChanged::class, AudioDownloadQualityChangedSerializer)
                contextual(SourceEvent.AudioQualityChanged::class, AudioQualityChangedSerializer)
                contextual(SourceEvent.AudioQualityAdded::class, AudioQualityAddedSerializer)
                contextual(SourceEvent.AudioQualityRemoved::class, AudioQualityRemovedSerializer)
                contextual(SourceEvent.AudioQualitiesChanged::class, AudioQualitiesChangedSerializer)
                contextual(SourceEvent.AudioRemoved::class, AudioRemovedSerializer)
                contextual(SourceEvent.AudioTrackRemoved::class, AudioTrackRemovedSerializer)
                contextual(SourceEvent.DownloadFinished::class, DownloadFinishedSerializer)
                contextual(SourceEvent.DrmDataParsed::class, DrmDataParsedSerializer)
                contextual(SourceEvent.DurationChanged::class, DurationChangedSerializer)
                contextual(SourceEvent.Error::class, SourceErrorEventSerializer)
                contextual(SourceEvent.Warning::class, SourceWarningSerializer)
                contextual(SourceEvent.Load::class, LoadEventSerializer)
                contextual(SourceEvent.Loaded::class, SourceLoadedSerializer)
                contextual(SourceEvent.Unloaded::class, SourceUnloadedSerializer)
                contextual(SourceEvent.MetadataParsed::class, MetadataParsedSerializer)
                contextual(SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedSerializer)
                contextual(SourceEvent.SubtitleAdded::class, SubtitleAddedSerializer)
                contextual(SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedSerializer)
                contextual(SourceEvent.SubtitleChanged::class, SubtitleChangedSerializer)
                contextual(SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedSerializer)
                contextual(SourceEvent.SubtitleRemoved::class, SubtitleRemovedSerializer)
                contextual(SourceEvent.SubtitleTracksChanged::class, SubtitleTracksChangedEventSerializer)
                contextual(SourceEvent.VideoDownloadQualityChanged::class, VideoDownloadQualityChangedSerializer)
                contextual(SourceEvent.VideoQualityChanged::class, VideoQualityChangedSerializer)
                contextual(SourceEvent.VideoQualityAdded::class, VideoQualityAddedSerializer)
                contextual(SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedSerializer)
                contextual(SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedSerializer)

                // These three bases map to PolymorphicSerializer. A @Contextual property declared
                // as Event, PlayerEvent or SourceEvent is therefore written with a jvmType key and
                // resolved on read through the tables below. For example, a PlayerEvent.Ready held
                // in an Event property is written under the serial name of ReadySerializer's
                // descriptor. It is read back through Event's table, which lists all 98 event
                // classes.
                contextual(Event::class, PolymorphicSerializer(Event::class))
                contextual(PlayerEvent::class, PolymorphicSerializer(PlayerEvent::class))
                contextual(SourceEvent::class, PolymorphicSerializer(SourceEvent::class))
                // MediaSourceBase gets MediaSerializer here by class, and again further down as
                // the single registered subclass of PlayerSource and Source.
                contextual(MediaSourceBase::class, MediaSerializer)
                contextual(SubtitleTrack::class, SubtitleTrackSerializer)
                contextual(MediaTrackRole::class, MediaTrackRoleSerializer)
                contextual(VideoQuality::class, VideoQualitySerializer)
                contextual(AudioTrack::class, AudioTrackSerializer)
                contextual(Thumbnail::class, ThumbnailSerializer)
                contextual(ViewingDirection::class, ViewingDirectionSerializer)

                // Config types start here. Each has one contextual serializer, found by its exact
                // class and written without a jvmType key.
                contextual(PlayerConfig::class, PlayerConfigSerializer)
                contextual(SourceConfig::class, SourceConfigSerializer)
                contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
                contextual(AudioQuality::class, AudioQualitySerializer)
                // android.net.Uri is a platform class with no generated serializer, so this
                // contextual entry is how it gets one. Bitmap below is handled the same way.
                contextual(Uri::class, UriSerializer)
                contextual(StyleConfig::class, StyleConfigSerializer)
                contextual(PlaybackConfig::class, PlaybackConfigSerializer)
                contextual(LicensingConfig::class, LicensingConfigSerializer)
                contextual(DecoderConfig::class, DecoderConfigSerializer)
                contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
                contextual(RemoteControlConfig::class, RemoteControlConfigSerializer)
                contextual(AdaptationConfig::class, AdaptationConfigSerializer)
                contextual(LiveConfig::class, LiveConfigSerializer)
                contextual(TweaksConfig::class, TweaksConfigSerializer)
                contextual(BufferConfig::class, BufferConfigSerializer)
                contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
                contextual(VrConfig::class, VrConfigSerializer)
                contextual(SourceLiveConfig::class, SourceLiveConfigSerializer)
                contextual(TargetSynchronizationConfig::class, TargetSynchronizationConfigSerializer)
                contextual(SourceNetworkConfig::class, SourceNetworkConfigSerializer)
                contextual(SourceAdaptationConfig::class, SourceAdaptationConfigSerializer)
                contextual(AdItem::class, AdItemSerializer)
                contextual(LowLatencyConfig::class, LowLatencyConfigSerializer)
                contextual(SynchronizationConfigEntry::class, SynchronizationConfigEntrySerializer)
                contextual(DeviceDescription.ModelName::class, ModelNameSerializer)
                contextual(DeviceDescription.DeviceName::class, DeviceNameSerializer)
                // LoadErrorFallbackConfig, BandwidthMeterType and BandwidthEstimationMode share
                // one pattern. The base maps to its polymorphic serializer, and each subtype also
                // gets a direct entry. The matching polymorphic tables come later. Reading a
                // fallback config declared as the base therefore picks HttpStatusCode or Custom
                // from the jvmType value.
                contextual(LoadErrorFallbackConfig::class, PolymorphicSerializer(LoadErrorFallbackConfig::class))
                contextual(LoadErrorFallbackConfig.HttpStatusCode::class, HttpStatusCodeSerializer)
                contextual(LoadErrorFallbackConfig.Custom::class, CustomLoadErrorSerializer)
                contextual(BandwidthMeterType::class, PolymorphicSerializer(BandwidthMeterType::class))
                contextual(BandwidthMeterType.Default::class, DefaultBandwidthMeterSerializer)
                contextual(BandwidthMeterType.Experimental::class, ExperimentalBandwidthMeterSerializer)
                contextual(
                    BandwidthEstimationMode::class,
                    PolymorphicSerializer(BandwidthEstimationMode::class),
                )
                contextual(BandwidthEstimationMode.SlidingPercentile::class, SlidingPercentileSerializer)
                contextual(
                    BandwidthEstimationMode.ExponentialWeightedAverage::class,
                    ExponentialWeightedAverageSerializer,
                )
                contextual(BufferMediaTypeConfig::class, BufferMediaTypeConfigSerializer)
                contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
                contextual(AdSource::class, AdSourceSerializer)
                contextual(LowLatencySynchronizationConfig::class, LowLatencySynchronizationConfigSerializer)
                // Bitmap is not in any polymorphic table, so it is only reachable through this
                // contextual entry and is written without a jvmType key.
                contextual(Bitmap::class, BitmapSerializer)
                contextual(SeekPosition::class, SeekPositionSerializer)

                // Ad implementation classes get contextual entries by concrete class here. The
                // wider types they can be declared as, such as Ad, AdBreak and AdConfig, are
                // served by the polymorphic tables further down.
                contextual(DefaultAdBreak::class, DefaultAdBreakSerializer)
                contextual(ScheduledImaAdBreak::class, DefaultImaAdBreakSerializer)
                contextual(BitmovinAdBreak::class, CastConfigSerializer)
                contextual(AdTag::class, AdTagSerializer)
                contextual(DefaultAdConfig::class, DefaultAdConfigSerializer)
                contextual(ImaAdBreakConfigImpl::class, DefaultImaAdBreakConfigSerializer)
                // AdDataBase uses DefaultImaAdDataSerializer here and under both the AdData and
                // VastAdData bases, so its fields are encoded identically whichever route is
                // taken.
                contextual(AdDataBase::class, DefaultImaAdDataSerializer)
                contextual(DefaultLinearAd::class, DefaultLinearAdSerializer)
                contextual(HlsAd::class, HlsAdSerializer)
                contextual(DefaultOverlayAd::class, DefaultOverlayAdSerializer)
                contextual(AdSystem::class, AdSystemSerializer)
                contextual(Advertiser::class, AdvertiserSerializer)
                contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
                contextual(Creative::class, CreativeSerializer)
                contextual(UniversalAdId::class, UniversalAdIdSerializer)
                contextual(AdSurvey::class, AdSurveySerializer)
                contextual(AnalyticsLicenseData::class, AnalyticsLicenseDataSerializer)
                contextual(DrmData::class, DrmDataSerializer)
                // Seven ID3 frame classes get contextual entries in this run. TextInformationFrame
                // and UrlLinkFrame have none, so they are reachable only through the
                // Metadata.Entry and Id3Frame tables.
                contextual(ApicFrame::class, ApicFrameSerializer)
                contextual(BinaryFrame::class, BinaryFrameSerializer)
                contextual(ChapterFrame::class, ChapterFrameSerializer)
                contextual(ChapterTocFrame::class, ChapterTocFrameSerializer)
                contextual(CommentFrame::class, CommentFrameSerializer)
                contextual(DateRangeMetadata::class, DateRangeMetadataSerializer)
                contextual(EventMessage::class, EventMessageSerializer)
                contextual(GeobFrame::class, GeobFrameSerializer)
                contextual(PrivFrame::class, PrivFrameSerializer)
                contextual(ScteMessage::class, ScteMessageSerializer)
                // Metadata is registered as a concrete type. Metadata.Entry is a separate
                // polymorphic base, set up next.
                contextual(Metadata::class, MetadataSerializer)
                contextual(CastPayload::class, CastPayloadSerializer)
                contextual(LinearAdUiConfig::class, LinearAdUiConfigSerializer)

                // Metadata.Entry ends up with twelve subtypes: these three non-ID3 kinds, plus the
                // nine ID3 frames added below. The three non-ID3 kinds are registered only under
                // this base, while the frames also go under Id3Frame. So a DateRangeMetadata can
                // be read back where an entry is expected, but not where an Id3Frame is.
                polymorphic(Metadata.Entry::class) {
                    subclass(DateRangeMetadata::class, DateRangeMetadataSerializer)
                    subclass(EventMessage::class, EventMessageSerializer)
                    subclass(ScteMessage::class, ScteMessageSerializer)
                }

                // Each ID3 frame is added to both Metadata.Entry and Id3Frame with one serializer.
                // The same JSON therefore decodes whether the target is typed as a general entry
                // or as an ID3 frame.
                registerPolymorphicSubclass(
                    this, ApicFrame::class, ApicFrameSerializer, Metadata.Entry::class, Id3Frame::class,
                )
                registerPolymorphicSubclass(
                    this, BinaryFrame::class, BinaryFrameSerializer, Metadata.Entry::class, Id3Frame::class,
                )
                registerPolymorphicSubclass(
                    this, ChapterFrame::class, ChapterFrameSerializer, Metadata.Entry::class, Id3Frame::class,
                )
                registerPolymorphicSubclass(
                    this, ChapterTocFrame::class, ChapterTocFrameSerializer, Metadata.Entry::class, Id3Frame::class,
                )
                registerPolymorphicSubclass(
                    this, CommentFrame::class, CommentFrameSerializer, Metadata.Entry::class, Id3Frame::class,
                )
                registerPolymorphicSubclass(
                    this, GeobFrame::class, GeobFrameSerializer, Metadata.Entry::class, Id3Frame::class,
                )
                registerPolymorphicSubclass(
                    this, PrivFrame::class, PrivFrameSerializer, Metadata.Entry::class, Id3Frame::class,
                )
                registerPolymorphicSubclass(
                    this,
                    TextInformationFrame::class,
                    TextInformationFrameSerializer,
                    Metadata.Entry::class,
                    Id3Frame::class,
                )
                registerPolymorphicSubclass(
                    this, UrlLinkFrame::class, UrlLinkFrameSerializer, Metadata.Entry::class, Id3Frame::class,
                )

                // DeviceDescription chooses between ModelName and DeviceName by the jvmType value.
                // Each of the two also has a direct contextual entry above.
                polymorphic(DeviceDescription::class) {
                    subclass(DeviceDescription.ModelName::class, ModelNameSerializer)
                    subclass(DeviceDescription.DeviceName::class, DeviceNameSerializer)
                }

                // Overlay ads go under Ad and OverlayAd only, while the linear ads below go under
                // Ad, LinearAd and AdWithSources. As a result, Ad resolves three classes, LinearAd
                // and AdWithSources two each, and OverlayAd one.
                registerPolymorphicSubclass(
                    this, DefaultOverlayAd::class, DefaultOverlayAdSerializer, Ad::class, OverlayAd::class,
                )
                registerPolymorphicSubclass(
                    this,
                    DefaultLinearAd::class,
                    DefaultLinearAdSerializer,
                    Ad::class,
                    LinearAd::class,
                    AdWithSources::class,
                )
                // HlsAd shares all three linear ad bases with DefaultLinearAd. Their serializers
                // must therefore have distinct serial names, or building those tables throws.
                registerPolymorphicSubclass(
                    this, HlsAd::class, HlsAdSerializer, Ad::class, LinearAd::class, AdWithSources::class,
                )

                // AdBreak ends up with three classes: DefaultAdBreak, BitmovinAdBreak and
                // ScheduledImaAdBreak. AdConfig ends up with five once DefaultAdConfig and
                // ImaAdBreakConfigImpl are added below.
                registerPolymorphicSubclass(
                    this, DefaultAdBreak::class, DefaultAdBreakSerializer, AdBreak::class, AdConfig::class,
                )
                registerPolymorphicSubclass(
                    this, BitmovinAdBreak::class, CastConfigSerializer, AdBreak::class, AdConfig::class,
                )
                // ScheduledImaAdBreak is registered under eight bases, including
                // ImaAdBreakConfigImpl. A value declared as AdConfig, AdBreak or any of the IMA
                // tag or break config types can therefore hold it. It is the only class in the
                // ImaAdBreak table.
                registerPolymorphicSubclass(
                    this,
                    ScheduledImaAdBreak::class,
                    DefaultImaAdBreakSerializer,
                    AdConfig::class,
                    AdBreak::class,
                    AdTagConfig::class,
                    AdBreakConfig::class,
                    ImaAdTagConfig::class,
                    ImaAdBreakConfig::class,
                    ImaAdBreak::class,
                    ImaAdBreakConfigImpl::class,
                )

                // DefaultAdConfig is added only under AdConfig, bringing that table to its five
                // classes.
                registerPolymorphicSubclass(this, DefaultAdConfig::class, DefaultAdConfigSerializer, AdConfig::class)
                // ImaAdBreakConfigImpl goes under six bases, including itself. A property typed as
                // ImaAdBreakConfigImpl can therefore hold either it or ScheduledImaAdBreak, told
                // apart by jvmType. AdTagConfig, AdBreakConfig, ImaAdTagConfig and
                // ImaAdBreakConfig each list these same two classes.
                registerPolymorphicSubclass(
                    this,
                    ImaAdBreakConfigImpl::class,
                    DefaultImaAdBreakConfigSerializer,
                    AdConfig::class,
                    AdTagConfig::class,
                    AdBreakConfig::class,
                    ImaAdTagConfig::class,
                    ImaAdBreakConfig::class,
                    ImaAdBreakConfigImpl::class,
                )

                // AdData is filled in two blocks, this one and the one after VastAdData, and the
                // builder merges them. AdData ends up with AdDataBase and MediaFileInfo, while
                // VastAdData has AdDataBase only.
                polymorphic(AdData::class) {
                    subclass(AdDataBase::class, DefaultImaAdDataSerializer)
                }

                polymorphic(VastAdData::class) {
                    subclass(AdDataBase::class, DefaultImaAdDataSerializer)
                }

                polymorphic(AdData::class) {
                    // MediaFileInfo is written by VastAdDataSerializer and appears only under
                    // AdData. It has no contextual entry, so this table is its only route.
                    subclass(MediaFileInfo::class, VastAdDataSerializer)
                }

                // MediaSourceBase is the single subclass of both PlayerSource and Source.
                // Polymorphic serialization through either base succeeds only when the runtime
                // value is a MediaSourceBase; any other class is rejected as unregistered.
                registerPolymorphicSubclass(
                    this, MediaSourceBase::class, MediaSerializer, PlayerSource::class, Source::class,
                )

                // Same SourceConfig link as in the offline and source modules, with the same
                // serializer. The jvmType value is therefore identical across all three instances.
                polymorphic(SourceConfig::class) {
                    subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
                }

                // Quality picks AudioQuality or VideoQuality by jvmType. Both also have direct
                // contextual entries above.
                polymorphic(Quality::class) {
                    subclass(AudioQuality::class, AudioQualitySerializer)
                    subclass(VideoQuality::class, VideoQualitySerializer)
                }

                polymorphic(DeviceDescription::class) {
                    subclass(DeviceDescription.ModelName::class, ModelNameSerializer)
                    subclass(DeviceDescription.DeviceName::class, DeviceNameSerializer)
                }

                // These three tables back the PolymorphicSerializer contextual entries registered
                // earlier for the same bases. Those entries dispatch only to the subclasses listed
                // here.
                polymorphic(LoadErrorFallbackConfig::class) {
                    subclass(LoadErrorFallbackConfig.HttpStatusCode::class, HttpStatusCodeSerializer)
                    subclass(LoadErrorFallbackConfig.Custom::class, CustomLoadErrorSerializer)
                }

                polymorphic(BandwidthMeterType::class) {
                    subclass(BandwidthMeterType.Default::class, DefaultBandwidthMeterSerializer)
                    subclass(BandwidthMeterType.Experimental::class, ExperimentalBandwidthMeterSerializer)
                }

                polymorphic(BandwidthEstimationMode::class) {
                    subclass(BandwidthEstimationMode.SlidingPercentile::class, SlidingPercentileSerializer)
                    subclass(
                        BandwidthEstimationMode.ExponentialWeightedAverage::class,
                        ExponentialWeightedAverageSerializer,
                    )
                }

                // player events as subclasses of Event and PlayerEvent
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdBreakStarted::class, AdBreakStartedSerializer,
                    Event::class, PlayerEvent::class,
                )
                // Each call in this run adds one event to both the Event and PlayerEvent tables,
                // using the serializer from its contextual entry. A new player event needs both
                // its contextual entry and this registration to be readable by class and through
                // either base.
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdBreakFinished::class, AdBreakFinishedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdError::class, AdErrorSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdStarted::class, AdStartedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdClicked::class, PlayerEventAdClickedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdFinished::class, AdFinishedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdLinearityChanged::class, AdLinearityChangedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdManifestLoad::class, AdManifestLoadSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdManifestLoaded::class, AdManifestLoadedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdQuartile::class, PlayerEventAdQuartileSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdScheduled::class, AdScheduledSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AdSkipped::class, AdSkippedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityChangedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastAvailable::class, CastAvailableSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastPaused::class, CastPausedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastPlaybackFinished::class, CastPlaybackFinishedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastPlaying::class, CastPlayingSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastStarted::class, CastStartedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastStart::class, CastStartSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastStopped::class, CastStoppedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CueEnter::class, CueEnterEventSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.CueExit::class, CueExitSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Destroy::class, DestroyEventSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.DvrWindowExceeded::class, DvrWindowExceededSerializer,
                    Event::class, PlayerEvent::class,
                )
                // PlayerEvent.Error and SourceEvent.Error both end up in the Event table, so their
                // serializers' serial names must differ or the module build throws. The same holds
                // for the two Warning classes.
                registerPolymorphicSubclass(
                    this, PlayerEvent.Error::class, ErrorEventSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Warning::class, PlayerWarningSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.FullscreenEnabled::class, FullscreenEnabledSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.FullscreenDisabled::class, FullscreenDisabledSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.FullscreenEnter::class, FullscreenEnterSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.FullscreenExit::class, FullscreenExitSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Impression::class, ImpressionSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.LicenseValidated::class, LicenseValidatedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Metadata::class, MetadataEventSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Muted::class, PlayerEventMutedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this,
                    PlayerEvent.PictureInPictureAvailabilityChanged::class,
                    PictureInPictureAvailabilityChangedSerializer,
                    Event::class,
                    PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.PictureInPictureExit::class, PictureInPictureExitEventSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.PlaybackFinished::class, PlaybackFinishedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Active::class, ActiveSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Inactive::class, InactiveSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.SourceAdded::class, SourceAddedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.SourceRemoved::class, SourceRemovedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Play::class, PlayEventSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Playing::class, PlayingSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Paused::class, PausedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.PlaylistTransition::class, PlaylistTransitionSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Ready::class, ReadySerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.RenderFirstFrame::class, RenderFirstFrameSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Seek::class, SeekEventSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Seeked::class, SeekedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.StallEnded::class, StallEndedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.StallStarted::class, StallStartedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.TimeChanged::class, TimeChangedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.TimeShift::class, TimeShiftSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.TimeShifted::class, TimeShiftedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.Unmuted::class, UnmutedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.VideoPlaybackQualityChanged::class, VideoPlaybackQualityChangedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.VideoSizeChanged::class, VideoSizeChangedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.VrStereoChanged::class, VrStereoChangedEventSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.VrViewingDirectionChanged::class, VrViewingDirectionChangedSerializer,
                    Event::class, PlayerEvent::class,
                )
                registerPolymorphicSubclass(
                    this, PlayerEvent.VrViewingDirectionChange::class, VrViewingDirectionChangeSerializer,
                    Event::class, PlayerEvent::class,
                )
                // This is the last of the 65 player events. Together with the 33 source events
                // that follow, the Event table holds 98 classes.
                registerPolymorphicSubclass(
                    this, PlayerEvent.ScalingModeChanged::class, ScalingModeChangedSerializer,
                    Event::class, PlayerEvent::class,
                )

                // source events as subclasses of Event and SourceEvent
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioAdded::class, AudioAddedSerializer,
                    Event::class, SourceEvent::class,
                )
                // Source events are added to Event and SourceEvent only. PlayerEvent's table
                // contains none of them, so a source event cannot be written or read where a
                // PlayerEvent is declared.
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioTrackAdded::class, AudioTrackAddedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioTrackChanged::class, AudioTrackChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioChanged::class, AudioChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioTracksChanged::class, AudioTracksChangedEventSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioDownloadQualityChanged::class, AudioDownloadQualityChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioQualityChanged::class, AudioQualityChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioQualityAdded::class, AudioQualityAddedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioQualityRemoved::class, AudioQualityRemovedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioQualitiesChanged::class, AudioQualitiesChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioRemoved::class, AudioRemovedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.AudioTrackRemoved::class, AudioTrackRemovedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.DownloadFinished::class, DownloadFinishedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.DrmDataParsed::class, DrmDataParsedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.DurationChanged::class, DurationChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.Error::class, SourceErrorEventSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.Warning::class, SourceWarningSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.Load::class, LoadEventSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.Loaded::class, SourceLoadedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.Unloaded::class, SourceUnloadedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.MetadataParsed::class, MetadataParsedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.SubtitleAdded::class, SubtitleAddedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.SubtitleChanged::class, SubtitleChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.SubtitleRemoved::class, SubtitleRemovedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.SubtitleTracksChanged::class, SubtitleTracksChangedEventSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.VideoDownloadQualityChanged::class, VideoDownloadQualityChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.VideoQualityChanged::class, VideoQualityChangedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.VideoQualityAdded::class, VideoQualityAddedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedSerializer,
                    Event::class, SourceEvent::class,
                )
                registerPolymorphicSubclass(
                    this, SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedSerializer,
                    Event::class, SourceEvent::class,
                )
            }

            // These are the same flags as the narrower instances. A SourceConfig or
            // OfflineSourceConfig written by the source or offline instance is read here by the
            // same serializer under the same settings.
            encodeDefaults = true
            classDiscriminator = "jvmType"
            ignoreUnknownKeys = true
        }
    }

    /**
     * Configures the Cast module, which has a single contextual entry and no open polymorphic
     * tables.
     */
    private fun configureCafJson(json: JsonBuilder) {
        json.apply {
            serializersModule = SerializersModule {
                contextual(CafSourceOptions::class, CafSourceOptionsSerializer)
            }

            // The three flags match the other instances. The discriminator key still names the
            // type field for any sealed class hierarchy encoded through this instance.
            encodeDefaults = true
            classDiscriminator = "jvmType"
            ignoreUnknownKeys = true
        }
    }
}
