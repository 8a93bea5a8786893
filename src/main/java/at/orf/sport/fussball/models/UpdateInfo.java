/*
 * Holds one MinVersion, defaulting to a fresh instance; UpdateInfo$$Parcelable reads and writes
 * that package-private field directly.
 */
package at.orf.sport.fussball.models;

import org.parceler.Parcel;

@Parcel
public class UpdateInfo {

    MinVersion minVersion = new MinVersion();

    public UpdateInfo() {

    }

    public UpdateInfo(MinVersion minVersion) {
        this.minVersion = minVersion;
    }

    public MinVersion getMinVersion() {
        return minVersion;
    }
}
