/*
 * Logs an Appeared view event to the OEWA-type INFOnline session, naming the view by a fixed path
 * prefix followed by the given category.
 */
package at.orf.sport.fussball.util;

import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionType;
import de.infonline.lib.IOLViewEvent;

public class OewaTracker {
    private final static String OEWA_PATH = "RedCont/Sport/Fussball/ta2fussball/";

    public void trackCategory(final String category) {
        // Category "Tabelle" gives the path "RedCont/Sport/Fussball/ta2fussball/Tabelle", since
        // the prefix already ends in a slash.
        IOLSession.getSessionForType(IOLSessionType.OEWA).logEvent(new IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared, OEWA_PATH + category, null));
    }
}
