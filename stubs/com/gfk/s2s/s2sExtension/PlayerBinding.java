// Stand-in for the GfK/Sensic s2s SDK's PlayerBinding (no public artifact): only what this project calls.
package com.gfk.s2s.s2sExtension;

import android.content.Context;
import android.media.AudioManager;

import com.gfk.s2s.s2sagent.StreamPositionCallback;

/** What the s2s extension reads from a player; one subclass per player. */
public abstract class PlayerBinding {
    protected final Context context;
    protected boolean isAdSupportActivated = false;
    protected boolean isPlayingAd = false;

    protected PlayerBinding(Context context) {
        this.context = context;
    }

    public abstract StreamPositionCallback getStreamPositionCallback();

    public abstract long getCurrentLiveOffsetMs();

    public abstract boolean isPlayerDead();

    public abstract boolean isPlaying();

    public abstract boolean isPlayingAd();

    public abstract void activateAdSupport();

    public abstract boolean isLiveStream();

    public abstract boolean isBufferingOrIdle();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract float getPlayBackSpeed();

    public abstract String getVideoURL();

    /** The device's media volume in percent (0 to 100); 0 when it cannot be read. */
    public int getVolume() {
        AudioManager audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }
}
