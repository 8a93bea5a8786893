package com.bitmovin.player.core.adaptation;

import android.content.Context;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.timeline.MediaTimelineUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Track selector that adds codec priorities per source, per-source parameter adjustment, and index
 * selectors that are set only for tracks outside ads. The codec priority maps must be set before
 * any of their getters, put or remove calls run, or those calls throw NullPointerException.
 */
public class AdAwareTrackSelector extends DefaultTrackSelector {
    private ParametersAdjuster parametersProvider;
    private Map videoCodecPriorities, audioCodecPriorities;
    private UnsupportedAdaptationListener unsupportedAdaptationListener;
    private ConfigurableAdaptiveTrackSelection.TrackIndexSelector videoSelectionListener,
            audioSelectionListener;

    public AdAwareTrackSelector(Context context, ExoTrackSelection.Factory factory, PlayerConfig playerConfig) {
        super(context, createParameters(playerConfig), factory);
    }

    private static DefaultTrackSelector.Parameters createParameters(PlayerConfig playerConfig) {
        // When decoding main content during ads is enabled, a change of renderer capabilities does
        // not invalidate selections.
        boolean invalidateOnRendererCapabiltiesChange = !playerConfig
                .getTweaksConfig()
                .getEnableMainContentDecodingDuringAds();
        return Parameters.DEFAULT_WITHOUT_CONTEXT
                .buildUpon()
                .setAllowInvalidateSelectionsOnRendererCapabilitiesChange(invalidateOnRendererCapabiltiesChange)
                .build();
    }

    public void setVideoCodecPriorities(Map map) {
        this.videoCodecPriorities = map;
    }

    @Override
    protected List getAudioCodecPriorities(String str) {
        // A source without an entry gets an empty list instead of null.
        List priorities = (List) this.audioCodecPriorities.get(str);
        return priorities != null ? priorities : Collections.emptyList();
    }

    @Override
    protected DefaultTrackSelector.Parameters getParameters(MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        DefaultTrackSelector.Parameters parameters = super.getParameters(mediaPeriodId, timeline, mappedTrackInfo);
        String sourceId = MediaTimelineUtil.getSourceId(timeline, mediaPeriodId);
        // The base parameters are used unchanged when the period has no source id or no adjuster
        // has been set.
        return (sourceId == null || parametersProvider == null) ? parameters : this.parametersProvider.adjust(parameters, sourceId, mediaPeriodId, mappedTrackInfo);
    }

    @Override
    protected List getVideoCodecPriorities(String str) {
        List priorities = (List) this.videoCodecPriorities.get(str);
        return priorities != null ? priorities : Collections.emptyList();
    }

    /**
     * Ignored when no listener is set.
     */
    @Override
    protected void onTrackNotSupportedForAdaptation(String str, Format format) {
        UnsupportedAdaptationListener unsupportedAdaptationListener = this.unsupportedAdaptationListener;
        if (unsupportedAdaptationListener != null) {
            unsupportedAdaptationListener.onTrackNotSupported(str, format);
        }
    }

    @Override
    protected Pair selectTracks(
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports,
            int[] rendererMixedMimeTypeAdaptationSupports,
            MediaSource.MediaPeriodId mediaPeriodId,
            Timeline timeline,
            Boolean isAd
    ) throws ExoPlaybackException {
        Pair result = super.selectTracks(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, mediaPeriodId, timeline, isAd);

        // Ad periods keep the base selections without index selectors.
        if (!isAd) {
            var selections = (ExoTrackSelection[]) result.second;

            for (int i = 0; i < selections.length; i++) {
                var trackSelection = selections[i];

                // Index i is used both as the selection index and the renderer index, so
                // selections line up with renderers.
                if (trackSelection instanceof ConfigurableAdaptiveTrackSelection configurableTrackSelection) {
                    var rendererType = mappedTrackInfo.getRendererType(i);
                    switch (rendererType) {
                        case C.TRACK_TYPE_VIDEO:
                            configurableTrackSelection.setIndexSelector(this.videoSelectionListener);
                            break;
                        case C.TRACK_TYPE_AUDIO:
                            configurableTrackSelection.setIndexSelector(this.audioSelectionListener);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        return result;
    }

    @Override
    protected boolean shouldExcludeOtherTrack(Format format, String str, String str2) {
        String emsgScheme = getEmsgScheme(format);
        return emsgScheme != null && !emsgScheme.equals(str) && !emsgScheme.equals(str2);
    }

    public void putVideoCodecPriorities(String sourceId, List list) {
        this.videoCodecPriorities.put(sourceId, list);
    }

    public void removeVideoCodecPriorities(String sourceId) {
        this.videoCodecPriorities.remove(sourceId);
    }

    /**
     * Invalidates the current selections so tracks are selected again.
     */
    public void refresh() {
        super.invalidate();
    }

    private static String getEmsgScheme(Format format) {
        // For example, an id of "abc:emsg" gives the scheme "abc"; 5 is the length of ":emsg".
        return (
                MimeTypes.APPLICATION_EMSG.equals(format.sampleMimeType) &&
                        format.id != null &&
                        format.id.endsWith(":emsg")
        ) ? format.id.substring(0, format.id.length() - 5) : null;
    }

    public void setParametersProvider(ParametersAdjuster parametersProvider) {
        this.parametersProvider = parametersProvider;
    }

    public void setAudioCodecPriorities(Map audioCodecPriorities) {
        this.audioCodecPriorities = audioCodecPriorities;
    }

    public void putAudioCodecPriorities(String sourceId, List list) {
        this.audioCodecPriorities.put(sourceId, list);
    }

    public void removeAudioCodecPriorities(String sourceId) {
        this.audioCodecPriorities.remove(sourceId);
    }

    public void setVideoSelectionListener(ConfigurableAdaptiveTrackSelection.TrackIndexSelector videoSelectionListener) {
        this.videoSelectionListener = videoSelectionListener;
    }

    public void setUnsupportedAdaptationListener(
            UnsupportedAdaptationListener unsupportedAdaptationListener
    ) {
        this.unsupportedAdaptationListener = unsupportedAdaptationListener;
    }

    public interface UnsupportedAdaptationListener {
        void onTrackNotSupported(String str, Format format);
    }
}
