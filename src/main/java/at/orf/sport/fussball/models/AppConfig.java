/*
 * Holds app-wide settings: a refresh interval for live calls that defaults to 30 seconds, and four
 * nested settings objects. Each nested object is created eagerly, so a freshly built instance
 * never hands out null from its getters. Unparceling through the wrapper overwrites all five
 * fields.
 */
package at.orf.sport.fussball.models;

import org.parceler.Parcel;

@Parcel
public class AppConfig {

    /**
     * Each key constant's value is spelled exactly like its name.
     */
    public static final String KEY_DIDOMI_API_KEY = "KEY_DIDOMI_API_KEY";
    public static final String KEY_DIDOMI_ENABLED = "KEY_DIDOMI_ENABLED";
    public static final String KEY_OEWA_ENABLED = "KEY_OEWA_ENABLED";
    public static final String KEY_OEWA_FORCE_CUSTOM_CONSENT = "KEY_OEWA_FORCE_CUSTOM_CONSENT";
    public static final String KEY_OEWA_OFFERID = "KEY_OEWA_OFFERID";
    public static final String KEY_OEWA_IOMB_BASEURL = "KEY_OEWA_IOMB_BASEURL";
    public static final String KEY_OEWA_BASECONTENT_PATH = "KEY_OEWA_BASECONTENT_PATH";

    int refreshLiveCallsInSeconds = 30;
    Didomi didomi = new Didomi();
    Oewa oewa = new Oewa();
    Gfk gfk = new Gfk();
    UpdateInfo updateInfo = new UpdateInfo();

    // for Parceler
    public AppConfig() {
    }

    /**
     * Only the interval is set here; the nested objects keep their default instances.
     */
    public AppConfig(int refreshLiveCallsInSeconds) {
        this.refreshLiveCallsInSeconds = refreshLiveCallsInSeconds;
    }

    public int getRefreshLiveCallsInSeconds() {
        return refreshLiveCallsInSeconds;
    }

    public Didomi getDidomi() {
        return didomi;
    }

    public Oewa getOewa() { return oewa; }

    public Gfk getGfk() { return gfk; }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }
}
