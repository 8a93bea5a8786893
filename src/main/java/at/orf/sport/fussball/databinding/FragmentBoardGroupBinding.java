/*
 * Gives typed access to the views of the fragment_board_group layout: a text view, a view stub, a
 * recycler view and a CustomSwipeToRefresh under a LinearLayout root. Both inflate overloads
 * inflate the layout and pass the root to bind. bind can also be called directly on a root that is
 * already inflated; it looks up each required child by ID and builds the binding. The fields are
 * final, so a binding keeps pointing at the same views and must be rebuilt whenever the layout is
 * inflated again.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

public final class FragmentBoardGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final ViewStub offlinePanelStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  private FragmentBoardGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView noDataText,
      @NonNull ViewStub offlinePanelStub, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout) {
    this.rootView = rootView;
    this.noDataText = noDataText;
    this.offlinePanelStub = offlinePanelStub;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. Attaching is done by hand below, so the same root always reaches
    // bind. When attachToParent is true, parent must not be null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_board_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of the labeled block leaves it holding the ID
    // that failed. Only the first missing view is reported: if noDataText exists but
    // offline_panel_stub does not, the message names offline_panel_stub and the later lookups
    // never run.
    missingId: {
      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.offline_panel_stub;
      ViewStub offlinePanelStub = ViewBindings.findChildViewById(rootView, id);
      if (offlinePanelStub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefresh swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a root of any other type throws ClassCastException
      // here, after every child lookup has succeeded.
      return new FragmentBoardGroupBinding((LinearLayout) rootView, noDataText, offlinePanelStub,
          recyclerView, swipeRefreshLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
