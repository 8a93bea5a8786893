/*
 * Adapts a Bitmovin Player to the PlayerBinding interface so the measurement extension can poll
 * playback state. Most getters return fallback values such as 0, false, true, an empty string or a
 * speed of 1.0 when the player reference is null, and isPlayerDead reports that case. Listeners
 * registered in the constructor keep a seeking flag that isBufferingOrIdle reads. Ad reporting
 * stays off until activateAdSupport is called.
 */
package com.gfk.s2s.bitmovinplayer;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;
import com.gfk.s2s.s2sExtension.PlayerBinding;
import com.gfk.s2s.s2sagent.StreamPositionCallback;

/**
 * Implementation of the {@link PlayerBinding} for the Bitmovin player
 */
public class BitmovinplayerBinding extends PlayerBinding {

    // Bitmovin player instance
    final Player player;
    // Signals seeking in stream
    protected boolean isSeeking = false;

    /**
     * Constructor
     *
     * @param player  Instance of the Bitmovin player
     * @param context Context of the application
     */
    protected BitmovinplayerBinding(Player player, Context context) {
        super(context);
        this.player = player;
        // Ad reporting starts disabled, so isPlayingAd returns false even during ads until
        // activateAdSupport flips this flag.
        isAdSupportActivated = false;
        // Listeners are registered once here, at construction, so isSeeking follows every later
        // seek or time shift of this player.
        activateSeekingDetection();
    }

    @Override
    public StreamPositionCallback getStreamPositionCallback() {
        return () -> player == null ? 0 : (int) player.getCurrentTime() * 1000;
    }

    /**
     * Milliseconds are floored before the sign is dropped, e.g. a time shift of -2.5004 s gives
     * -2500.4, floored to -2501, reported as 2501.
     */
    @Override
    public long getCurrentLiveOffsetMs() {
        if (player == null) {
            return 0;
        }
        // Time shift may be negative, the offset is reported as a positive value
        return (long) Math.abs(Math.floor(player.getTimeShift() * 1000));
    }

    @Override
    public boolean isPlayerDead() {
        return player == null;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public boolean isPlayingAd() {
        // Either the player's own ad state or the inherited isPlayingAd flag counts, but only once
        // ad support is active.
        return isAdSupportActivated && player != null && (player.isAd() || isPlayingAd);
    }

    @Override
    public void activateAdSupport() {
        this.isAdSupportActivated = true;
    }

    @Override
    public boolean isLiveStream() {
        if (player == null) {
            return false;
        }
        return player.isLive();
    }

    @Override
    public boolean isBufferingOrIdle() {
        if (player == null) {
            // With no player the binding is treated as idle rather than playing.
            return true;
        }
        // A running seek or time shift also counts as buffering
        return player.isStalled() || isSeeking;
    }

    @Override
    public long getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return (long) player.getCurrentTime() * 1000L;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return (long) player.getDuration();
        }
        return 0;
    }

    @Override
    public float getPlayBackSpeed() {
        if (player != null) {
            return player.getPlaybackSpeed();
        }
        // Normal speed is assumed when no player exists.
        return 1.0f;
    }

    @Override
    public String getVideoURL() {
        // Without a player or any source the URL is reported as an empty string.
        if (player == null || player.getPlaylist().getSources().isEmpty()) {
            return "";
        }
        // Only the first playlist source is used.
        return ((Source) player.getPlaylist().getSources().get(0)).getConfig().getUrl();
    }

    @Override
    public int getVolume() {
        if (player.isMuted()) {
            return 0;
        }
        return super.getVolume();
    }

    /**
     * Seek and Seeked pair up, as do TimeShift and TimeShifted: the first of each pair sets
     * isSeeking and the second clears it.
     */
    private void activateSeekingDetection() {
        EventListener<PlayerEvent.TimeShift> timeShiftListener = timeShift -> isSeeking = true;
        EventListener<PlayerEvent.TimeShifted> timeShiftedListener = timeShifted -> isSeeking = false;

        player.on(PlayerEvent.TimeShift.class, timeShiftListener);
        player.on(PlayerEvent.TimeShifted.class, timeShiftedListener);

        EventListener<PlayerEvent.Seek> seekListener = seek -> isSeeking = true;
        EventListener<PlayerEvent.Seeked> seekedListener = seeked -> isSeeking = false;

        player.on(PlayerEvent.Seek.class, seekListener);
        player.on(PlayerEvent.Seeked.class, seekedListener);
    }
}
