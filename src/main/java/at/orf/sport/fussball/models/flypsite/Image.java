/*
 * Holds an image address and pixel size and classifies its shape.
 */
package at.orf.sport.fussball.models.flypsite;

public class Image {

    String url = "";
    int width, height;

    public String getUrl() {
        return url;
    }

    public boolean isLandscape() {
        return width > height;
    }

    public boolean isPortrait() {
        return height > width;
    }

    /**
     * True only for nonzero sides with width/height strictly between 0.9 and 1.1: 100x95 (about
     * 1.05) passes, 100x90 (about 1.11) fails.
     */
    public boolean isNearlySquare() {
        if (width != 0 && height != 0) {
            final float ratio = ((float) width) / ((float) height);
            if (ratio > 0.9f && ratio < 1.1f) {
                return true;
            }
        }
        return false;
    }
}
