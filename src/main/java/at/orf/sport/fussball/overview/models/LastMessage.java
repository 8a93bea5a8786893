/*
 * Model for a message card with a styled header and body, a link and a flag for showing it inside
 * the app.
 */
package at.orf.sport.fussball.overview.models;

public class LastMessage {
    StyledText header;
    StyledText text;
    boolean showInApp;
    String url = "";

    /**
     * Returns a fresh empty StyledText when the header is unset, so callers never get null here.
     */
    public StyledText getHeader() {
        return header == null ? new StyledText() : header;
    }

    public StyledText getText() {
        return text == null ? new StyledText() : text;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowInApp() {
        return showInApp;
    }
}
