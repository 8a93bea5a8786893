/*
 * Wraps the include_toolbar layout, whose root is itself the Toolbar. Because of that, rootView
 * and toolbar always hold the same object, and bind looks up no children.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.orf.sport.fussball.R;

public final class IncludeToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;
  
    @NonNull
    public final Toolbar toolbar;
  
    private IncludeToolbarBinding(@NonNull final Toolbar rootView, @NonNull final Toolbar toolbar) {
      this.rootView = rootView;
      this.toolbar = toolbar;
    }
  
    @Override
    @NonNull
    public Toolbar getRoot() {
      return rootView;
    }
  
    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.include_toolbar, parent, false);
      // When attachToParent is true, parent must be non-null or addView throws.
      if (attachToParent) {
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static IncludeToolbarBinding bind(@NonNull final View rootView) {
      // Casting null succeeds in Java and no child lookup follows that would fail. Without this
      // check, a null root would give a binding whose fields are all null.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }  final Toolbar toolbar = (Toolbar) rootView;
  
      return new IncludeToolbarBinding((Toolbar) rootView, toolbar);
    }
}
