/*
 * Fills a ticker image row from one TickerEntry. bind sets the time, hands the entry's item
 * content to Glide as the image source, and then toggles the spacer and colors the indicator. The
 * helpers read the entry field set at the start of bind.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class TickerImageItemHolder extends BindableViewHolder<TickerEntry> {

    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.space)
    View space;

    private TickerEntry tickerEntry;

    public TickerImageItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TickerEntry tickerEntry) {
        this.tickerEntry = tickerEntry;
        time.setText(tickerEntry.getTimeString());

        // Here the item content serves as the image model. fallback shows the placeholder when
        // that model is null, placeholder covers the loading time, and dontAnimate keeps the
        // loaded image from fading in.
        Glide.with(image.getContext())
                    .load(tickerEntry.getItemContent())
                    .fallback(R.drawable.bg_placeholder)
                    .placeholder(R.drawable.bg_placeholder)
                    .dontAnimate()
                    .into(image);
        setEmptySpace();
        toggleIndicatorColoring();
    }

    private void toggleIndicatorColoring() {
        // Same mapping as the headline row: 3 is blue, 4 red, 1 green, and 0 and 2 transparent.
        // Any other type leaves the previous color in place.
        switch (tickerEntry.getEnvelopType()) {
            case 3:
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.blue));
                break;
            case 2:
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.totaltrans));
                break;
            case 4:
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.ticker_indicator_red));
                break;
            case 1:
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.ticker_indicator_green));
                break;
            case 0:
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.totaltrans));
                break;
        }
    }

    private void setEmptySpace() {
        // VISIBLE when the entry wants empty space and GONE otherwise, so no height is reserved.
        if (tickerEntry.getEmptySpace()) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
    }
}
