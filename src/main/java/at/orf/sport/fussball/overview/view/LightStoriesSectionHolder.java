/*
 * Fills a recycled row with one section. bind() sets the title, then rebuilds the stories
 * container from scratch, inflating one text line per story in the section's list. Each line's
 * click listener captures its own story, so the holder needs no current-story field. The shared
 * listener is checked for null only when a line is tapped.
 */
package at.orf.sport.fussball.overview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.StoryClickListener;
import at.orf.sport.fussball.models.LightStoriesSection;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A titled section of text-only stories; each story is one line, and a tap opens that story.
 */
public class LightStoriesSectionHolder extends BindableViewHolder<LightStoriesSection> {

    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.stories)
    ViewGroup stories;

    /**
     * May be null; taps are then ignored.
     */
    private StoryClickListener storyClickListener;

    public LightStoriesSectionHolder(View itemView, StoryClickListener storyClickListener) {
        super(itemView);
        this.storyClickListener = storyClickListener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(LightStoriesSection section) {
        category.setText(section.getTitle());
        // A recycled holder still holds the lines of its previous section.
        stories.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (Story story : section.getStories()) {
            addStory(inflater, story);
        }
    }

    private void addStory(LayoutInflater inflater, final Story story) {
        // attachToRoot is false, so the returned view is the TextView itself and not the
        // container, which makes the cast valid. The container still supplies layout params, and
        // addView below attaches the line.
        TextView storyView = (TextView) inflater.inflate(R.layout.item_light_story, stories, false);
        storyView.setText(story.getTitle());
        storyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storyClickListener != null) {
                    storyClickListener.onStoryClicked(story);
                }
            }
        });
        stories.addView(storyView);
    }
}
