/*
 * List row for a breaking news story. bind remembers the story and shows its title, and a click on
 * the card passes that story to the listener if one was given.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.BreakingNewsClickListener;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class BreakingNewsHolder extends BindableViewHolder<Story> {

    @BindView(R.id.text)
    TextView text;

    /**
     * Null until bind runs, so a click before binding would pass null.
     */
    private Story story;
    private BreakingNewsClickListener listener;

    @OnClick(R.id.card_view)
    void onClick() {
        if(listener != null) {
            listener.onBreakingNewsClicked(story);
        }
    }

    public BreakingNewsHolder(View itemView,
                              BreakingNewsClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Story story) {
        this.story = story;
        text.setText(story.getTitle());
    }
}
