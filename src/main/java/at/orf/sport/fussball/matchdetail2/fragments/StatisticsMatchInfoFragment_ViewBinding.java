/*
 * Looks up each view bound with @BindView in StatisticsMatchInfoFragment's inflated layout,
 * assigns it to the fragment's field, and clears those fields again on unbind. The required
 * lookups throw if an id is missing from the layout or the view has the wrong type, so a layout
 * change that breaks a binding fails at bind time.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StatisticsMatchInfoFragment_ViewBinding implements Unbinder {
    private StatisticsMatchInfoFragment target;

    /**
     * Runs through ButterKnife.bind in onCreateView; once it returns, each bound field holds its
     * view.
     */
    public StatisticsMatchInfoFragment_ViewBinding(StatisticsMatchInfoFragment target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        target.statisticsContainer = Utils.findRequiredViewAsType(source, R.id.statisticsContainer, "field 'statisticsContainer'", ViewGroup.class);
        target.fanFacts = Utils.findRequiredViewAsType(source, R.id.fan_facts, "field 'fanFacts'", FrameLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewGroup.class);
        target.broadcastNotice = Utils.findRequiredView(source, R.id.broadcastNotice, "field 'broadcastNotice'");
        target.legalNotice = Utils.findRequiredView(source, R.id.legalNotice, "field 'legalNotice'");
    }

    @Override
    public void unbind() {
        StatisticsMatchInfoFragment target = this.target;
        // A second unbind is rejected; clearing target means this binding no longer keeps the
        // fragment reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code that runs after unbind sees null views; renderAd's null check on banner covers that
        // case.
        target.rootLayout = null;
        target.noDataText = null;
        target.statisticsContainer = null;
        target.fanFacts = null;
        target.banner = null;
        target.broadcastNotice = null;
        target.legalNotice = null;
    }
}
