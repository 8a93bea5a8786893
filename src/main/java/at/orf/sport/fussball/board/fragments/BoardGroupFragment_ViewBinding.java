/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and releases them
 * again. Each lookup requires the view to exist with the expected type, and the field description
 * is used in the error message otherwise. unbind sets every field to null and may run only once
 * per binding.
 */
package at.orf.sport.fussball.board.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoardGroupFragment_ViewBinding implements Unbinder {
    private BoardGroupFragment target;

    @UiThread
    public BoardGroupFragment_ViewBinding(BoardGroupFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // change breaks here rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", CustomSwipeToRefresh.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.leagueLogoImageView = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogoImageView'", ImageView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'emptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BoardGroupFragment target = this.target;
        // A second unbind is rejected instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first marks the binding as cleared before the fields are nulled.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.toolbar = null;
        target.titleTextView = null;
        target.leagueLogoImageView = null;
        target.emptyTextView = null;
    }
}
