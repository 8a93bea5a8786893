/*
 * Binds the fragment_fanfact layout, giving typed handles to three CircleDisplay views and two
 * StatisticsView views under a LinearLayout root. The inflate overloads create the view tree and
 * delegate to bind. bind checks the five IDs in order and either builds the binding or throws for
 * the first missing one. The binding only holds references and sets no data on the views.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;
import at.orf.sport.fussball.views.StatisticsView;

public final class FragmentFanfactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleDisplay circle;

  @NonNull
  public final CircleDisplay circle2;

  @NonNull
  public final CircleDisplay circle3;

  @NonNull
  public final StatisticsView customStats;

  @NonNull
  public final StatisticsView customStats2;

  private FragmentFanfactBinding(@NonNull LinearLayout rootView, @NonNull CircleDisplay circle,
      @NonNull CircleDisplay circle2, @NonNull CircleDisplay circle3,
      @NonNull StatisticsView customStats, @NonNull StatisticsView customStats2) {
    this.rootView = rootView;
    this.circle = circle;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.customStats = customStats;
    this.customStats2 = customStats2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFanfactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFanfactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fanfact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFanfactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each view is found by its own ID, so the three CircleDisplay fields and the two
      // StatisticsView fields are distinct instances even though they share a type. If circle2 is
      // missing while circle exists, the message names circle2.
      id = R.id.circle;
      CircleDisplay circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circle2;
      CircleDisplay circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      CircleDisplay circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.customStats;
      StatisticsView customStats = ViewBindings.findChildViewById(rootView, id);
      if (customStats == null) {
        break missingId;
      }

      id = R.id.customStats2;
      StatisticsView customStats2 = ViewBindings.findChildViewById(rootView, id);
      if (customStats2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after the
      // five lookups have succeeded.
      return new FragmentFanfactBinding((LinearLayout) rootView, circle, circle2, circle3,
          customStats, customStats2);
    }
    // getResourceName turns the failing numeric ID into a readable package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
