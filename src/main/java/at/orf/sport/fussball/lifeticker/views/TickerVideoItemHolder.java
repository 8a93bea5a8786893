/*
 * Shows one video entry of the live ticker. bind copies the entry's time string and caption into
 * text views, loads its additional image into the background with Glide, and then toggles a
 * trailing spacer from the entry's empty-space flag. The entry is kept in a field because
 * setEmptySpace reads it from there, so bind must store it before that call.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class TickerVideoItemHolder extends BindableViewHolder<TickerEntry> {

  @BindView(R.id.time)
  TextView time;

  @BindView(R.id.backgroundImage)
  ImageView backgroundImage;

  @BindView(R.id.videoTitle)
  TextView videoTitle;

  @BindView(R.id.space)
  View space;

  private TickerEntry tickerEntry;

  private Bus bus = OttoBus.get();

  public TickerVideoItemHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(TickerEntry tickerEntry) {
    this.tickerEntry = tickerEntry;
    time.setText(tickerEntry.getTimeString());
    videoTitle.setText(tickerEntry.getCaption());
    // Black is shown while the image loads and when the image source is null, and dontAnimate
    // swaps the image in without a fade.
    Glide.with(backgroundImage.getContext())
        .load(tickerEntry.getAdditionalImage())
        .fallback(R.color.black)
        .placeholder(R.color.black)
        .dontAnimate()
        .into(backgroundImage);
    setEmptySpace();
  }

  private void setEmptySpace() {
    // Uses GONE rather than INVISIBLE, so entries without the flag take up no space.
    if (tickerEntry.getEmptySpace()) {
      space.setVisibility(View.VISIBLE);
    } else {
      space.setVisibility(View.GONE);
    }
  }
}
