package com.gfk.s2s.bitmovinplayer;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.bitmovin.player.api.Player;
import com.gfk.s2s.s2sExtension.ContentMetadata;
import com.gfk.s2s.s2sExtension.S2SExtension;
import com.gfk.s2s.s2sagent.S2SConfig;

import java.util.HashMap;

/**
 * Implementation of the {@link S2SExtension}
 * for the Bitmovin player
 */
public final class BitmovinplayerExtension extends S2SExtension {

    /**
     * Constructor
     *
     * @param playerInstance  Instance of the Bitmovin player
     * @param configuration   Instance of the {@link S2SConfig}
     * @param publisherKey    S2S.Stat publisher key
     * @param permanentLabels Hash map of the permanent labels
     * @param context         Context of the application
     */
    @Deprecated
    public BitmovinplayerExtension(Player playerInstance, S2SConfig configuration, String publisherKey,
                                   HashMap<String, String> permanentLabels, Context context, LifecycleOwner owner) {
        // The player must be bound only after the parent constructor has run, because binding uses
        // the state that the constructor sets up.
        super(configuration, publisherKey, permanentLabels, context);

        // Bind player to make events available to the extension
        super.bindPlayer(new BitmovinplayerBinding(playerInstance, context), owner);

        // Identify the running extension version
        this.contentAgent.setExtensionVersion(BuildConfig.BITMOVIN_VERSION);
        Log.d("GfKlog", "Sensic Bitmovin player extension initialized");
    }

    /**
     * Constructor
     *
     * @param playerInstance Instance of the Bitmovin player
     * @param configuration  Instance of the {@link S2SConfig}
     * @param metadata       The ContentMetadata instance
     * @param context        Context of the application
     */
    public BitmovinplayerExtension(Player playerInstance, S2SConfig configuration,
                                   ContentMetadata metadata, Context context, LifecycleOwner owner) {
        // This constructor takes the metadata object instead of a publisher key and labels, but
        // binds the player in the same way as the deprecated one.
        super(configuration, metadata, context);

        // Bind player to make events available to the extension
        super.bindPlayer(new BitmovinplayerBinding(playerInstance, context), owner);

        // Identify the running extension version
        this.contentAgent.setExtensionVersion(BuildConfig.BITMOVIN_VERSION);
        Log.d("GfKlog", "Sensic Bitmovin player extension initialized");
    }
}
