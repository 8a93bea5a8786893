/*
 * Holds an API key and an enabled flag. The no-argument constructor keeps the placeholder key and
 * enabled set to true, while the two-argument one replaces both.
 */
package at.orf.sport.fussball.models;

import org.parceler.Parcel;

@Parcel
public class Didomi {
    String apiKey = "YOUR_DIDOMI_API_KEY";
    boolean enabled = true;

    // for Parcel
    public Didomi() {}

    public Didomi(String apiKey, boolean enabled) {
        this.apiKey = apiKey;
        this.enabled = enabled;
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
