/*
 * Card for a ticker entry of a match. bind stores the entry, writes its time string into the card
 * title and its headline and text into their views. It loads the image, or hides the image view
 * when there is none. A card click passes the entry's match info to the listener when one was
 * given.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.overview.models.LastTicker;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class LastTickerHolder extends BindableViewHolder<LastTicker> {

    @BindView(R.id.title)
    TextView cardViewTitle;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.tickerHeaderTitle)
    TextView tickerHeaderTitle;
    @BindView(R.id.text)
    TextView tickerText;
    private LastTicker lastTicker;

    private MatchDetailClickListener matchDetailClickListener;

    @OnClick(R.id.card_view)
    void onClick() {
        if (matchDetailClickListener != null) {
            // Match info stays null if it was never set on the entry, and it is passed on
            // unchanged.
            matchDetailClickListener.onMatchDetailClicked(lastTicker.getMatchInfo());
        }
    }

    public LastTickerHolder(View itemView, MatchDetailClickListener matchDetailClickListener) {
        super(itemView);
        this.matchDetailClickListener = matchDetailClickListener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(LastTicker lastTicker) {
        this.lastTicker = lastTicker;
        setTitle();
        setTickerHeader();
        setTickerText();
        loadTeaserImage();
    }

    private void setTitle() {
        // The card title shows the time string, not the headline.
        cardViewTitle.setText(lastTicker.getTimeString());
    }

    private void loadTeaserImage() {
        // An empty image string hides the view. Otherwise Glide loads the image and the view is
        // shown again, which undoes a hide left by an earlier bind.
        if (lastTicker.hasImage()) {
            Glide.with(imageView.getContext()).load(lastTicker.getImage()).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void setTickerHeader() {
        // Headline and text are set even when empty; unlike the image, their views are never
        // hidden.
        tickerHeaderTitle.setText(lastTicker.getHeadline());
    }

    private void setTickerText() {
        tickerText.setText(lastTicker.getText());
    }

}
