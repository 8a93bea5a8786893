/*
 * Callback contract for a click on a secondary live item, which receives a video identifier
 * string.
 */
package at.orf.sport.fussball.interfaces;

public interface SecondaryLiveClickListener {
    void onSecondaryLiveClicked(String vidoeUuid);
}
