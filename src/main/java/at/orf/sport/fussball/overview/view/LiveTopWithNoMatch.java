/*
 * Shows one broadcast item in the top slot. bind() stores the item, sets the title, loads its live
 * image and shows or hides each play area according to what the item offers. A primary play tap
 * reads the stored item, so it always uses the item from the latest bind. Both toggles set
 * visibility in both branches, which matters because the holder is reused for different items.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

/**
 * Top item of the overview for a live broadcast that has no match: live image, title and the play
 * buttons of the stream.
 */
public class LiveTopWithNoMatch extends BindableViewHolder<EpgItem> {

    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.primaryPlay)
    View primaryPlay;
    @BindView(R.id.primaryPlayImageView)
    ImageView primaryPlayImageView;
    @BindView(R.id.primaryPlayTextView)
    TextView primaryPlayTextView;
    @BindView(R.id.secondaryPlay)
    View secondaryPlay;
    @BindView(R.id.secondaryPlayTitle)
    TextView secondaryPlayTitle;

    private LivestreamClickListener livestreamClickListener;
    private EpgItem epgItem;

    public LiveTopWithNoMatch(View itemView, LivestreamClickListener livestreamClickListener) {
        super(itemView);
        this.livestreamClickListener = livestreamClickListener;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.primaryPlay)
    void onPlayLiveStreamClicked() {
        if (livestreamClickListener != null) {
            // The listener receives only the episode id, not the whole item.
            livestreamClickListener.livestreamClicked(epgItem.getEpisodeId());
        }
    }

    @Override
    public void bind(EpgItem epgItem) {
        this.epgItem = epgItem;
        title.setText(epgItem.getTitle());
        loadLiveImage();
        togglePrimaryStream();
        toggleSecondaryStream();
    }

    private void loadLiveImage() {
        // One drawable serves as the placeholder while loading and as the fallback when the path
        // is null, so a reused card does not keep showing the previous item's image.
        Glide.with(itemView.getContext())
                .load(epgItem.getLiveImagePath())
                .fallback(R.drawable.bg_placeholder)
                .placeholder(R.drawable.bg_placeholder)
                .into(backgroundImage);
    }

    private void togglePrimaryStream() {
        if (epgItem.streamIsEnabled()) {
            // Text, colour and icon are applied again on each bind with the stream enabled. The
            // else branch only hides the area and leaves them as they were.
            primaryPlayTextView.setText(R.string.buttonLiveTextPrimary);
            primaryPlayTextView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.live_red));
            primaryPlayImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_play_live));
            primaryPlay.setVisibility(View.VISIBLE);
        } else {
            primaryPlay.setVisibility(View.GONE);
        }
    }

    private void toggleSecondaryStream() {
        // getSecondStream() is read only when hasSecondStream() is true. The secondary area gets a
        // title here but no click handler.
        if (epgItem.hasSecondStream()) {
            secondaryPlayTitle.setText(epgItem.getSecondStream().getTitle());
            secondaryPlay.setVisibility(View.VISIBLE);
        } else {
            secondaryPlay.setVisibility(View.GONE);
        }
    }
}
