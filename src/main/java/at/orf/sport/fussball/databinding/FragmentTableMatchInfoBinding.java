/*
 * Binds the table match layout to typed fields, with a NestedScrollView as root. inflate creates
 * the layout and delegates to bind. bind resolves each child in a fixed order and wraps three
 * included sub-layouts (broadcastNotice, legalNotice, noData) in their own binding classes. The
 * first missing child ends the search with an exception that carries its resource name. rootLayout
 * and getRoot() both expose the same root scroll view.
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

public final class FragmentTableMatchInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout banner;

  /**
   * This and legalNotice and noData hold binding objects of included layouts, so callers reach the
   * views inside them through the nested binding's fields.
   */
  @NonNull
  public final ItemBroadcastNoticeBinding broadcastNotice;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemLegalNoticeBinding legalNotice;

  @NonNull
  public final NoDataBinding noData;

  /**
   * Filled by casting the root, not by a child lookup, so it is the same object as getRoot().
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final LinearLayout standings;

  @NonNull
  public final LinearLayout tableContainer;

  private FragmentTableMatchInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout banner, @NonNull ItemBroadcastNoticeBinding broadcastNotice,
      @NonNull LinearLayout contentLayout, @NonNull ItemLegalNoticeBinding legalNotice,
      @NonNull NoDataBinding noData, @NonNull NestedScrollView rootLayout,
      @NonNull LinearLayout standings, @NonNull LinearLayout tableContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.broadcastNotice = broadcastNotice;
    this.contentLayout = contentLayout;
    this.legalNotice = legalNotice;
    this.noData = noData;
    this.rootLayout = rootLayout;
    this.standings = standings;
    this.tableContainer = tableContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; with attachToParent true it is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_table_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableMatchInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception after the block can name the
    // missing view.
    int id;
    // Any null lookup breaks out of this labelled block to the throw; only a complete set of
    // children reaches the return.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the id.
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.broadcastNotice;
      View broadcastNotice = ViewBindings.findChildViewById(rootView, id);
      if (broadcastNotice == null) {
        break missingId;
      }
      ItemBroadcastNoticeBinding binding_broadcastNotice = ItemBroadcastNoticeBinding.bind(broadcastNotice);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.legalNotice;
      View legalNotice = ViewBindings.findChildViewById(rootView, id);
      if (legalNotice == null) {
        break missingId;
      }
      ItemLegalNoticeBinding binding_legalNotice = ItemLegalNoticeBinding.bind(legalNotice);

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Built only after the noData view is known to exist, so the nested bind always receives a
      // non-null view.
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      // The root needs no lookup and leaves id untouched; a root that is not a NestedScrollView
      // throws ClassCastException here.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.standings;
      LinearLayout standings = ViewBindings.findChildViewById(rootView, id);
      if (standings == null) {
        break missingId;
      }

      id = R.id.tableContainer;
      LinearLayout tableContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableContainer == null) {
        break missingId;
      }

      return new FragmentTableMatchInfoBinding((NestedScrollView) rootView, banner,
          binding_broadcastNotice, contentLayout, binding_legalNotice, binding_noData, rootLayout,
          standings, tableContainer);
    }
    // Example: if banner, broadcastNotice and contentLayout are found but legalNotice is absent,
    // id is R.id.legalNotice and the lookups for noData, standings and tableContainer never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
