/*
 * Holds an app update message and a version code, defaulting to "" and 1. The generated wrapper in
 * the same package copies both package-private fields and uses the no-argument constructor.
 */
package at.orf.sport.fussball.models;

import org.parceler.Parcel;

@Parcel
public class MinVersion {

    String updateMessage;
    int versionCode = 1;

    public MinVersion() {
        updateMessage = "";
        versionCode = 1;
    }

    public MinVersion(final String updateMessage, final int versionCode) {
        this.updateMessage = updateMessage;
        this.versionCode = versionCode;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
