/*
 * Carries a loaded app configuration, returned unchanged by getConfig.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.AppConfig;

public class ConfigLoadedEvent {

    AppConfig config;

    public ConfigLoadedEvent(AppConfig config) {
        this.config = config;
    }

    public AppConfig getConfig() {
        return config;
    }
}
