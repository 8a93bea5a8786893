package at.orf.sport.fussball.utils;

import android.content.Context;
import android.widget.ImageView;

import at.orf.sport.fussball.R;

import com.bumptech.glide.Glide;

public class Image {


  /**
   * Load picture for TVthek
   * @param context Context
   * @param src URL
   * @param dest IMAGEVIEW
   */
  public static void loadTvThek(Context context, String src, ImageView dest) {
    // Glide ties the request to the lifecycle of this context, so it is cancelled when that
    // context is destroyed. No placeholder is set, so the view keeps its old content until the new
    // image arrives.
    Glide.with(context)
      .load(src)
      .into(dest);
  }

  /**
   * Load picture for Story, showing a placeholder color while loading
   * @param context Context
   * @param src URL
   * @param dest IMAGEVIEW
   */
  public static void loadStory(Context context, String src, ImageView dest) {
    Glide.with(context)
      .load(src)
      .placeholder(R.color.image_placeholder_color)
      .into(dest);
  }

  /**
   * Load picture
   * @param context Context
   * @param src URL
   * @param dest IMAGEVIEW
   */
  public static void load(Context context, String src, ImageView dest) {
    Glide.with(context)
      .load(src)
      .into(dest);
  }
}
