/*
 * Binds the older match-detail layout: line-up, substitution, standings and statistics views
 * inside a custom swipe-to-refresh view, plus an error container. Both inflate overloads finish in
 * bind. bind checks sixteen child IDs in a fixed sequence and wraps five included layouts in their
 * own bindings: the fan facts pager, the two drop shadows, the statistics section and the TV
 * strip. It then passes everything to the private constructor. A missing view ends the whole bind
 * with an exception rather than a partly filled object.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

public final class FragmentMatchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayLineUp;

  @NonNull
  public final LinearLayout awaySubstitutions;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as a plain View, so the lookup only requires that some view with this ID exists; using
   * widget-specific methods would need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Binding of an included layout. Like the other binding-typed fields, it is built by calling
   * that layout's own bind on the view found under this ID.
   */
  @NonNull
  public final ItemFanfactsPagerBinding fanFactsPager;

  @NonNull
  public final TextView homeLineUp;

  @NonNull
  public final LinearLayout homeSubstitutions;

  @NonNull
  public final LinearLayout lineUpsLayout;

  /**
   * Custom refresh view type. The generic lookup result is cast to this type on assignment, so a
   * layout that declares a different class under this ID fails in bind with a ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefresh mSwipeRefreshLayout;

  @NonNull
  public final LinearLayout standings;

  @NonNull
  public final BottomDropShadowViewBinding standingsDropShadow;

  @NonNull
  public final ItemStatSectionBinding statistics;

  @NonNull
  public final TopDropShadowViewBinding statisticsDropShadow;

  @NonNull
  public final LinearLayout substituionsLayout;

  @NonNull
  public final ItemTvthekStripBinding tvThekStripLayout;

  /**
   * Private, so only bind can create an instance, and only after all sixteen lookups have
   * succeeded.
   */
  private FragmentMatchDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView awayLineUp,
      @NonNull LinearLayout awaySubstitutions, @NonNull LinearLayout contentLayout,
      @NonNull View divider, @NonNull FrameLayout errorContainer,
      @NonNull ItemFanfactsPagerBinding fanFactsPager, @NonNull TextView homeLineUp,
      @NonNull LinearLayout homeSubstitutions, @NonNull LinearLayout lineUpsLayout,
      @NonNull CustomSwipeToRefresh mSwipeRefreshLayout, @NonNull LinearLayout standings,
      @NonNull BottomDropShadowViewBinding standingsDropShadow,
      @NonNull ItemStatSectionBinding statistics,
      @NonNull TopDropShadowViewBinding statisticsDropShadow,
      @NonNull LinearLayout substituionsLayout,
      @NonNull ItemTvthekStripBinding tvThekStripLayout) {
    this.rootView = rootView;
    this.awayLineUp = awayLineUp;
    this.awaySubstitutions = awaySubstitutions;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.fanFactsPager = fanFactsPager;
    this.homeLineUp = homeLineUp;
    this.homeSubstitutions = homeSubstitutions;
    this.lineUpsLayout = lineUpsLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.standings = standings;
    this.standingsDropShadow = standingsDropShadow;
    this.statistics = statistics;
    this.statisticsDropShadow = statisticsDropShadow;
    this.substituionsLayout = substituionsLayout;
    this.tvThekStripLayout = tvThekStripLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params still apply, then attached by addView only
    // when requested; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_match_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still holding that view's ID. Later
    // checks never run, so only one missing ID is ever reported, even if several are absent.
    missingId: {
      id = R.id.awayLineUp;
      TextView awayLineUp = ViewBindings.findChildViewById(rootView, id);
      if (awayLineUp == null) {
        break missingId;
      }

      id = R.id.awaySubstitutions;
      LinearLayout awaySubstitutions = ViewBindings.findChildViewById(rootView, id);
      if (awaySubstitutions == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fan_facts_pager;
      View fanFactsPager = ViewBindings.findChildViewById(rootView, id);
      if (fanFactsPager == null) {
        break missingId;
      }
      // The nested bind checks the pager layout's own children and can throw for an ID missing
      // there before homeLineUp is checked.
      ItemFanfactsPagerBinding binding_fanFactsPager = ItemFanfactsPagerBinding.bind(fanFactsPager);

      id = R.id.homeLineUp;
      TextView homeLineUp = ViewBindings.findChildViewById(rootView, id);
      if (homeLineUp == null) {
        break missingId;
      }

      id = R.id.homeSubstitutions;
      LinearLayout homeSubstitutions = ViewBindings.findChildViewById(rootView, id);
      if (homeSubstitutions == null) {
        break missingId;
      }

      id = R.id.lineUpsLayout;
      LinearLayout lineUpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineUpsLayout == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      CustomSwipeToRefresh mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.standings;
      LinearLayout standings = ViewBindings.findChildViewById(rootView, id);
      if (standings == null) {
        break missingId;
      }

      id = R.id.standingsDropShadow;
      View standingsDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (standingsDropShadow == null) {
        break missingId;
      }
      // The bottom and top shadows use separate binding types; each bind sees only the subtree of
      // the view found here.
      BottomDropShadowViewBinding binding_standingsDropShadow = BottomDropShadowViewBinding.bind(standingsDropShadow);

      id = R.id.statistics;
      View statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }
      ItemStatSectionBinding binding_statistics = ItemStatSectionBinding.bind(statistics);

      id = R.id.statisticsDropShadow;
      View statisticsDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (statisticsDropShadow == null) {
        break missingId;
      }
      TopDropShadowViewBinding binding_statisticsDropShadow = TopDropShadowViewBinding.bind(statisticsDropShadow);

      id = R.id.substituionsLayout;
      LinearLayout substituionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (substituionsLayout == null) {
        break missingId;
      }

      id = R.id.tvThekStripLayout;
      View tvThekStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvThekStripLayout == null) {
        break missingId;
      }
      ItemTvthekStripBinding binding_tvThekStripLayout = ItemTvthekStripBinding.bind(tvThekStripLayout);

      // The root itself is not looked up, only cast; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new FragmentMatchDetailBinding((LinearLayout) rootView, awayLineUp, awaySubstitutions,
          contentLayout, divider, errorContainer, binding_fanFactsPager, homeLineUp,
          homeSubstitutions, lineUpsLayout, mSwipeRefreshLayout, standings, binding_standingsDropShadow,
          binding_statistics, binding_statisticsDropShadow, substituionsLayout,
          binding_tvThekStripLayout);
    }
    // Reached only through a break; resolves the stored numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
