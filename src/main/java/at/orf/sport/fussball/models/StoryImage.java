package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class StoryImage {

    @SerializedName("copyright")
    String copyright = "";

    @SerializedName("src")
    String path;

    @SerializedName("height")
    int height = 0;

    public String getCopyright() {
        return copyright;
    }

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return height;
    }

    public boolean exists() {
        // A null path gives false, and so does a path of only whitespace; for example "  " trims
        // to length 0.
        return path != null && path.trim().length() > 0;
    }
}
