/*
 * Static helpers that schedule play or pause of a Player on a given Handler and read the current
 * source string of an ad item state.
 */
package com.bitmovin.player.core.ads3;

import android.os.Handler;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.core.ads.AdItemState;

public abstract class PlaybackControls {
    public static final String getSourceId(AdItemState adItemState) {
        return resolveSourceId(adItemState);
    }

    /**
     * The play call is posted rather than run, so it happens later on the handler's thread, after
     * this method has returned.
     */
    public static final void playOnHandler(Player player, Handler handler) {
        postPlay(player, handler);
    }

    private static final void postPause(Player player, Handler handler) {
        handler.post(() -> pausePlayer(player));
    }

    private static final void postPlay(Player player, Handler handler) {
        handler.post(() -> playPlayer(player));
    }

    public static final void pauseOnHandler(Player player, Handler handler) {
        postPause(player, handler);
    }

    private static final void playPlayer(Player player) {
        player.play();
    }

    private static final void pausePlayer(Player player) {
        player.pause();
    }

    private static final String resolveSourceId(AdItemState adItemState) {
        // Indexes the ad item's source list by the current index; an index outside the list makes
        // List.get throw.
        return adItemState.getAdItem().getSources().get(adItemState.getCurrentIndex()).getSource();
    }
}
