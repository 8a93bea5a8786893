/*
 * Takes the raw list of ad breaks to use and pauses or resumes playback.
 */
package com.bitmovin.player.core.ads2;

import java.util.List;

public interface AdPlayback {
    void setAdBreaks(List adBreaks);

    void pause();

    void resume();
}
