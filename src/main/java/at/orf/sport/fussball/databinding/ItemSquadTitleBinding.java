/*
 * Holds typed references to the views of the item_squad_title layout, so callers can fill in the
 * title and the age, games and goals cells without looking them up by id. Both inflate overloads
 * build the layout and pass its root to bind. bind finds each required child and builds the holder
 * only when all of them are present. bind can also be called on a view that was inflated
 * elsewhere. rootLayout and getRoot return the same LinearLayout.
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

public final class ItemSquadTitleBinding implements ViewBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView games;

  @NonNull
  public final TextView goals;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  private ItemSquadTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull TextView games, @NonNull TextView goals, @NonNull LinearLayout rootLayout,
      @NonNull TextView title) {
    // rootView is declared further down; Java field order does not matter, so the assignment is
    // valid here.
    this.rootView = rootView;
    this.age = age;
    this.games = games;
    this.goals = goals;
    // rootLayout is the root view itself, not a child, so it and rootView always point to one
    // object.
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ItemSquadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create parent-specific layout params, so the root keeps
    // whatever defaults the inflater gives a parentless view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, and parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_squad_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquadTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, while id still holds
    // the id that was not found. For example, a layout without goals breaks out with id =
    // R.id.goals, after age and games were found.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.games;
      TextView games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      // No lookup is needed because the root is used directly. The cast throws ClassCastException
      // if the inflated root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSquadTitleBinding((LinearLayout) rootView, age, games, goals, rootLayout,
          title);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
