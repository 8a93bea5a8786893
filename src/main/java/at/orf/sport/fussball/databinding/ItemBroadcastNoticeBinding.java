/*
 * Exposes the three text views of the broadcast notice row as typed fields. Both inflate overloads
 * create the layout and pass its root to bind, which can also wrap a root inflated elsewhere. bind
 * looks up each view by id and either returns a binding or throws, naming the first view it could
 * not find.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

/**
 * Binding for item_broadcast_notice: date and channel, competition and title of a broadcast.
 */
public final class ItemBroadcastNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView competition;

  @NonNull
  public final TextView dateAndChannel;

  @NonNull
  public final TextView title;

  private ItemBroadcastNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView competition,
      @NonNull TextView dateAndChannel, @NonNull TextView title) {
    this.rootView = rootView;
    this.competition = competition;
    this.dateAndChannel = dateAndChannel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards so that the
    // returned view is the new root, not the parent. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_broadcast_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id of the view that was not
    // found. For example, it is R.id.dateAndChannel when only that view is missing.
    missingId: {
      id = R.id.competition;
      TextView competition = ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.dateAndChannel;
      TextView dateAndChannel = ViewBindings.findChildViewById(rootView, id);
      if (dateAndChannel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBroadcastNoticeBinding((LinearLayout) rootView, competition, dateAndChannel,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
