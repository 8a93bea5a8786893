/*
 * Turns a ticker view type id into a ViewHolder. createFor picks the layout and holder class for
 * the id, inflates the layout into the given parent without attaching it, and returns the holder.
 * Twitter, Facebook and Instagram entries share one social layout and holder class, which receives
 * the type id. Unknown ids produce null.
 */
package at.orf.sport.fussball.lifeticker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.lifeticker.views.TickerHeaderItemHolder;
import at.orf.sport.fussball.lifeticker.views.TickerHeadlineItemHolder;
import at.orf.sport.fussball.lifeticker.views.TickerImageItemHolder;
import at.orf.sport.fussball.lifeticker.views.TickerSocialItemHolder;
import at.orf.sport.fussball.lifeticker.views.TickerTextItemHolder;
import at.orf.sport.fussball.lifeticker.views.TickerVideoItemHolder;
import at.orf.sport.fussball.views.BindableViewHolder;

public class TickerViewHolderFactory {
    private LayoutInflater inflater;

    /**
     * Every ticker row this factory creates is inflated with this inflater, and therefore with its
     * context.
     */
    public TickerViewHolderFactory(LayoutInflater tickerWeekdayLayoutInflater) {
        inflater = tickerWeekdayLayoutInflater;
    }

    /**
     * Called with the view type from TickerAdapter.getItemViewType. The returned holder goes
     * straight to RecyclerView, so each entry's type must match one of the cases below.
     */
    public BindableViewHolder createFor(ViewGroup parent, int typeId) {

        switch (typeId) {
            case TickerEntry.TYPE_HEADER: {
                return tickerHeaderViewHolder(parent);
            }
            case TickerEntry.TYPE_HEADLINE: {
                return tickerHeadlineViewHolder(parent);
            }
            case TickerEntry.TYPE_TEXT: {
                return tickerTextViewHolder(parent);
            }
            // The three social cases pass typeId on because they share one holder class and one
            // layout.
            case TickerEntry.TYPE_TWITTER: {
                return socialViewHolder(parent, typeId);
            }
            case TickerEntry.TYPE_FACEBOOK: {
                return socialViewHolder(parent, typeId);
            }
            case TickerEntry.TYPE_HIGHLIGHT: {
                return tickerImageViewHolder(parent);
            }
            case TickerEntry.TYPE_VIDEO: {
                return tickerVideoViewHolder(parent);
            }
            case TickerEntry.TYPE_INSTAGRAM: {
                return socialViewHolder(parent, typeId);
            }
            // Any other id returns null, which the adapter hands to RecyclerView unchanged.
            default:
                return null;
        }

    }

    private BindableViewHolder tickerVideoViewHolder(ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view itself when it places the row.
        View view = inflater.inflate(R.layout.item_ticker_video, parent, false);
        return new TickerVideoItemHolder(view);
    }

    private BindableViewHolder tickerHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ticker_header, parent, false);
        return new TickerHeaderItemHolder(view);
    }

    private BindableViewHolder tickerHeadlineViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ticker_headline, parent, false);
        return new TickerHeadlineItemHolder(view);
    }

    private BindableViewHolder tickerTextViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ticker_text, parent, false);
        return new TickerTextItemHolder(view);
    }

    private BindableViewHolder tickerImageViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ticker_image, parent, false);
        return new TickerImageItemHolder(view);
    }

    /**
     * All social networks use the same layout here, and the typeId argument is the only thing that
     * distinguishes them.
     */
    private BindableViewHolder socialViewHolder(ViewGroup parent, int typeId) {
        View view = inflater.inflate(R.layout.item_ticker_social, parent, false);
        return new TickerSocialItemHolder(view, typeId);
    }
}
