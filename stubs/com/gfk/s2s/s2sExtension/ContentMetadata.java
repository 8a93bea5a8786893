// Stand-in for the GfK/Sensic s2s SDK's ContentMetadata (no public artifact): only what this project calls.
package com.gfk.s2s.s2sExtension;

import java.util.HashMap;

/** The content labels of one stream; a null map counts as empty. */
public class ContentMetadata {
    private final HashMap<String, String> customParams;

    public ContentMetadata(HashMap<String, String> customParams) {
        this.customParams = customParams == null ? new HashMap<>() : customParams;
    }
}
