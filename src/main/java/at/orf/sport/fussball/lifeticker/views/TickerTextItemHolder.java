/*
 * Fills a plain-text ticker row from one TickerEntry. bind stores the entry, sets the time and
 * content, toggles the spacer and then picks the indicator color. The envelope type switch in
 * toggleIndicatorColoring also decides whether the guest-writer portrait is shown, so picture
 * visibility is set in that same switch.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.util.TypedValue;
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

public class TickerTextItemHolder extends BindableViewHolder<TickerEntry> {

    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.guestWriterPortraitImage)
    ImageView guestWriterPortraitImage;

    private TickerEntry tickerEntry;

    public TickerTextItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TickerEntry tickerEntry) {
        this.tickerEntry = tickerEntry;
        setTime();
        setContent();
        setEmptySpace();
        toggleIndicatorColoring();
    }

    /**
     * Used only for envelope type 2. It makes the portrait visible and has Glide load the entry's
     * portrait image into it.
     */
    private void showGuestWriterImage() {
        guestWriterPortraitImage.setVisibility(View.VISIBLE);

        Glide.with(guestWriterPortraitImage.getContext())
                .load(tickerEntry.getPortraitImage())
                .into(guestWriterPortraitImage);
    }

    /**
     * Hides the portrait view for types 0, 1, 3 and 4.
     */
    private void hideGuestWriterImage() {
        guestWriterPortraitImage.setVisibility(View.GONE);

        Glide.with(guestWriterPortraitImage.getContext())
                .load(tickerEntry.getPortraitImage())
                .into(guestWriterPortraitImage);
    }

    private void setTime() {
        // A non-empty time is set and sized in pixels from the font_size_28 dimension; an empty
        // one gets text size 0. getTimeString must not return null here, since equals is called on
        // its result.
        if (!tickerEntry.getTimeString().equals("")) {
            time.setText(tickerEntry.getTimeString());
            time.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.font_size_28));
        } else {
            time.setTextSize(0);
        }
    }

    private void setContent() {
        content.setText(tickerEntry.getItemContent());
    }

    private void toggleIndicatorColoring() {
        // Type 2 is the only one that shows the portrait, and it pairs with a transparent
        // indicator; 3 is blue, 4 red, 1 green and 0 transparent. Other types change neither the
        // portrait nor the color.
        switch (tickerEntry.getEnvelopType()) {
            case 3:
                hideGuestWriterImage();
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.blue));
                break;
            case 2:
                showGuestWriterImage();
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.totaltrans));
                break;
            case 4:
                hideGuestWriterImage();
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.ticker_indicator_red));
                break;
            case 1:
                hideGuestWriterImage();
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.ticker_indicator_green));
                break;
            case 0:
                hideGuestWriterImage();
                indicator.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.totaltrans));
                break;
        }
    }

    private void setEmptySpace() {
        // VISIBLE when the entry wants empty space, GONE otherwise.
        if (tickerEntry.getEmptySpace()) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
    }
}
