/*
 * Connects a TeamFactsPagerHolder to its layout: the constructor finds the required ViewPager and
 * CircleIndicator under source and assigns them to the holder's fields, and unbind clears both
 * fields and drops the holder reference.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class TeamFactsPagerHolder_ViewBinding implements Unbinder {
    private TeamFactsPagerHolder target;

    public TeamFactsPagerHolder_ViewBinding(TeamFactsPagerHolder target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        TeamFactsPagerHolder target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.pageIndicator = null;
    }
}
