/*
 * Shows one squad image in the row's ImageView, using the bound string as the source Glide loads
 * from.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.View;
import android.widget.ImageView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class SquadImageHolder extends BindableViewHolder<String> {

  @BindView(R.id.image) ImageView image;
  private Bus bus = OttoBus.get();

  public SquadImageHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(String item) {
    // The placeholder drawable is shown while the load is pending, so a recycled row does not keep
    // displaying the previous image during loading.
    Glide.with(image.getContext())
        .load(item)
        .placeholder(R.drawable.bg_placeholder)
        .into(image);
  }
}
