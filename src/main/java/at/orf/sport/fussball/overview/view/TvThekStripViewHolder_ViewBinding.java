/*
 * Connects TvThekStripViewHolder's loading view and pager by id; unbind clears both and may run
 * only once.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TvThekStripViewHolder_ViewBinding implements Unbinder {
    private TvThekStripViewHolder target;

    public TvThekStripViewHolder_ViewBinding(TvThekStripViewHolder target, View source) {
        this.target = target;

        // Bound as a plain View, since the holder only changes its visibility.
        target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TvThekStripViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.viewPager = null;
    }
}
