/*
 * Bus event carrying the sid of the ad whose close control was clicked.
 */
package at.orf.sport.fussball.ad;

public class OnAdClosedEvent {

    private int sid;

    public OnAdClosedEvent(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

}
