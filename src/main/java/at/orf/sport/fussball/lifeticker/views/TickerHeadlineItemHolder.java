/*
 * Fills a ticker headline row from one TickerEntry. bind sets the time and content text, shows or
 * hides the spacer, and then colors the indicator view by envelope type, with each helper reading
 * the entry field set at the start of bind.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TickerHeadlineItemHolder extends BindableViewHolder<TickerEntry> {

    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.space)
    View space;

    private TickerEntry tickerEntry;

    public TickerHeadlineItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TickerEntry tickerEntry) {
        this.tickerEntry = tickerEntry;
        time.setText(tickerEntry.getTimeString());
        content.setText(tickerEntry.getItemContent());
        setEmptySpace();
        toggleIndicatorColoring();
    }

    private void toggleIndicatorColoring() {
        // Maps envelope type to a background color: 3 is blue, 4 red, 1 green, and 0 and 2 are
        // transparent. Other values match no case, so the indicator keeps whatever color the
        // previous bind of this holder set.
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
        // The spacer is VISIBLE only when the entry asks for empty space and GONE otherwise, so it
        // takes no height. Both branches are needed because an earlier bind of this holder may
        // have shown it.
        if (tickerEntry.getEmptySpace()) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
    }
}
