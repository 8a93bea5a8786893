/*
 * Converts TweaksConfig to and from any kotlinx.serialization format by hand, one field at a time,
 * through a class descriptor of 32 optional elements whose positions (0–31) are the indices used
 * in both directions. deserialize starts each field at a default and overwrites the fields the
 * input carries, either reading all 32 in order or looping over whatever indices the decoder
 * reports, and then builds the config. serialize writes a field only when the format asks for
 * defaults or the value differs from that same default. The defaults in deserialize and the
 * comparisons in serialize must stay identical, or a round trip without defaults changes values.
 * retryPlaybackConfig has no element and is never carried.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.BandwidthMeterType
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.ForceReuseVideoCodecReason
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.recovery.RetryPlaybackAction
import com.bitmovin.player.api.recovery.RetryPlaybackConfig
import com.bitmovin.player.api.recovery.RetryPlaybackContext
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * decodeSequentially, shouldEncodeElementDefault and the ContextualSerializer constructor with a
 * fallback argument are experimental kotlinx.serialization API, so this single opt-in covers every
 * use of them in the object.
 */
@OptIn(ExperimentalSerializationApi::class)
object TweaksConfigSerializer: KSerializer<TweaksConfig> {
    /**
     * Element order here fixes each field's index, and deserialize and serialize hard-code those
     * indices, so a new field must be appended as index 32 and then handled in both methods and in
     * the constructor call. Inserting or reordering shifts every later index and silently mixes up
     * fields, and for formats that read the stream sequentially it breaks data written earlier.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.TweaksConfig") {
        // isOptional lets a format accept input with this key missing, in which case the local
        // default in deserialize stands; the same holds for every element below.
        element<Double>("timeChangedInterval", isOptional = true)
        element<Boolean>("languagePropertyNormalization", isOptional = true)
        // A nullable element lets a format carry an explicit null; both an explicit null and a
        // missing key decode to null here.
        element<Double?>("localDynamicDashWindowUpdateInterval", isOptional = true)
        element<Boolean>("useFiletypeExtractorFallbackForHls", isOptional = true)
        element<Boolean>("useDrmSessionForClearPeriods", isOptional = true)
        element<Boolean>("useDrmSessionForClearSources", isOptional = true)
        // The contextual serializer has no fallback, so decoding and encoding this list only work
        // when the serializers module in use registers a contextual serializer for
        // DeviceDescription; otherwise kotlinx.serialization raises a SerializationException.
        element(
            "devicesThatRequireSurfaceWorkaround",
            ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())).descriptor,
            isOptional = true
        )
        element<Boolean>("discardAdsWhileCasting", isOptional = true)
        element<Boolean>("allowChunklessPreparationForHls", isOptional = true)
        element<Boolean>("allowChunklessPreparationForHlsStreamingAds", isOptional = true)
        element<Boolean>("enableFrameAboutToBeRenderedEvent", isOptional = true)
        element<Double?>("minForwardBufferLevelForQualityIncrease", isOptional = true)
        element<Double?>("maxForwardBufferLevelForQualityDecrease", isOptional = true)
        element<Boolean>("enableMainContentDecodingDuringAds", isOptional = true)
        element<Boolean>("assumeEmsgMetadataForHlsChunklessPreparations", isOptional = true)
        // serializer<ForceReuseVideoCodecReason>() is resolved from the reified type at compile
        // time, so this set needs no module registration.
        element(
            "forceReuseVideoCodecReasons",
            SetSerializer(serializer<ForceReuseVideoCodecReason>()).descriptor,
            isOptional = true
        )
        element<Double?>("releasePlayerTimeout", isOptional = true)
        element<Double?>("detachSurfaceTimeout", isOptional = true)
        element<Boolean>("disableAudioTracksWhileInBackground", isOptional = true)
        element<Boolean>("disableVideoTracksWhileInBackground", isOptional = true)
        // The descriptor names only the contextual class, while the encode and decode calls add a
        // nullable polymorphic fallback for the case where the module has no contextual serializer
        // for LoadErrorFallbackConfig.
        element(
            "loadErrorFallbackConfig",
            ContextualSerializer(LoadErrorFallbackConfig::class).nullable.descriptor,
            isOptional = true
        )
        element<Boolean>("reuseAdsLoaderAcrossImaAds", isOptional = true)
        // A polymorphic element carries a type discriminator next to the value, so every concrete
        // BandwidthMeterType written or read must be registered as a polymorphic subclass in the
        // serializers module.
        element("bandwidthMeterType", PolymorphicSerializer(BandwidthMeterType::class).descriptor, isOptional = true)
        element<Boolean>("attemptVideoFreezeRecovery", isOptional = true)
        element<Boolean>("parseSubtitlesDuringExtraction", isOptional = true)
        // The element is an ordered list rather than a set, which matters for the default
        // comparison in serialize.
        element(
            "httpResponseTypesToPreprocess",
            ListSerializer(serializer<HttpRequestType>()).descriptor,
            isOptional = true
        )
        element<Boolean>("enableDrmLicenseRenewRetry", isOptional = true)
        element<Boolean>("constantBitrateSeekingEnabled", isOptional = true)
        element<Boolean>("forceIncreasingHlsSegmentIndex", isOptional = true)
        element<Boolean>("doNotSwitchQualityOnHlsParts", isOptional = true)
        element<Boolean>("relaxedPeriodDiscardingForLiveStreams", isOptional = true)
        element<Boolean>("enableHlsInterstitials", isOptional = true)
    }

    /**
     * Builds a TweaksConfig from whatever subset of the 32 elements the input holds; each local
     * starts at the value serialize treats as default, so a key omitted by a defaults-skipping
     * encoder comes back unchanged.
     */
    override fun deserialize(decoder: Decoder): TweaksConfig {
        // Must equal the 0.2 that serialize compares against; with defaults off, a stored 0.2 is
        // not written and this initializer restores it, while 0.5 is written and overwrites it.
        var timeChangedInterval = 0.2
        var languagePropertyNormalization = true
        var localDynamicDashWindowUpdateInterval: Double? = null
        var useFiletypeExtractorFallbackForHls = false
        var useDrmSessionForClearPeriods = false
        var useDrmSessionForClearSources = false
        var devicesThatRequireSurfaceWorkaround = emptyList<DeviceDescription>()
        var discardAdsWhileCasting = false
        var allowChunklessPreparationForHls = false
        var allowChunklessPreparationForHlsStreamingAds = true
        var enableFrameAboutToBeRenderedEvent = false
        var minForwardBufferLevelForQualityIncrease: Double? = null
        var maxForwardBufferLevelForQualityDecrease: Double? = null
        var enableMainContentDecodingDuringAds = true
        var assumeEmsgMetadataForHlsChunklessPreparations = false
        var forceReuseVideoCodecReasons = emptySet<ForceReuseVideoCodecReason>()
        var releasePlayerTimeout: Double? = null
        var detachSurfaceTimeout: Double? = null
        var disableAudioTracksWhileInBackground = false
        var disableVideoTracksWhileInBackground = false
        var loadErrorFallbackConfig: LoadErrorFallbackConfig? = null
        var reuseAdsLoaderAcrossImaAds = false
        // A fresh Default() instance; serialize omits the element only when the stored value
        // equals such an instance, so this restores it on the way back.
        var bandwidthMeterType: BandwidthMeterType = BandwidthMeterType.Default()
        var attemptVideoFreezeRecovery = false
        var parseSubtitlesDuringExtraction = true
        // Stays null until decoded, so the default list is never handed to the decoder as a previous value
        var httpResponseTypesToPreprocess: List<HttpRequestType>? = null
        var enableDrmLicenseRenewRetry = false
        var constantBitrateSeekingEnabled = false
        var forceIncreasingHlsSegmentIndex = false
        var doNotSwitchQualityOnHlsParts = false
        var relaxedPeriodDiscardingForLiveStreams = true
        var enableHlsInterstitials = false

        // decodeStructure opens the structure for this descriptor, runs the block and then ends
        // the structure, so all element reads must happen inside it.
        decoder.decodeStructure(descriptor) {
            // True only when the format guarantees that every element follows in declaration
            // order; then no indices are read and all 32 fields are consumed positionally.
            if (decodeSequentially()) {
                // Every element is present, in declaration order
                timeChangedInterval = decodeDoubleElement(descriptor, 0)
                languagePropertyNormalization = decodeBooleanElement(descriptor, 1)
                // Nothing has been read yet in sequential mode, so null is passed as the previous
                // value for this and every other element on this path.
                localDynamicDashWindowUpdateInterval = decodeNullableSerializableElement(
                    descriptor,
                    2,
                    Double.serializer(),
                    null
                )
                useFiletypeExtractorFallbackForHls = decodeBooleanElement(descriptor, 3)
                useDrmSessionForClearPeriods = decodeBooleanElement(descriptor, 4)
                useDrmSessionForClearSources = decodeBooleanElement(descriptor, 5)
                // Uses the non-nullable list serializer, so an explicit null in the input fails
                // here instead of producing an empty list.
                devicesThatRequireSurfaceWorkaround = decodeSerializableElement(
                    descriptor,
                    6,
                    ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())),
                    null
                )
                discardAdsWhileCasting = decodeBooleanElement(descriptor, 7)
                allowChunklessPreparationForHls = decodeBooleanElement(descriptor, 8)
                allowChunklessPreparationForHlsStreamingAds = decodeBooleanElement(descriptor, 9)
                enableFrameAboutToBeRenderedEvent = decodeBooleanElement(descriptor, 10)
                minForwardBufferLevelForQualityIncrease = decodeNullableSerializableElement(
                    descriptor,
                    11,
                    Double.serializer(),
                    null
                )
                maxForwardBufferLevelForQualityDecrease = decodeNullableSerializableElement(
                    descriptor,
                    12,
                    Double.serializer(),
                    null
                )
                enableMainContentDecodingDuringAds = decodeBooleanElement(descriptor, 13)
                assumeEmsgMetadataForHlsChunklessPreparations = decodeBooleanElement(descriptor, 14)
                // The decoded set replaces the emptySet default outright; an empty set in the
                // input yields the same value as a missing key.
                forceReuseVideoCodecReasons = decodeSerializableElement(
                    descriptor,
                    15,
                    SetSerializer(serializer<ForceReuseVideoCodecReason>()),
                    null
                )
                releasePlayerTimeout = decodeNullableSerializableElement(
                    descriptor,
                    16,
                    Double.serializer(),
                    null
                )
                detachSurfaceTimeout = decodeNullableSerializableElement(
                    descriptor,
                    17,
                    Double.serializer(),
                    null
                )
                disableAudioTracksWhileInBackground = decodeBooleanElement(descriptor, 18)
                disableVideoTracksWhileInBackground = decodeBooleanElement(descriptor, 19)
                // The contextual serializer is tried first; if the module registers nothing for
                // LoadErrorFallbackConfig, the nullable polymorphic fallback decodes it, and the
                // cast only adjusts the declared type to what the constructor expects.
                loadErrorFallbackConfig = decodeNullableSerializableElement(
                    descriptor,
                    20,
                    ContextualSerializer(
                        LoadErrorFallbackConfig::class,
                        PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable as KSerializer<LoadErrorFallbackConfig>,
                        emptyArray()
                    ),
                    null
                )
                reuseAdsLoaderAcrossImaAds = decodeBooleanElement(descriptor, 21)
                // Any registered BandwidthMeterType subclass can come back here, not only Default.
                bandwidthMeterType = decodeSerializableElement(descriptor, 22, PolymorphicSerializer(BandwidthMeterType::class), null)
                attemptVideoFreezeRecovery = decodeBooleanElement(descriptor, 23)
                parseSubtitlesDuringExtraction = decodeBooleanElement(descriptor, 24)
                // Overwrites the null, so the default list supplied at construction is skipped
                // whenever the input carries this element, even when it is empty.
                httpResponseTypesToPreprocess = decodeSerializableElement(
                    descriptor,
                    25,
                    ListSerializer(serializer<HttpRequestType>()),
                    null
                )
                enableDrmLicenseRenewRetry = decodeBooleanElement(descriptor, 26)
                constantBitrateSeekingEnabled = decodeBooleanElement(descriptor, 27)
                forceIncreasingHlsSegmentIndex = decodeBooleanElement(descriptor, 28)
                doNotSwitchQualityOnHlsParts = decodeBooleanElement(descriptor, 29)
                relaxedPeriodDiscardingForLiveStreams = decodeBooleanElement(descriptor, 30)
                // Index 31 is the last element; after it the sequential path has consumed every
                // field the descriptor declares.
                enableHlsInterstitials = decodeBooleanElement(descriptor, 31)
            } else {
                // Repeats until the decoder reports the end of the structure; keys may arrive in
                // any order, and absent ones are never visited, so their locals keep their
                // defaults.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // DECODE_DONE is the decoder's end-of-structure marker, and break leaves
                        // only the while loop, not the decodeStructure block.
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> timeChangedInterval = decodeDoubleElement(descriptor, index)
                        1 -> languagePropertyNormalization = decodeBooleanElement(descriptor, index)
                        // Passes the value held so far as the previous value, which is the
                        // initializer unless this key was already seen earlier in the same
                        // structure.
                        2 -> localDynamicDashWindowUpdateInterval = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Double.serializer(),
                            localDynamicDashWindowUpdateInterval
                        )
                        3 -> useFiletypeExtractorFallbackForHls = decodeBooleanElement(descriptor, index)
                        4 -> useDrmSessionForClearPeriods = decodeBooleanElement(descriptor, index)
                        5 -> useDrmSessionForClearSources = decodeBooleanElement(descriptor, index)
                        // Passes the list held so far, the empty default on first sight, as the
                        // previous value.
                        6 -> devicesThatRequireSurfaceWorkaround = decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())),
                            devicesThatRequireSurfaceWorkaround
                        )
                        7 -> discardAdsWhileCasting = decodeBooleanElement(descriptor, index)
                        8 -> allowChunklessPreparationForHls = decodeBooleanElement(descriptor, index)
                        9 -> allowChunklessPreparationForHlsStreamingAds = decodeBooleanElement(descriptor, index)
                        10 -> enableFrameAboutToBeRenderedEvent = decodeBooleanElement(descriptor, index)
                        11 -> minForwardBufferLevelForQualityIncrease = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Double.serializer(),
                            minForwardBufferLevelForQualityIncrease
                        )
                        12 -> maxForwardBufferLevelForQualityDecrease = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Double.serializer(),
                            maxForwardBufferLevelForQualityDecrease
                        )
                        13 -> enableMainContentDecodingDuringAds = decodeBooleanElement(descriptor, index)
                        14 -> assumeEmsgMetadataForHlsChunklessPreparations = decodeBooleanElement(descriptor, index)
                        15 -> forceReuseVideoCodecReasons = decodeSerializableElement(
                            descriptor,
                            index,
                            SetSerializer(serializer<ForceReuseVideoCodecReason>()),
                            forceReuseVideoCodecReasons
                        )
                        16 -> releasePlayerTimeout = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Double.serializer(),
                            releasePlayerTimeout
                        )
                        17 -> detachSurfaceTimeout = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Double.serializer(),
                            detachSurfaceTimeout
                        )
                        18 -> disableAudioTracksWhileInBackground = decodeBooleanElement(descriptor, index)
                        19 -> disableVideoTracksWhileInBackground = decodeBooleanElement(descriptor, index)
                        // Same contextual-then-polymorphic resolution as the sequential path, with
                        // the value held so far passed as the previous value.
                        20 -> loadErrorFallbackConfig = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            ContextualSerializer(
                                LoadErrorFallbackConfig::class,
                                PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable as KSerializer<LoadErrorFallbackConfig>,
                                emptyArray()
                            ),
                            loadErrorFallbackConfig
                        )
                        21 -> reuseAdsLoaderAcrossImaAds = decodeBooleanElement(descriptor, index)
                        // The Default() built at the top is passed as the previous value when this
                        // key appears for the first time.
                        22 -> bandwidthMeterType = decodeSerializableElement(descriptor, index, PolymorphicSerializer(BandwidthMeterType::class), bandwidthMeterType)
                        23 -> attemptVideoFreezeRecovery = decodeBooleanElement(descriptor, index)
                        24 -> parseSubtitlesDuringExtraction = decodeBooleanElement(descriptor, index)
                        // Unless this key already appeared, the previous value is still null, per
                        // the comment on the local declaration.
                        25 -> httpResponseTypesToPreprocess = decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(serializer<HttpRequestType>()),
                            httpResponseTypesToPreprocess
                        )
                        26 -> enableDrmLicenseRenewRetry = decodeBooleanElement(descriptor, index)
                        27 -> constantBitrateSeekingEnabled = decodeBooleanElement(descriptor, index)
                        28 -> forceIncreasingHlsSegmentIndex = decodeBooleanElement(descriptor, index)
                        29 -> doNotSwitchQualityOnHlsParts = decodeBooleanElement(descriptor, index)
                        30 -> relaxedPeriodDiscardingForLiveStreams = decodeBooleanElement(descriptor, index)
                        // Every index in 0–31 has its own branch; any other index, including a
                        // negative marker other than DECODE_DONE, reaches the else branch and
                        // aborts decoding with UnknownFieldException.
                        31 -> enableHlsInterstitials = decodeBooleanElement(descriptor, index)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // Named arguments make the call independent of the constructor's parameter order, but
        // every element must still be passed here or its decoded value is lost.
        return TweaksConfig(
            timeChangedInterval = timeChangedInterval,
            languagePropertyNormalization = languagePropertyNormalization,
            localDynamicDashWindowUpdateInterval = localDynamicDashWindowUpdateInterval,
            useFiletypeExtractorFallbackForHls = useFiletypeExtractorFallbackForHls,
            useDrmSessionForClearPeriods = useDrmSessionForClearPeriods,
            useDrmSessionForClearSources = useDrmSessionForClearSources,
            devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround,
            discardAdsWhileCasting = discardAdsWhileCasting,
            allowChunklessPreparationForHls = allowChunklessPreparationForHls,
            allowChunklessPreparationForHlsStreamingAds = allowChunklessPreparationForHlsStreamingAds,
            enableFrameAboutToBeRenderedEvent = enableFrameAboutToBeRenderedEvent,
            minForwardBufferLevelForQualityIncrease = minForwardBufferLevelForQualityIncrease,
            maxForwardBufferLevelForQualityDecrease = maxForwardBufferLevelForQualityDecrease,
            enableMainContentDecodingDuringAds = enableMainContentDecodingDuringAds,
            assumeEmsgMetadataForHlsChunklessPreparations = assumeEmsgMetadataForHlsChunklessPreparations,
            forceReuseVideoCodecReasons = forceReuseVideoCodecReasons,
            releasePlayerTimeout = releasePlayerTimeout,
            detachSurfaceTimeout = detachSurfaceTimeout,
            disableAudioTracksWhileInBackground = disableAudioTracksWhileInBackground,
            disableVideoTracksWhileInBackground = disableVideoTracksWhileInBackground,
            loadErrorFallbackConfig = loadErrorFallbackConfig,
            reuseAdsLoaderAcrossImaAds = reuseAdsLoaderAcrossImaAds,
            bandwidthMeterType = bandwidthMeterType,
            attemptVideoFreezeRecovery = attemptVideoFreezeRecovery,
            parseSubtitlesDuringExtraction = parseSubtitlesDuringExtraction,
            httpResponseTypesToPreprocess = httpResponseTypesToPreprocess ?: listOf(
                HttpRequestType.ManifestDash,
                HttpRequestType.ManifestHlsMaster,
                HttpRequestType.ManifestHlsVariant,
                HttpRequestType.ManifestSmooth,
                HttpRequestType.MediaAudio,
                HttpRequestType.MediaVideo,
                HttpRequestType.MediaSubtitles,
                HttpRequestType.MediaThumbnails,
                HttpRequestType.DrmLicenseWidevine,
                HttpRequestType.DrmLicenseNagraConnect,
                HttpRequestType.DrmLicensePlayReady,
                HttpRequestType.KeyHlsAes,
                HttpRequestType.HlsInterstitialsAssetList,
                HttpRequestType.Unknown
            ),
            enableDrmLicenseRenewRetry = enableDrmLicenseRenewRetry,
            constantBitrateSeekingEnabled = constantBitrateSeekingEnabled,
            forceIncreasingHlsSegmentIndex = forceIncreasingHlsSegmentIndex,
            doNotSwitchQualityOnHlsParts = doNotSwitchQualityOnHlsParts,
            relaxedPeriodDiscardingForLiveStreams = relaxedPeriodDiscardingForLiveStreams,
            enableHlsInterstitials = enableHlsInterstitials,
            // Not part of the serialized form; always restored with a callback that never retries
            retryPlaybackConfig = RetryPlaybackConfig { _: RetryPlaybackContext -> RetryPlaybackAction.None },
        )
    }

    /**
     * Writes each element in descriptor order, skipping one only when the format does not want
     * defaults and the value equals the default that deserialize would restore;
     * retryPlaybackConfig is never written.
     */
    override fun serialize(encoder: Encoder, value: TweaksConfig) {
        // encodeStructure opens the structure, runs the block and closes it; elements written
        // inside must use this descriptor's indices.
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault reflects the format's own setting for writing defaults.
            // With it false, timeChangedInterval 0.2 is skipped and 0.25 is written; with it true,
            // both are written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.timeChangedInterval != 0.2) {
                encodeDoubleElement(descriptor, 0, value.timeChangedInterval)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.languagePropertyNormalization != true) {
                encodeBooleanElement(descriptor, 1, value.languagePropertyNormalization)
            }
            // Written only when non-null unless defaults are requested; in that case a null is
            // written explicitly, which deserialize reads back as null.
            if (shouldEncodeElementDefault(descriptor, 2) || value.localDynamicDashWindowUpdateInterval != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    Double.serializer(),
                    value.localDynamicDashWindowUpdateInterval
                )
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.useFiletypeExtractorFallbackForHls != false) {
                encodeBooleanElement(descriptor, 3, value.useFiletypeExtractorFallbackForHls)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.useDrmSessionForClearPeriods != false) {
                encodeBooleanElement(descriptor, 4, value.useDrmSessionForClearPeriods)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.useDrmSessionForClearSources != false) {
                encodeBooleanElement(descriptor, 5, value.useDrmSessionForClearSources)
            }
            // List equality is structural, so any empty list counts as the default and is skipped
            // when the format does not want defaults.
            if (shouldEncodeElementDefault(descriptor, 6) || value.devicesThatRequireSurfaceWorkaround != emptyList<DeviceDescription>()) {
                encodeSerializableElement(
                    descriptor,
                    6,
                    ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())),
                    value.devicesThatRequireSurfaceWorkaround
                )
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.discardAdsWhileCasting != false) {
                encodeBooleanElement(descriptor, 7, value.discardAdsWhileCasting)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.allowChunklessPreparationForHls != false) {
                encodeBooleanElement(descriptor, 8, value.allowChunklessPreparationForHls)
            }
            // This element's default is true, so only false is written when the format does not
            // want defaults; the same inversion applies to indices 1, 13, 24 and 30.
            if (shouldEncodeElementDefault(descriptor, 9) || value.allowChunklessPreparationForHlsStreamingAds != true) {
                encodeBooleanElement(descriptor, 9, value.allowChunklessPreparationForHlsStreamingAds)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.enableFrameAboutToBeRenderedEvent != false) {
                encodeBooleanElement(descriptor, 10, value.enableFrameAboutToBeRenderedEvent)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.minForwardBufferLevelForQualityIncrease != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    11,
                    Double.serializer(),
                    value.minForwardBufferLevelForQualityIncrease
                )
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.maxForwardBufferLevelForQualityDecrease != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    12,
                    Double.serializer(),
                    value.maxForwardBufferLevelForQualityDecrease
                )
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.enableMainContentDecodingDuringAds != true) {
                encodeBooleanElement(descriptor, 13, value.enableMainContentDecodingDuringAds)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || value.assumeEmsgMetadataForHlsChunklessPreparations != false) {
                encodeBooleanElement(descriptor, 14, value.assumeEmsgMetadataForHlsChunklessPreparations)
            }
            // Set equality ignores order and only an empty set matches here, so any non-empty set
            // is always written.
            if (shouldEncodeElementDefault(descriptor, 15) || value.forceReuseVideoCodecReasons != emptySet<ForceReuseVideoCodecReason>()) {
                encodeSerializableElement(
                    descriptor,
                    15,
                    SetSerializer(serializer<ForceReuseVideoCodecReason>()),
                    value.forceReuseVideoCodecReasons
                )
            }
            if (shouldEncodeElementDefault(descriptor, 16) || value.releasePlayerTimeout != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    16,
                    Double.serializer(),
                    value.releasePlayerTimeout
                )
            }
            if (shouldEncodeElementDefault(descriptor, 17) || value.detachSurfaceTimeout != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    17,
                    Double.serializer(),
                    value.detachSurfaceTimeout
                )
            }
            if (shouldEncodeElementDefault(descriptor, 18) || value.disableAudioTracksWhileInBackground != false) {
                encodeBooleanElement(descriptor, 18, value.disableAudioTracksWhileInBackground)
            }
            if (shouldEncodeElementDefault(descriptor, 19) || value.disableVideoTracksWhileInBackground != false) {
                encodeBooleanElement(descriptor, 19, value.disableVideoTracksWhileInBackground)
            }
            // Written through the same contextual serializer with a polymorphic fallback used in
            // deserialize, so reading and writing resolve the concrete type the same way.
            if (shouldEncodeElementDefault(descriptor, 20) || value.loadErrorFallbackConfig != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    20,
                    ContextualSerializer(
                        LoadErrorFallbackConfig::class,
                        PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable as KSerializer<LoadErrorFallbackConfig>,
                        emptyArray()
                    ),
                    value.loadErrorFallbackConfig
                )
            }
            if (shouldEncodeElementDefault(descriptor, 21) || value.reuseAdsLoaderAcrossImaAds != false) {
                encodeBooleanElement(descriptor, 21, value.reuseAdsLoaderAcrossImaAds)
            }
            // Skipped only when the value equals a newly built Default(); any other registered
            // subclass is written together with its type discriminator.
            if (shouldEncodeElementDefault(descriptor, 22) || value.bandwidthMeterType != BandwidthMeterType.Default()) {
                encodeSerializableElement(descriptor, 22, PolymorphicSerializer(BandwidthMeterType::class), value.bandwidthMeterType)
            }
            if (shouldEncodeElementDefault(descriptor, 23) || value.attemptVideoFreezeRecovery != false) {
                encodeBooleanElement(descriptor, 23, value.attemptVideoFreezeRecovery)
            }
            if (shouldEncodeElementDefault(descriptor, 24) || value.parseSubtitlesDuringExtraction != true) {
                encodeBooleanElement(descriptor, 24, value.parseSubtitlesDuringExtraction)
            }
            // List equality is order-sensitive: the same 14 entries in a different order, or the
            // list minus Unknown (13 entries), are not equal to this default and get written.
            if (shouldEncodeElementDefault(descriptor, 25) || value.httpResponseTypesToPreprocess != listOf(
                    HttpRequestType.ManifestDash,
                    HttpRequestType.ManifestHlsMaster,
                    HttpRequestType.ManifestHlsVariant,
                    HttpRequestType.ManifestSmooth,
                    HttpRequestType.MediaAudio,
                    HttpRequestType.MediaVideo,
                    HttpRequestType.MediaSubtitles,
                    HttpRequestType.MediaThumbnails,
                    HttpRequestType.DrmLicenseWidevine,
                    HttpRequestType.DrmLicenseNagraConnect,
                    HttpRequestType.DrmLicensePlayReady,
                    HttpRequestType.KeyHlsAes,
                    HttpRequestType.HlsInterstitialsAssetList,
                    HttpRequestType.Unknown
                )
            ) {
                // The full list is written, so an empty list is stored explicitly and deserialize
                // restores it as empty rather than falling back to the default.
                encodeSerializableElement(
                    descriptor,
                    25,
                    ListSerializer(serializer<HttpRequestType>()),
                    value.httpResponseTypesToPreprocess
                )
            }
            if (shouldEncodeElementDefault(descriptor, 26) || value.enableDrmLicenseRenewRetry != false) {
                encodeBooleanElement(descriptor, 26, value.enableDrmLicenseRenewRetry)
            }
            if (shouldEncodeElementDefault(descriptor, 27) || value.constantBitrateSeekingEnabled != false) {
                encodeBooleanElement(descriptor, 27, value.constantBitrateSeekingEnabled)
            }
            if (shouldEncodeElementDefault(descriptor, 28) || value.forceIncreasingHlsSegmentIndex != false) {
                encodeBooleanElement(descriptor, 28, value.forceIncreasingHlsSegmentIndex)
            }
            if (shouldEncodeElementDefault(descriptor, 29) || value.doNotSwitchQualityOnHlsParts != false) {
                encodeBooleanElement(descriptor, 29, value.doNotSwitchQualityOnHlsParts)
            }
            if (shouldEncodeElementDefault(descriptor, 30) || value.relaxedPeriodDiscardingForLiveStreams != true) {
                encodeBooleanElement(descriptor, 30, value.relaxedPeriodDiscardingForLiveStreams)
            }
            // This final element completes the 32; a new field must also be written here, after
            // index 31, to keep the order the descriptor defines.
            if (shouldEncodeElementDefault(descriptor, 31) || value.enableHlsInterstitials != false) {
                encodeBooleanElement(descriptor, 31, value.enableHlsInterstitials)
            }
        }
    }
}
