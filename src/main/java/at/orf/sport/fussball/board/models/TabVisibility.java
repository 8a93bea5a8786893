/*
 * Two flags, both false unless set. TabVisibility$$Parcelable fills them, and callers query them
 * through hasTeams and hasPersons.
 */
package at.orf.sport.fussball.board.models;

import org.parceler.Parcel;

@Parcel
public class TabVisibility {
    boolean hasTeams;
    boolean hasPersons;

    public boolean hasTeams() {
        return hasTeams;
    }

    public boolean hasPersons() {
        return hasPersons;
    }
}
