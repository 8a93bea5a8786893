/*
 * Singleton giving access to three shared Json configurations; each getter returns the matching
 * instance held by JsonSerializers instead of building one.
 */
package com.bitmovin.player.core.json;

import kotlinx.serialization.json.Json;

public final class JsonProvider {
    public static final JsonProvider INSTANCE = new JsonProvider();

    private JsonProvider() {
    }

    public final Json getJson() {
        return JsonSerializers.getCafJson();
    }

    public final Json getJsonLenient() {
        return JsonSerializers.getSourceJson();
    }

    public final Json getJsonPretty() {
        return JsonSerializers.getOfflineJson();
    }
}
