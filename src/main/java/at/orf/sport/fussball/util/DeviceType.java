/*
 * Returns the isTablet boolean resource, which resource qualifiers can set per configuration.
 */
package at.orf.sport.fussball.util;

import android.content.Context;

import at.orf.sport.fussball.R;

public class DeviceType {
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }
}
