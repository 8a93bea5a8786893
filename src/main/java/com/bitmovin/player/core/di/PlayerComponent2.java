/*
 * Player component created from a Context, PlayerConfig, LicenseKeyHolder and ServiceRegistry. It
 * exposes the Player and the PlaylistComponent factory, whose components in turn give the
 * LiveSourceComponent factory.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.services.ServiceRegistry;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

public interface PlayerComponent2 {
    PlaylistComponent.Factory2 getPlaylistFactory();

    Player getPlayer();

    public interface Factory2 {
        PlayerComponent2 create(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder, ServiceRegistry serviceRegistry);
    }
}
