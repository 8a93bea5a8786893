// Stand-in for the GfK/Sensic s2s SDK's S2SConfig (no public artifact): only what this project calls.
package com.gfk.s2s.s2sagent;

/** Media id and the URL of the remote s2s configuration. */
public class S2SConfig {
    private final String mediaId;
    private final String configUrl;

    public S2SConfig(String mediaId, String configUrl) {
        this.mediaId = mediaId;
        this.configUrl = configUrl;
    }
}
