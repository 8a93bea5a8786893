/*
 * Binds a player statistics layout whose root is a NestedScrollView holding a content container,
 * two included statistics layouts and an included no-data layout. bind checks four child IDs in
 * order and wraps the three includes in their own bindings. It reuses the root itself as
 * rootLayout instead of searching for it, then calls the private constructor. As in the other
 * bindings, the first missing ID ends bind with a NullPointerException naming that resource.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class FragmentPlayerCompettionStatsBinding implements ViewBinding {
  /**
   * Unlike the other bindings shown, the root type here is a NestedScrollView, and getRoot returns
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemPlayerStatisticCompetitionBinding highlightStatisticsLayout;

  @NonNull
  public final NoDataBinding noData;

  /**
   * Holds the same object as the root view. bind casts the root rather than searching for it, so
   * this field and getRoot always refer to one view.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final ItemPlayerStatisticBinding statisticsLayout;

  private FragmentPlayerCompettionStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ItemPlayerStatisticCompetitionBinding highlightStatisticsLayout,
      @NonNull NoDataBinding noData, @NonNull NestedScrollView rootLayout,
      @NonNull ItemPlayerStatisticBinding statisticsLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.highlightStatisticsLayout = highlightStatisticsLayout;
    this.noData = noData;
    this.rootLayout = rootLayout;
    this.statisticsLayout = statisticsLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerCompettionStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerCompettionStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply, then attached with addView only when
    // requested; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_player_compettion_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerCompettionStatsBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup; a null result breaks out and the stored ID is
    // reported, so only the first missing view in this order appears in the message.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.highlightStatisticsLayout;
      View highlightStatisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightStatisticsLayout == null) {
        break missingId;
      }
      ItemPlayerStatisticCompetitionBinding binding_highlightStatisticsLayout = ItemPlayerStatisticCompetitionBinding.bind(highlightStatisticsLayout);

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The no-data include gets its own binding; its bind can throw for IDs missing inside that
      // layout.
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      // No lookup here: the root itself is taken as rootLayout by a cast. If the root is not a
      // NestedScrollView, this fails with a ClassCastException before the statisticsLayout check
      // runs.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.statisticsLayout;
      View statisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayout == null) {
        break missingId;
      }
      ItemPlayerStatisticBinding binding_statisticsLayout = ItemPlayerStatisticBinding.bind(statisticsLayout);

      return new FragmentPlayerCompettionStatsBinding((NestedScrollView) rootView, contentLayout,
          binding_highlightStatisticsLayout, binding_noData, rootLayout, binding_statisticsLayout);
    }
    // Reached only through a break; resolves the numeric ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
