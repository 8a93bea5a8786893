// Stand-in for the GfK/Sensic s2s SDK's S2SExtension (no public artifact): only what this project calls.
// It keeps the configuration, the bound player and the current content metadata, but sends no measurement.
package com.gfk.s2s.s2sExtension;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.gfk.s2s.s2sagent.S2SConfig;

import java.util.HashMap;

/** Base of the player extensions: binds a player and holds the content metadata. */
public abstract class S2SExtension {
    protected final ContentAgent contentAgent = new ContentAgent();
    protected final S2SConfig configuration;
    protected final Context context;
    protected ContentMetadata metadata;
    protected PlayerBinding playerBinding;

    protected S2SExtension(S2SConfig configuration, String publisherKey, HashMap<String, String> permanentLabels, Context context) {
        this(configuration, new ContentMetadata(permanentLabels), context);
    }

    protected S2SExtension(S2SConfig configuration, ContentMetadata metadata, Context context) {
        this.configuration = configuration;
        this.metadata = metadata;
        this.context = context;
    }

    protected void bindPlayer(PlayerBinding playerBinding, LifecycleOwner owner) {
        this.playerBinding = playerBinding;
    }

    /** Replaces the content metadata of the running stream. */
    public void setParameters(ContentMetadata metadata) {
        this.metadata = metadata;
    }

    /** Lets the bound player report ads. */
    public void activateNativeAdSupport() {
        if (playerBinding != null) {
            playerBinding.activateAdSupport();
        }
    }

    /** The agent that measures the content; this stand-in only keeps the extension version. */
    public static class ContentAgent {
        private String extensionVersion;

        public void setExtensionVersion(String extensionVersion) {
            this.extensionVersion = extensionVersion;
        }
    }
}
