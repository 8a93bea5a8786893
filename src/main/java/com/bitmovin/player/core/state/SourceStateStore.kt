/*
 * Keeps one source's state as a set of separate StateStore values, each starting from a default,
 * and changes them only through dispatch. dispatch picks the store that matches the incoming
 * PlayerEvents subtype and passes that store's current value, together with the action, to a
 * private reducer in the companion object; the reducer's return value goes to update on the
 * store's mutable view. Most reducers ignore the current value and return what the action carries.
 * The map and set reducers instead return a copy of the current collection with one entry added or
 * overwritten. Each action touches exactly one store, so this code needs no ordering between
 * stores.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.audioquality.AudioQualityService
import com.bitmovin.player.core.audiotrack.AudioTrackHolder
import com.bitmovin.player.core.buffer.TrackInfo
import com.bitmovin.player.core.playback2.PlaybackStateUpdate
import com.bitmovin.player.core.source.MetadataSourceType
import com.bitmovin.player.core.videoquality.Defaults

/**
 * Every constructor parameter is a val with its own default. Kotlin evaluates default expressions
 * on each call, so two instances built with defaults never share a StateValueHolder. sourceId is
 * not kept as a property here; it is only passed on to BaseStore as storeId.
 */
internal class SourceStateStore(
    sourceId: String,
    val loadingState: StateStore<LoadingState> = StateValueHolder(LoadingState.Unloaded),
    val windowInformation: StateStore<PlaybackStateUpdate?> = StateValueHolder(null),
    val remoteDuration: StateStore<Double?> = StateValueHolder(null),
    val activePeriodId: StateStore<MetadataSourceType?> = StateValueHolder(null),
    val availableVideoQualities: StateStore<Map<String, VideoQuality>> = StateValueHolder(emptyMap()),
    val sideLoadedSubtitleTracks: StateStore<List<SubtitleTrack>> = StateValueHolder(emptyList()),
    val manifestSubtitleTracks: StateStore<Map<String, SubtitleTrack>> = StateValueHolder(emptyMap()),
    val denylistedSubtitleTracks: StateStore<Set<String>> = StateValueHolder(emptySet()),
    val remoteSubtitleTracks: StateStore<List<SubtitleTrack>> = StateValueHolder(emptyList()),
    val availableAudio: StateStore<Map<String, AudioTrack>> = StateValueHolder(emptyMap()),
    val remoteAudioTracks: StateStore<List<AudioTrack>> = StateValueHolder(emptyList()),
    val preferredAudioTrack: StateStore<AudioTrack?> = StateValueHolder(null),
    val preferredAudioQuality: StateStore<AudioQuality> =
        StateValueHolder(AudioQualityService.DEFAULT_QUALITY),
    val selectedAudio: StateStore<Map<String, AudioTrackHolder?>> = StateValueHolder(emptyMap()),
    val remoteSelectedAudioTrack: StateStore<AudioTrack?> = StateValueHolder(null),
    val selectedSubtitleTrack: StateStore<SubtitleTrack?> = StateValueHolder(null),
    val remoteSelectedSubtitleTrack: StateStore<SubtitleTrack?> = StateValueHolder(null),
    val videoDownloadQuality: StateStore<VideoQuality?> = StateValueHolder(null),
    val audioDownloadQuality: StateStore<AudioQuality?> = StateValueHolder(null),
    val bufferedVideoRange: StateStore<TrackInfo> = StateValueHolder(TrackInfo(null, null)),
    val bufferedAudioRange: StateStore<TrackInfo> = StateValueHolder(TrackInfo(null, null)),
    val selectedVideoQuality: StateStore<VideoQuality> = StateValueHolder(Defaults.DEFAULT_VIDEO_QUALITY),
    val liveEdgeOffsetToRealTime: StateStore<Double?> = StateValueHolder(null),
    val lastRetryPlaybackAttempt: StateStore<SourceEvent.RetryPlaybackAttempt?> =
        StateValueHolder(null),
) : BaseStore(
    storeId = sourceId,
) {
    // Passes only an explicit Unloaded holder and leaves every other store at its default, so the
    // result matches an all-defaults primary call. It is reachable with a single argument,
    // including from Java, where Kotlin default arguments are not visible.
    constructor(sourceId: String) : this(sourceId, StateValueHolder(LoadingState.Unloaded))

    // Uses nothing but the action and the targeted store's current value. An action whose type has
    // no branch below leaves every store as it was.
    override fun dispatch(action: PlayerEvents) {
        // Branches are matched with is, so each branch's checked type is the same type its reducer
        // casts to; that pairing is what keeps the as casts in the companion from failing.
        when (action) {
            is PlayerEvents.SetLoadingStateAction ->
                loadingState.asMutable().update { setLoadingState(action, it) }

            is PlayerEvents.SetWindowInformationAction ->
                windowInformation.asMutable().update { setWindowInformation(action, it) }

            is PlayerEvents.SetRemoteDurationAction ->
                remoteDuration.asMutable().update { setRemoteDuration(action, it) }

            is PlayerEvents.AddAvailableVideoQualityAction ->
                availableVideoQualities.asMutable().update { addAvailableVideoQuality(action, it) }

            is PlayerEvents.SetSideLoadedSubtitlesAction ->
                sideLoadedSubtitleTracks.asMutable().update { setSideLoadedSubtitleTracks(action, it) }

            is PlayerEvents.PutManifestSubtitleAction ->
                manifestSubtitleTracks.asMutable().update { putManifestSubtitleTrack(action, it) }

            is PlayerEvents.AddDenylistedSubtitleAction ->
                denylistedSubtitleTracks.asMutable().update { addDenylistedSubtitleTrack(action, it) }

            is PlayerEvents.SetRemoteAudioTracksAction ->
                remoteAudioTracks.asMutable().update { replaceRemoteAudioTracks(action, it) }

            is PlayerEvents.AddAvailableAudioAction ->
                availableAudio.asMutable().update { putAvailableAudio(action, it) }

            is PlayerEvents.SetRemoteSubtitleTracksAction ->
                remoteSubtitleTracks.asMutable().update { replaceRemoteSubtitleTracks(action, it) }

            is PlayerEvents.SetPreferredAudioQualityAction ->
                preferredAudioQuality.asMutable().update { setPreferredAudioQuality(action, it) }

            is PlayerEvents.SetPreferredAudioTrackAction ->
                preferredAudioTrack.asMutable().update { setPreferredAudioTrack(action, it) }

            is PlayerEvents.SetSelectedAudioAction ->
                selectedAudio.asMutable().update { setSelectedAudio(action, it) }

            is PlayerEvents.AudioTrackChangedEvent ->
                remoteSelectedAudioTrack.asMutable().update { setRemoteSelectedAudioTrack(action, it) }

            is PlayerEvents.SetSelectedSubtitleAction ->
                selectedSubtitleTrack.asMutable().update { setSelectedSubtitleTrack(action, it) }

            is PlayerEvents.SetRemoteSelectedSubtitleAction ->
                remoteSelectedSubtitleTrack
                    .asMutable()
                    .update { setRemoteSelectedSubtitleTrack(action, it) }

            is PlayerEvents.SetActivePeriodIdAction ->
                activePeriodId.asMutable().update { setActivePeriodId(action, it) }

            is PlayerEvents.SetVideoDownloadQualityAction ->
                videoDownloadQuality.asMutable().update { setVideoDownloadQuality(action, it) }

            is PlayerEvents.SetAudioDownloadQualityAction ->
                audioDownloadQuality.asMutable().update { setAudioDownloadQuality(action, it) }

            is PlayerEvents.SetBufferedVideoRangeAction ->
                bufferedVideoRange.asMutable().update { setBufferedVideoRange(action, it) }

            is PlayerEvents.SetBufferedAudioRangeAction ->
                bufferedAudioRange.asMutable().update { setBufferedAudioRange(action, it) }

            is PlayerEvents.SetSelectedVideoQualityAction ->
                selectedVideoQuality.asMutable().update { setSelectedVideoQuality(action, it) }

            is PlayerEvents.LiveLatencyEvent ->
                liveEdgeOffsetToRealTime.asMutable().update { setLiveEdgeOffset(action, it) }

            is PlayerEvents.SetLastRetryPlaybackAttemptAction ->
                lastRetryPlaybackAttempt.asMutable().update { setLastRetryPlaybackAttempt(action, it) }
        }
    }

    // Reducers are functions of the action and the current value only and read no instance state,
    // which is why they can live in the companion. Each takes the broad PlayerEvents type and
    // casts it itself. Calling one with a different subtype throws ClassCastException, so each
    // must only be reached from its own branch in dispatch.
    companion object {
        /**
         * Replacing reducer: the state argument is unused and the result is whatever c() returns,
         * so the previous loading state has no influence.
         */
        private fun setLoadingState(action: PlayerEvents, state: LoadingState) =
            (action as PlayerEvents.SetLoadingStateAction).c()

        /**
         * Replaces rather than merges, so nothing from the previous window information is carried
         * over.
         */
        private fun setWindowInformation(action: PlayerEvents, windowInformation: PlaybackStateUpdate?) =
            (action as PlayerEvents.SetWindowInformationAction).c()

        private fun setRemoteDuration(action: PlayerEvents, duration: Double?) =
            (action as PlayerEvents.SetRemoteDurationAction).c()

        /**
         * Merging reducer: Kotlin's Map plus returns a new map and leaves currentVideoQualities
         * untouched. A key that is already present is overwritten.
         */
        private fun addAvailableVideoQuality(
            action: PlayerEvents,
            currentVideoQualities: Map<String, VideoQuality>,
        ): Map<String, VideoQuality> {
            val qualityAction = action as PlayerEvents.AddAvailableVideoQualityAction
            // Example: with {"a" to q1}, an action whose c() is "a" and d() is q2 yields {"a" to
            // q2}, while a c() of "b" yields two entries; no entry is ever removed here.
            return currentVideoQualities + (qualityAction.c() to qualityAction.d())
        }

        /**
         * The side-loaded list is replaced as a whole, so a list that omits a track drops it;
         * nothing is appended.
         */
        private fun setSideLoadedSubtitleTracks(action: PlayerEvents, tracks: List<SubtitleTrack>) =
            (action as PlayerEvents.SetSideLoadedSubtitlesAction).c()

        private fun putManifestSubtitleTrack(
            action: PlayerEvents,
            tracks: Map<String, SubtitleTrack>,
        ): Map<String, SubtitleTrack> {
            val subtitleAction = action as PlayerEvents.PutManifestSubtitleAction
            // Same add-or-overwrite as the video qualities map; entries are keyed by c(), and no
            // reducer here deletes them.
            return tracks + (subtitleAction.c() to subtitleAction.d())
        }

        /**
         * Set plus: adding an id already present returns an equal set, so {"x"} plus "x" stays
         * {"x"} and repeated denylisting changes nothing. Through dispatch, ids are only ever
         * added, never removed.
         */
        private fun addDenylistedSubtitleTrack(action: PlayerEvents, trackIds: Set<String>) =
            trackIds + (action as PlayerEvents.AddDenylistedSubtitleAction).c()

        /**
         * Unlike the manifest subtitle map, the remote subtitle list is replaced, not merged.
         */
        private fun replaceRemoteSubtitleTracks(action: PlayerEvents, tracks: List<SubtitleTrack>) =
            (action as PlayerEvents.SetRemoteSubtitleTracksAction).c()

        private fun putAvailableAudio(action: PlayerEvents, audio: Map<String, AudioTrack>): Map<String, AudioTrack> {
            val audioAction = action as PlayerEvents.AddAvailableAudioAction
            // Add-or-overwrite by key, so announcing audio again under an existing key swaps in
            // the new AudioTrack.
            return audio + (audioAction.c() to audioAction.d())
        }

        /**
         * The remote audio list is replaced whole, matching the remote subtitle handling.
         */
        private fun replaceRemoteAudioTracks(action: PlayerEvents, tracks: List<AudioTrack>) =
            (action as PlayerEvents.SetRemoteAudioTracksAction).c()

        private fun setPreferredAudioQuality(action: PlayerEvents, quality: AudioQuality) =
            (action as PlayerEvents.SetPreferredAudioQualityAction).c()

        private fun setPreferredAudioTrack(action: PlayerEvents, audioTrack: AudioTrack?) =
            (action as PlayerEvents.SetPreferredAudioTrackAction).c()

        /**
         * Builds one entry per key; unlike the other maps in this store, a value here can be null.
         */
        private fun setSelectedAudio(
            action: PlayerEvents,
            holders: Map<String, AudioTrackHolder?>,
        ): Map<String, AudioTrackHolder?> {
            val createAction = action as PlayerEvents.SetSelectedAudioAction
            // A null e() marks a deselection, and d() and f() are then not read.
            val isDeselected = createAction.e() == null
            val holder = if (isDeselected) {
                null
            } else {
                AudioTrackHolder(
                    audioTrack = createAction.e(),
                    switchRequested = createAction.d(),
                    switchedAudioTrack = createAction.f(),
                )
            }

            // Deselection keeps the key with a null value instead of removing it. For example,
            // {"k" to h} with a null e() for "k" becomes {"k" to null}, so containsKey("k") stays
            // true while get("k") returns null.
            return holders + (createAction.c() to holder)
        }

        /**
         * Fed by AudioTrackChangedEvent, an event rather than a Set action, but reduced the same
         * way: the new value replaces the old one.
         */
        private fun setRemoteSelectedAudioTrack(action: PlayerEvents, audioTrack: AudioTrack?) =
            (action as PlayerEvents.AudioTrackChangedEvent).c()

        /**
         * Local and remote subtitle selections live in separate stores and are not reconciled
         * here; setting one leaves the other unchanged.
         */
        private fun setSelectedSubtitleTrack(action: PlayerEvents, subtitleTrack: SubtitleTrack?) =
            (action as PlayerEvents.SetSelectedSubtitleAction).c()

        private fun setRemoteSelectedSubtitleTrack(action: PlayerEvents, subtitleTrack: SubtitleTrack?) =
            (action as PlayerEvents.SetRemoteSelectedSubtitleAction).c()

        /**
         * Replace pattern; the previous active period is not consulted.
         */
        private fun setActivePeriodId(action: PlayerEvents, metadataSourceType: MetadataSourceType?) =
            (action as PlayerEvents.SetActivePeriodIdAction).c()

        /**
         * Video and audio download qualities are independent stores, and each action type updates
         * only its own.
         */
        private fun setVideoDownloadQuality(action: PlayerEvents, quality: VideoQuality?) =
            (action as PlayerEvents.SetVideoDownloadQualityAction).c()

        private fun setAudioDownloadQuality(action: PlayerEvents, quality: AudioQuality?) =
            (action as PlayerEvents.SetAudioDownloadQualityAction).c()

        /**
         * Buffered ranges replace the whole TrackInfo, so the initial TrackInfo(null, null) is
         * seen only until the first matching action.
         */
        private fun setBufferedVideoRange(action: PlayerEvents, trackInfo: TrackInfo) =
            (action as PlayerEvents.SetBufferedVideoRangeAction).c()

        private fun setBufferedAudioRange(action: PlayerEvents, trackInfo: TrackInfo) =
            (action as PlayerEvents.SetBufferedAudioRangeAction).c()

        /**
         * The store is non-nullable and starts at Defaults.DEFAULT_VIDEO_QUALITY; this reducer
         * never reverts to that default by itself.
         */
        private fun setSelectedVideoQuality(action: PlayerEvents, quality: VideoQuality) =
            (action as PlayerEvents.SetSelectedVideoQualityAction).c()

        /**
         * Driven by LiveLatencyEvent and written to liveEdgeOffsetToRealTime. Only the latest
         * value is kept, with no smoothing or history.
         */
        private fun setLiveEdgeOffset(action: PlayerEvents, offset: Double?) =
            (action as PlayerEvents.LiveLatencyEvent).c()

        /**
         * Only the most recent retry attempt is kept; each new action overwrites the earlier one.
         */
        private fun setLastRetryPlaybackAttempt(action: PlayerEvents, attempt: SourceEvent.RetryPlaybackAttempt?) =
            (action as PlayerEvents.SetLastRetryPlaybackAttemptAction).c()
    }
}
