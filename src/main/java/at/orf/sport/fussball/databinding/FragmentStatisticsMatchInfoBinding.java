/*
 * Binds the views of the match statistics layout to typed fields so callers reach them without
 * repeated lookups. Callers get an instance either from inflate, which creates the layout and then
 * delegates to bind, or from bind on a view that already holds this layout. bind looks up each
 * required child in a fixed order and wraps three included sub-layouts in their own binding
 * classes. It fails fast with the resource name of the first absent view. The root
 * NestedScrollView is reachable twice, through getRoot() and through rootLayout, and both are the
 * same object.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

/**
 * Every field is final and set once by the private constructor, so an instance cannot be
 * re-pointed after bind returns.
 */
public final class FragmentStatisticsMatchInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView awayOffGoal;

  @NonNull
  public final TextView awayOnGoal;

  @NonNull
  public final LinearLayout banner;

  /**
   * Holds the binding object of an included layout, not a plain view; fanFacts and legalNotice
   * below work the same way, and the views inside them are reached through that binding's own
   * fields.
   */
  @NonNull
  public final ItemBroadcastNoticeBinding broadcastNotice;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemFanfactsPagerBinding fanFacts;

  @NonNull
  public final TextView homeOffGoal;

  @NonNull
  public final TextView homeOnGoal;

  @NonNull
  public final ItemLegalNoticeBinding legalNotice;

  @NonNull
  public final TextView noDataText;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so it is always the same
   * object that getRoot() returns.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final LinearLayout shotsContainer;

  @NonNull
  public final TextView statName;

  @NonNull
  public final LinearLayout statisticsContainer;

  @NonNull
  public final LinearLayout stats;

  private FragmentStatisticsMatchInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView awayOffGoal, @NonNull TextView awayOnGoal, @NonNull LinearLayout banner,
      @NonNull ItemBroadcastNoticeBinding broadcastNotice, @NonNull LinearLayout contentLayout,
      @NonNull ItemFanfactsPagerBinding fanFacts, @NonNull TextView homeOffGoal,
      @NonNull TextView homeOnGoal, @NonNull ItemLegalNoticeBinding legalNotice,
      @NonNull TextView noDataText, @NonNull NestedScrollView rootLayout,
      @NonNull LinearLayout shotsContainer, @NonNull TextView statName,
      @NonNull LinearLayout statisticsContainer, @NonNull LinearLayout stats) {
    this.rootView = rootView;
    this.awayOffGoal = awayOffGoal;
    this.awayOnGoal = awayOnGoal;
    this.banner = banner;
    this.broadcastNotice = broadcastNotice;
    this.contentLayout = contentLayout;
    this.fanFacts = fanFacts;
    this.homeOffGoal = homeOffGoal;
    this.homeOnGoal = homeOnGoal;
    this.legalNotice = legalNotice;
    this.noDataText = noDataText;
    this.rootLayout = rootLayout;
    this.shotsContainer = shotsContainer;
    this.statName = statName;
    this.statisticsContainer = statisticsContainer;
    this.stats = stats;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to the
    // parent without adding the view, and the add is done by hand below. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_statistics_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsMatchInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the exception below;
    // reaching the return means every required child was found.
    missingId: {
      id = R.id.awayOffGoal;
      // findChildViewById searches below rootView, skips rootView itself, and returns null when no
      // descendant has the id. The result is cast to the variable's type, so a view of another
      // class fails with ClassCastException instead.
      TextView awayOffGoal = ViewBindings.findChildViewById(rootView, id);
      if (awayOffGoal == null) {
        break missingId;
      }

      id = R.id.awayOnGoal;
      TextView awayOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (awayOnGoal == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.broadcastNotice;
      View broadcastNotice = ViewBindings.findChildViewById(rootView, id);
      if (broadcastNotice == null) {
        break missingId;
      }
      // The view that was found is handed to the included layout's bind, which builds the nested
      // binding stored in broadcastNotice.
      ItemBroadcastNoticeBinding binding_broadcastNotice = ItemBroadcastNoticeBinding.bind(broadcastNotice);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fan_facts;
      View fanFacts = ViewBindings.findChildViewById(rootView, id);
      if (fanFacts == null) {
        break missingId;
      }
      ItemFanfactsPagerBinding binding_fanFacts = ItemFanfactsPagerBinding.bind(fanFacts);

      id = R.id.homeOffGoal;
      TextView homeOffGoal = ViewBindings.findChildViewById(rootView, id);
      if (homeOffGoal == null) {
        break missingId;
      }

      id = R.id.homeOnGoal;
      TextView homeOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (homeOnGoal == null) {
        break missingId;
      }

      id = R.id.legalNotice;
      View legalNotice = ViewBindings.findChildViewById(rootView, id);
      if (legalNotice == null) {
        break missingId;
      }
      ItemLegalNoticeBinding binding_legalNotice = ItemLegalNoticeBinding.bind(legalNotice);

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself is the scroll view, and a root of another
      // type fails here with ClassCastException rather than the missing-view exception.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.shotsContainer;
      LinearLayout shotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shotsContainer == null) {
        break missingId;
      }

      id = R.id.statName;
      TextView statName = ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      id = R.id.statisticsContainer;
      LinearLayout statisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContainer == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      return new FragmentStatisticsMatchInfoBinding((NestedScrollView) rootView, awayOffGoal,
          awayOnGoal, banner, binding_broadcastNotice, contentLayout, binding_fanFacts,
          homeOffGoal, homeOnGoal, binding_legalNotice, noDataText, rootLayout, shotsContainer,
          statName, statisticsContainer, stats);
    }
    // Example: if every lookup up to legalNotice succeeds but noDataText is absent, id is
    // R.id.noDataText and the message ends with "<package>:id/noDataText", the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
