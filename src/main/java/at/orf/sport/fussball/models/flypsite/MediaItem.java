/*
 * Holds an image, a video read from JSON key "av", and a type string.
 */
package at.orf.sport.fussball.models.flypsite;

import com.google.gson.annotations.SerializedName;

public class MediaItem {
    String type = "";
    Image image;

    @SerializedName("av")
    Video video;

    /**
     * Upper-cases the string and matches it to Type, so "video" gives VIDEO; any unknown value
     * gives NONE instead of throwing.
     */
    public Type getType() {
        try {
            return Type.valueOf(type.toUpperCase());
        } catch (IllegalArgumentException e) {
            return Type.NONE;
        }
    }

    public Image getImage() {
        return image;
    }

    public Video getVideo() {
        return video;
    }

    public enum Type {
        IMAGE, VIDEO, NONE;
    }
}
