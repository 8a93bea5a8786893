/*
 * List row for a large story. bind stores the story, shows its keyword as a tag or hides the tag
 * when the keyword is empty, sets the title and loads the image. Clicks on the root view pass the
 * last bound story to the listener when one was given. ButterKnife fills the annotated view fields
 * in the constructor.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.StoryClickListener;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

public class BigStoryHolder extends BindableViewHolder<Story> {

    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bgimg)
    ImageView image;

    private StoryClickListener storyClickListener;
    private Bus bus;

    /**
     * Last bound story; onClick reads it, so a click before the first bind would pass null.
     */
    private Story topStory;

    public BigStoryHolder(View itemView,
                          StoryClickListener storyClickListener) {
        super(itemView);
        bus = OttoBus.get();
        this.storyClickListener = storyClickListener;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.root)
    void onClick() {
        if (storyClickListener != null) {
            storyClickListener.onStoryClicked(topStory);
        }
    }

    @Override
    public void bind(Story story) {
        this.topStory = story;
        setTag();
        title.setText(topStory.getTitle());
        // getImage() must not return null here; its path goes unchanged to the image loader.
        Image.loadStory(image.getContext(), topStory.getImage().getPath(), image);
    }

    private void setTag() {
        // Only the exact empty string hides the tag.
        if (!"".equals(topStory.getKeyword())) {
            tag.setText(topStory.getKeyword());
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
    }

}
