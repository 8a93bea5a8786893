/*
 * Fills a ticker header row from one TickerEntry. bind stores the entry in a field, builds the
 * title-and-teaser text, and then decides whether a header picture is shown and which one Glide
 * loads. Both helpers read that stored entry, so bind must set it before calling them.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class TickerHeaderItemHolder extends BindableViewHolder<TickerEntry> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView imageView;

    private TickerEntry tickerEntry;

    public TickerHeaderItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TickerEntry tickerEntry) {
        this.tickerEntry = tickerEntry;
        setTitleAndContent();
        toggleHeaderImage();
    }

    private void toggleHeaderImage() {
        // Either image flag is enough to show the view. With neither, the view is GONE, so the row
        // collapses instead of keeping an empty image slot.
        if (tickerEntry.hasPortraitImage() || tickerEntry.hasContentImage()) {
            loadTeaserImage();
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void loadTeaserImage() {
        // The portrait takes priority. An entry with both flags loads only the portrait; the live
        // content image loads only when there is no portrait.
        if (tickerEntry.hasPortraitImage()) {
            Glide.with(imageView.getContext())
                    .load(tickerEntry.getPortraitImage())
                    .into(imageView);
        } else if (tickerEntry.hasContentImage()) {
            Glide.with(imageView.getContext())
                    .load(tickerEntry.getLiveContentImage())
                    .into(imageView);
        }
    }

    private void setTitleAndContent() {
        // The title is hidden only when both strings are exactly empty. A null title or teaser
        // does not equal "" and falls through to the builder.
        if ("".equals(tickerEntry.getLiveContentTitle()) && "".equals(tickerEntry.getLiveContentTeaser())) {
            title.setVisibility(View.GONE);
        } else {
            // The text is the title, then an empty line, then the teaser. The title string is
            // passed again to setSpanBold so the builder can style that same text.
            SpannableStringBuilder sb = new TypoStringBuilder()
                    .append(tickerEntry.getLiveContentTitle())
                    .setSpanBold(tickerEntry.getLiveContentTitle())
                    .appendEmptyLine()
                    .append(tickerEntry.getLiveContentTeaser())
                    .build();

            title.setText(sb);
            title.setVisibility(View.VISIBLE);
        }
    }
}
