package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.StoryClickListener;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows a story as a medium teaser card with image, keyword tag and title. Used by both the
 * image-top and the image-bottom layout, which hold the same views.
 */
public class MediumStoryHolder extends BindableViewHolder<Story> {

    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.image)
    ImageView image;

    /**
     * May be null; onClick() then ignores the tap.
     */
    private StoryClickListener storyClickListener;

    private Story story;

    public MediumStoryHolder(View itemView, StoryClickListener storyClickListener) {
        super(itemView);
        this.storyClickListener = storyClickListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * With no listener the click is ignored; the story passed is the one from the most recent
     * bind().
     */
    @OnClick(R.id.card_view)
    void onClick() {
        if (storyClickListener != null) {
            storyClickListener.onStoryClicked(story);
        }
    }

    @Override
    public void bind(Story story) {
        // Stored before the helpers run, because setTag() and loadImage() read this field.
        this.story = story;
        setTag();
        desc.setText(story.getTitle());
        loadImage();
    }

    private void loadImage() {
        // Visibility is reset on every bind, so a recycled card without an image hides the old one.
        if (story.getImage().exists()) {
            image.setVisibility(View.VISIBLE);
            // A load is started only when an image exists; the image view's own context is used.
            Image.loadStory(image.getContext(), story.getImage().getPath(), image);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    private void setTag() {
        // An empty keyword hides the tag entirely (GONE) so it takes no space in the card.
        if (!"".equals(story.getKeyword())) {
            tag.setText(story.getKeyword());
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
    }
}
