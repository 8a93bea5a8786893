/*
 * Binds the story detail layout to typed fields: a ScrollView root holding a WebView, two
 * LinearLayout panels, a banner and two text views. inflate creates the layout and passes it to
 * bind. bind looks up the six required children in order and throws, naming the first one that is
 * absent. No included sub-layout bindings are nested here, and the root is reached only through
 * getRoot().
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

/**
 * All fields are final and are assigned once, in the private constructor that bind calls.
 */
public final class FragmentStoryDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final WebView content;

  @NonNull
  public final LinearLayout leftSubstoriesPanel;

  @NonNull
  public final TextView moreToThisTopic;

  @NonNull
  public final LinearLayout rightSubstoriesPanel;

  @NonNull
  public final TextView titleWithoutImage;

  private FragmentStoryDetailBinding(@NonNull ScrollView rootView, @NonNull LinearLayout banner,
      @NonNull WebView content, @NonNull LinearLayout leftSubstoriesPanel,
      @NonNull TextView moreToThisTopic, @NonNull LinearLayout rightSubstoriesPanel,
      @NonNull TextView titleWithoutImage) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
    this.leftSubstoriesPanel = leftSubstoriesPanel;
    this.moreToThisTopic = moreToThisTopic;
    this.rightSubstoriesPanel = rightSubstoriesPanel;
    this.titleWithoutImage = titleWithoutImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params for that
    // parent type. parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_story_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the identifier that
    // failed.
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The resource ids use underscores while the fields use camelCase; left_substories_panel
      // becomes leftSubstoriesPanel, and the same holds for right_substories_panel and
      // title_without_image.
      id = R.id.left_substories_panel;
      LinearLayout leftSubstoriesPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftSubstoriesPanel == null) {
        break missingId;
      }

      id = R.id.moreToThisTopic;
      TextView moreToThisTopic = ViewBindings.findChildViewById(rootView, id);
      if (moreToThisTopic == null) {
        break missingId;
      }

      id = R.id.right_substories_panel;
      LinearLayout rightSubstoriesPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightSubstoriesPanel == null) {
        break missingId;
      }

      id = R.id.title_without_image;
      TextView titleWithoutImage = ViewBindings.findChildViewById(rootView, id);
      if (titleWithoutImage == null) {
        break missingId;
      }

      // By this point all six children are non-null. The cast to ScrollView throws
      // ClassCastException if the layout's root element is of another class.
      return new FragmentStoryDetailBinding((ScrollView) rootView, banner, content,
          leftSubstoriesPanel, moreToThisTopic, rightSubstoriesPanel, titleWithoutImage);
    }
    // Example: if content is absent, the block exits right after the banner lookup with id equal
    // to R.id.content, and the panels and text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
