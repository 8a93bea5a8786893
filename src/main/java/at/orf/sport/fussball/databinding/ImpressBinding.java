/*
 * Gives typed access to the views of the impress layout. inflate builds the view tree from
 * R.layout.impress, adds it to a parent if asked, and passes the root to bind. bind looks up each
 * required child by id and either returns a complete binding or throws a NullPointerException that
 * names the first missing id. The root must be a LinearLayout, and it is stored both as rootView
 * and as impressRootLayout, so those two fields hold the same object.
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

public final class ImpressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout impressRootLayout;
  
    @NonNull
    public final TextView impressText;
  
    @NonNull
    public final TextView versionName;
  
    @NonNull
    private final LinearLayout rootView;
  
    private ImpressBinding(@NonNull final LinearLayout rootView,
          @NonNull final LinearLayout impressRootLayout, @NonNull final TextView impressText,
          @NonNull final TextView versionName) {
      this.rootView = rootView;
      this.impressRootLayout = impressRootLayout;
      this.impressText = impressText;
      this.versionName = versionName;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ImpressBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ImpressBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The parent is passed with attach set to false so the inflater can still make layout params
      // that fit the parent. The view is then added by hand, so parent must be non-null whenever
      // attachToParent is true or addView throws.
      final View root = inflater.inflate(R.layout.impress, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ImpressBinding bind(@NonNull final View rootView) {
      // The layout's root is itself the impress root layout, so no lookup is done. The cast throws
      // ClassCastException if the root is any other class.
      final LinearLayout impressRootLayout = (LinearLayout) rootView;
  
      // findChildViewById searches the children of rootView for the id and gives null when none
      // match. That null is what the check below turns into an exception.
      final TextView impressText = ViewBindings.findChildViewById(rootView, R.id.impressText);
      if (impressText == null) {
        return throwMissingViewId(rootView, R.id.impressText);
      }
  
      final TextView versionName = ViewBindings.findChildViewById(rootView, R.id.versionName);
      if (versionName == null) {
        return throwMissingViewId(rootView, R.id.versionName);
      }
  
      return new ImpressBinding((LinearLayout) rootView, impressRootLayout, impressText,
          versionName);
    }

    // Reports a required child view that is absent from the layout.
    private static <T> T throwMissingViewId(final View rootView, final int id) {
      // getResourceName turns the numeric id into its package:type/name form so the message is
      // readable.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
