/*
 * Binds a small person row, a LinearLayout root holding two text views for a name and a shirt
 * number, to typed fields. inflate creates the layout and hands it to bind. bind looks up both
 * text views and throws, naming the first one absent. personRoot is the root itself, so it and
 * getRoot() are the same object.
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

public final class HomePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Filled by casting the root in bind, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout personRoot;

  @NonNull
  public final TextView shirtNr;

  private HomePersonBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout personRoot, @NonNull TextView shirtNr) {
    this.rootView = rootView;
    this.name = name;
    this.personRoot = personRoot;
    this.shirtNr = shirtNr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePersonBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block to the throw, with id still naming that
    // view.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup and no change to id; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout personRoot = (LinearLayout) rootView;

      id = R.id.shirtNr;
      TextView shirtNr = ViewBindings.findChildViewById(rootView, id);
      if (shirtNr == null) {
        break missingId;
      }

      return new HomePersonBinding((LinearLayout) rootView, name, personRoot, shirtNr);
    }
    // Example: if name is found but shirtNr is absent, id is R.id.shirtNr and the message ends
    // with "<package>:id/shirtNr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
