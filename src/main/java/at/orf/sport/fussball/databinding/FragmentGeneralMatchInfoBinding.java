/*
 * Builds a typed holder for the fragment_general_match_info layout. inflate creates the tree and
 * passes its root to bind. bind looks up thirteen views under that root. Eleven of them are
 * included sub-layouts, each handed to its own binding class and kept as that nested holder, while
 * banner and contentLayout stay plain LinearLayouts. The root itself fills both rootView and
 * rootLayout. The first missing id ends bind with a NullPointerException that names it, so a
 * caller gets either a complete holder or none.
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

public final class FragmentGeneralMatchInfoBinding implements ViewBinding {
  /**
   * Private root, the same NestedScrollView that bind also stores in rootLayout; getRoot returns
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout banner;

  /**
   * Nested holders for included layouts start here. The view found by id is wrapped by that
   * layout's binding class. Views inside an include are reached through the nested holder, as in
   * broadcastNotice followed by its own field, not directly on this class.
   */
  @NonNull
  public final ItemBroadcastNoticeBinding broadcastNotice;

  @NonNull
  public final ItemCardsBinding cardsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemGoalsBinding goalsLayout;

  @NonNull
  public final ItemLegalNoticeBinding legalNotice;

  @NonNull
  public final ItemLocationRefereeBinding locationAndReferee;

  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final ItemPenaltyBinding penaltyLayout;

  @NonNull
  public final ItemPeopleInfoBinding peopleLayout;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it is the identical object
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final ItemSubstituteBinding substitutesLayout;

  @NonNull
  public final ItemTopChanceBinding topChanceLayout;

  @NonNull
  public final ItemTvthekStripBinding tvThekStripLayout;

  private FragmentGeneralMatchInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout banner, @NonNull ItemBroadcastNoticeBinding broadcastNotice,
      @NonNull ItemCardsBinding cardsLayout, @NonNull LinearLayout contentLayout,
      @NonNull ItemGoalsBinding goalsLayout, @NonNull ItemLegalNoticeBinding legalNotice,
      @NonNull ItemLocationRefereeBinding locationAndReferee, @NonNull NoDataBinding noData,
      @NonNull ItemPenaltyBinding penaltyLayout, @NonNull ItemPeopleInfoBinding peopleLayout,
      @NonNull NestedScrollView rootLayout, @NonNull ItemSubstituteBinding substitutesLayout,
      @NonNull ItemTopChanceBinding topChanceLayout,
      @NonNull ItemTvthekStripBinding tvThekStripLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.broadcastNotice = broadcastNotice;
    this.cardsLayout = cardsLayout;
    this.contentLayout = contentLayout;
    this.goalsLayout = goalsLayout;
    this.legalNotice = legalNotice;
    this.locationAndReferee = locationAndReferee;
    this.noData = noData;
    this.penaltyLayout = penaltyLayout;
    this.peopleLayout = peopleLayout;
    this.rootLayout = rootLayout;
    this.substitutesLayout = substitutesLayout;
    this.topChanceLayout = topChanceLayout;
    this.tvThekStripLayout = tvThekStripLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false so the parent only supplies layout
   * parameters, and the root is then added by hand. bind thus always gets the layout's own root
   * rather than the parent. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentGeneralMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each nested bind runs as soon as its view is found, before the later ids are checked. If a
   * late id such as tvThekStripLayout is missing, the nested holders already built are dropped and
   * only the exception leaves the method.
   */
  @NonNull
  public static FragmentGeneralMatchInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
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
      // Only the included view is passed on, so any lookups the nested binding class makes are
      // limited to that sub-tree.
      ItemBroadcastNoticeBinding binding_broadcastNotice = ItemBroadcastNoticeBinding.bind(broadcastNotice);

      id = R.id.cardsLayout;
      View cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }
      ItemCardsBinding binding_cardsLayout = ItemCardsBinding.bind(cardsLayout);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goalsLayout;
      View goalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalsLayout == null) {
        break missingId;
      }
      ItemGoalsBinding binding_goalsLayout = ItemGoalsBinding.bind(goalsLayout);

      id = R.id.legalNotice;
      View legalNotice = ViewBindings.findChildViewById(rootView, id);
      if (legalNotice == null) {
        break missingId;
      }
      ItemLegalNoticeBinding binding_legalNotice = ItemLegalNoticeBinding.bind(legalNotice);

      id = R.id.locationAndReferee;
      View locationAndReferee = ViewBindings.findChildViewById(rootView, id);
      if (locationAndReferee == null) {
        break missingId;
      }
      ItemLocationRefereeBinding binding_locationAndReferee = ItemLocationRefereeBinding.bind(locationAndReferee);

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      id = R.id.penaltyLayout;
      View penaltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (penaltyLayout == null) {
        break missingId;
      }
      ItemPenaltyBinding binding_penaltyLayout = ItemPenaltyBinding.bind(penaltyLayout);

      id = R.id.peopleLayout;
      View peopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleLayout == null) {
        break missingId;
      }
      ItemPeopleInfoBinding binding_peopleLayout = ItemPeopleInfoBinding.bind(peopleLayout);

      // The root is cast here without a lookup or null check. A root that is not a
      // NestedScrollView throws ClassCastException at this point, but only if banner through
      // peopleLayout were all found. Otherwise the missing-id exception comes first.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.substitutesLayout;
      View substitutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (substitutesLayout == null) {
        break missingId;
      }
      ItemSubstituteBinding binding_substitutesLayout = ItemSubstituteBinding.bind(substitutesLayout);

      id = R.id.topChanceLayout;
      View topChanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (topChanceLayout == null) {
        break missingId;
      }
      ItemTopChanceBinding binding_topChanceLayout = ItemTopChanceBinding.bind(topChanceLayout);

      id = R.id.tvThekStripLayout;
      View tvThekStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvThekStripLayout == null) {
        break missingId;
      }
      ItemTvthekStripBinding binding_tvThekStripLayout = ItemTvthekStripBinding.bind(tvThekStripLayout);

      // rootView is cast a second time here, so the first and the twelfth arguments are the same
      // object.
      return new FragmentGeneralMatchInfoBinding((NestedScrollView) rootView, banner,
          binding_broadcastNotice, binding_cardsLayout, contentLayout, binding_goalsLayout,
          binding_legalNotice, binding_locationAndReferee, binding_noData, binding_penaltyLayout,
          binding_peopleLayout, rootLayout, binding_substitutesLayout, binding_topChanceLayout,
          binding_tvThekStripLayout);
    }
    // With the full "package:type/entry" name, a missing noData include, for example, gives a
    // message ending in ":id/noData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
