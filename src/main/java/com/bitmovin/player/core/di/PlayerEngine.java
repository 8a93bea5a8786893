/*
 * PlayerComponent2 subtype whose own factory takes a Context, PlayerConfig, LicenseKeyHolder and
 * ServiceRegistry, matching PlayerComponent2.Factory2.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.services.ServiceRegistry;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

public interface PlayerEngine extends PlayerComponent2 {

    public interface Factory2 {
        PlayerEngine create(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder, ServiceRegistry serviceRegistry);
    }
}
