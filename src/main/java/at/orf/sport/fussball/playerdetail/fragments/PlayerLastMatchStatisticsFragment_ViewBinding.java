/*
 * Constructed by ButterKnife.bind with the fragment and its inflated root, filling the fragment's
 * recyclerView and noData fields before onViewCreated reads them.
 */
package at.orf.sport.fussball.playerdetail.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the recycler view and the no-data panel of PlayerLastMatchStatisticsFragment, and clears
 * them on unbind.
 */
public class PlayerLastMatchStatisticsFragment_ViewBinding implements Unbinder {
  private PlayerLastMatchStatisticsFragment target;

  public PlayerLastMatchStatisticsFragment_ViewBinding(PlayerLastMatchStatisticsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type, so the fragment
    // never gets a null field from binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PlayerLastMatchStatisticsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
