/*
 * PlayerComponent2 subtype whose own factory builds it from a Context, PlayerConfig,
 * LicenseKeyHolder and ServiceRegistry, the same inputs PlayerComponent2.Factory2 takes.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.services.ServiceRegistry;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

public interface CastPlayerComponent extends PlayerComponent2 {

    public interface Factory2 {
        CastPlayerComponent create(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder, ServiceRegistry serviceRegistry);
    }
}
