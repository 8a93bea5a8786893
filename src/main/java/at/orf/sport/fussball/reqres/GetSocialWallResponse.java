/*
 * Maps a social wall response whose updates key fills the item list. The getter returns an empty
 * list when that list is null.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.models.flypsite.SocialItem;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class GetSocialWallResponse {
    @SerializedName("updates")
    List<SocialItem> socialItems;

    public List<SocialItem> getSocialItems() {
        return socialItems == null ? Collections.EMPTY_LIST : socialItems;
    }
}
