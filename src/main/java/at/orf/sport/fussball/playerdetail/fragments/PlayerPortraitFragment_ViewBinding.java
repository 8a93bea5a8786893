/*
 * Fills the portrait fragment's three bound fields from the inflated root when ButterKnife.bind
 * runs in onCreateView, and unbind nulls them again and drops its target, so any second unbind
 * throws.
 */
package at.orf.sport.fussball.playerdetail.fragments;

import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayerPortraitFragment_ViewBinding implements Unbinder {
    private PlayerPortraitFragment target;

    public PlayerPortraitFragment_ViewBinding(PlayerPortraitFragment target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ViewGroup.class);
        // Looked up without a type check because the field is a plain View; it still throws if the
        // id is missing.
        target.playerInfoLayout = Utils.findRequiredView(source, R.id.playerInfoLayout, "field 'playerInfoLayout'");
    }

    @Override
    public void unbind() {
        PlayerPortraitFragment target = this.target;
        // Target is nulled on the first unbind, so a repeat call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.noData = null;
        target.playerInfoLayout = null;
    }
}
