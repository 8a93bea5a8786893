/*
 * Builds the module array for a context, holding one AppModule made from it.
 */
package at.orf.sport.fussball.di;

import android.content.Context;

public class Modules {
    public static Object [] get(Context context) {
        return new Object[] {
                new AppModule(context)
        };
    }
}
