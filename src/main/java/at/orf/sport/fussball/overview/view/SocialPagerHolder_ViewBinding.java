/*
 * Connects SocialPagerHolder's fields to views by id and routes taps on the optional card view to
 * its onClick. unbind reverses all of this and can run only once.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class SocialPagerHolder_ViewBinding implements Unbinder {
    private SocialPagerHolder target;

    private View cardView;

    public SocialPagerHolder_ViewBinding(final SocialPagerHolder target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if the view is missing or of another type, so the layout must
        // contain both viewPager and indicator.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'", CircleIndicator.class);
        // Plain findViewById because the click target is optional; a layout without card_view
        // simply gets no listener.
        view = source.findViewById(R.id.card_view);
        if (view != null) {
            cardView = view;
            // DebouncingOnClickListener drops a repeat tap that arrives right after the first one,
            // so a link is not opened twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        SocialPagerHolder target = this.target;
        // Clearing target first makes a second unbind fail loudly instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.pageIndicator = null;

        if (cardView != null) {
            cardView.setOnClickListener(null);
            cardView = null;
        }
    }
}
