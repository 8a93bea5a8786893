/*
 * Holds the views of the fragment_board_detail layout: a LinearLayout root with a
 * CustomSwipeToRefresh, the LinearLayout containers contentLayout, matchGroups, standings and
 * topMatchGroup, an offline panel ViewStub and an included drop-shadow view. bind resolves seven
 * ids in the order the fields are declared and stops at the first absent one, naming it in a
 * NullPointerException. The standingsDropShadow child is wrapped in a BottomDropShadowViewBinding,
 * so that nested binding's root is this layout's standingsDropShadow view.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

public final class FragmentBoardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomSwipeToRefresh mSwipeRefreshLayout;

  @NonNull
  public final LinearLayout matchGroups;

  @NonNull
  public final ViewStub offlinePanelStub;

  @NonNull
  public final LinearLayout standings;

  /**
   * This nested binding's getRoot() is the child found under R.id.standingsDropShadow, cast to
   * LinearLayout by BottomDropShadowViewBinding.bind.
   */
  @NonNull
  public final BottomDropShadowViewBinding standingsDropShadow;

  @NonNull
  public final LinearLayout topMatchGroup;

  /**
   * Four parameters are LinearLayouts, so the compiler cannot tell them apart; the order here must
   * match the call in bind.
   */
  private FragmentBoardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CustomSwipeToRefresh mSwipeRefreshLayout,
      @NonNull LinearLayout matchGroups, @NonNull ViewStub offlinePanelStub,
      @NonNull LinearLayout standings, @NonNull BottomDropShadowViewBinding standingsDropShadow,
      @NonNull LinearLayout topMatchGroup) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.matchGroups = matchGroups;
    this.offlinePanelStub = offlinePanelStub;
    this.standings = standings;
    this.standingsDropShadow = standingsDropShadow;
    this.topMatchGroup = topMatchGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. parent, when given, only supplies layout params unless
    // attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.fragment_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      CustomSwipeToRefresh mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.matchGroups;
      LinearLayout matchGroups = ViewBindings.findChildViewById(rootView, id);
      if (matchGroups == null) {
        break missingId;
      }

      id = R.id.offline_panel_stub;
      ViewStub offlinePanelStub = ViewBindings.findChildViewById(rootView, id);
      if (offlinePanelStub == null) {
        break missingId;
      }

      id = R.id.standings;
      LinearLayout standings = ViewBindings.findChildViewById(rootView, id);
      if (standings == null) {
        break missingId;
      }

      id = R.id.standingsDropShadow;
      // The child is fetched as a plain View so it can be handed to
      // BottomDropShadowViewBinding.bind, which requires that view to be a LinearLayout.
      View standingsDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (standingsDropShadow == null) {
        break missingId;
      }
      // That bind throws ClassCastException if the view is not a LinearLayout, which ends this
      // bind before topMatchGroup is checked.
      BottomDropShadowViewBinding binding_standingsDropShadow = BottomDropShadowViewBinding.bind(standingsDropShadow);

      id = R.id.topMatchGroup;
      LinearLayout topMatchGroup = ViewBindings.findChildViewById(rootView, id);
      if (topMatchGroup == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. contentLayout, matchGroups, standings and
      // topMatchGroup share a type, so swapping any of them would still compile.
      return new FragmentBoardDetailBinding((LinearLayout) rootView, contentLayout,
          mSwipeRefreshLayout, matchGroups, offlinePanelStub, standings, binding_standingsDropShadow,
          topMatchGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout containing every view except topMatchGroup passes six checks and
    // reaches this point with id equal to R.id.topMatchGroup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
