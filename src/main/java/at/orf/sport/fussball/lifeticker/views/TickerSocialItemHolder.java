/*
 * Fills a social-media post row from one TickerEntry and opens the post's link when the row is
 * tapped. The platform type is fixed per holder in the constructor. It drives the card colors and
 * logo as well as the highlight color for hashtags and mentions. bind stores the entry first;
 * every helper reads that field, and so does the click handler, which acts on the entry of the
 * latest bind. The post text passes through two regex passes that add color spans to #tags and
 * @mentions.
 */
package at.orf.sport.fussball.lifeticker.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TickerSocialItemHolder extends BindableViewHolder<TickerEntry> {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.contentImage)
    ImageView contentImage;
    @BindView(R.id.profilePicture)
    ImageView profilePicture;
    @BindView(R.id.serviceIcon)
    ImageView socialMediaLogo;
    @BindView(R.id.socialItemBackground)
    ViewGroup socialItemBackground;
    @BindView(R.id.when)
    TextView when;
    @BindView(R.id.contentText)
    TextView contentText;
    @BindView(R.id.space)
    View space;

    private TickerEntry tickerEntry;
    /**
     * Compared against TickerEntry.TYPE_FACEBOOK, TYPE_TWITTER and TYPE_INSTAGRAM. For any other
     * value, no case changes the colors or the logo.
     */
    private int socialMediaType;

    public TickerSocialItemHolder(View itemView, int socialMediaType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.socialMediaType = socialMediaType;
    }

    @Override
    public void bind(TickerEntry tickerEntry) {
        this.tickerEntry = tickerEntry;
        setUsername();
        setUserHandle();
        setContentImage();
        setProfilePicture();
        setDate();
        setContentText();
        socialMediaSensitiveColoring();
        setEmptySpace();
    }

    @OnClick(R.id.socialRootLayout)
    void onClickSocialItem() {
        openSocialLink();
    }

    private void openSocialLink() {
        // Without an item tag the tap does nothing. With one, the tag is parsed as a URI and
        // handed to an activity that can VIEW it.
        if (tickerEntry.hasItemTag()) {
            Context context = itemView.getContext();

            try {
                Uri uri = Uri.parse(tickerEntry.getItemTag());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                mapIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK is set because the context comes from the item view and need not be an
                // Activity context.
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mapIntent);
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.item_could_not_be_opened), Toast.LENGTH_SHORT).show();

            }

        }
    }

    private void socialMediaSensitiveColoring() {
        // Each known platform sets the background and username color, white text for the handle
        // and time, and its own logo icon.
        switch (socialMediaType) {
            case TickerEntry.TYPE_FACEBOOK:
                socialItemBackground.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.facebook_blue));
                username.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.facebook_username));
                userId.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                when.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                socialMediaLogo.setImageResource(R.drawable.ic_facebook);
                break;
            case TickerEntry.TYPE_TWITTER:
                socialItemBackground.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.twitter_blue));
                username.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.twitter_username));
                userId.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                when.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                socialMediaLogo.setImageResource(R.drawable.ic_twitter);
                break;
            case TickerEntry.TYPE_INSTAGRAM:
                socialItemBackground.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.instagram_blue));
                username.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.instagram_username));
                userId.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                when.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                socialMediaLogo.setImageResource(R.drawable.ic_instagram);
                break;
            default:
                break;
        }
    }

    private void setContentText() {
        // A null content leaves the text view showing the text of the previous bind. Hashtags are
        // colored first, then mentions on top of the already spanned result.
        if (tickerEntry.getItemContent() != null) {
            CharSequence contentWithHashTagHighlight = getHashtagsHighlightedText(tickerEntry.getItemContent(), getHashTagColor());
            CharSequence contentWithMentionsAndHashTagHighlight = getMentionsHighlightedText(contentWithHashTagHighlight, getHashTagColor());
            contentText.setText(contentWithMentionsAndHashTagHighlight);
        }
    }


    private CharSequence getHashtagsHighlightedText(CharSequence content, int colorInt) {
        String HASHTAG_PATTERN = "#([A-Za-z0-9_-]+)";
        return getHighlightedText(content, HASHTAG_PATTERN, colorInt);
    }

    private CharSequence getMentionsHighlightedText(CharSequence content, int colorInt) {
        String MENTION_PATTERN = "@([A-Za-z0-9_-]+)";
        return getHighlightedText(content, MENTION_PATTERN, colorInt);
    }

    /**
     * Wrapping the input in a SpannableString keeps the spans already on a Spanned input, which is
     * why the mention pass does not erase the hashtag colors. Each match gets its own
     * ForegroundColorSpan, with flags 0, covering the whole match including the # or @ sign.
     */
    private CharSequence getHighlightedText(CharSequence content, String pattern, int colorInt) {

        Spannable sp = new SpannableString(content);

        Matcher matcher = Pattern.compile(pattern).matcher(sp);

        while (matcher.find()) {
            sp.setSpan(new ForegroundColorSpan(colorInt), matcher.start(), matcher.end(), 0);
        }

        return sp;
    }

    private int getHashTagColor() {
        // Twitter has no color of its own here and keeps primaryDark, as do unknown types.
        int colorId = R.color.primaryDark;
        switch (socialMediaType) {
            case TickerEntry.TYPE_FACEBOOK:
                colorId = R.color.facebook_username;
                break;
            case TickerEntry.TYPE_TWITTER:
                break;
            case TickerEntry.TYPE_INSTAGRAM:
                colorId = R.color.instagram_username;
                break;
            default:
                break;
        }

        return itemView.getResources().getColor(colorId);
    }

    private void setUsername() {
        username.setText(tickerEntry.getUsername());
    }

    private void setUserHandle() {
        userId.setText(tickerEntry.getUserHandle());
    }

    private void setDate() {
        when.setText(tickerEntry.getTimeString());
    }

    private void setContentImage() {
        // Shown only when the entry has a content image, which is loaded from getAdditionalImage.
        // Otherwise it is GONE, so the card shrinks.
        if (tickerEntry.hasContentImage()) {
            contentImage.setVisibility(View.VISIBLE);
            Glide.with(contentImage.getContext())
                    .load(tickerEntry.getAdditionalImage())
                    .fallback(R.drawable.bg_placeholder)
                    .placeholder(R.drawable.bg_placeholder)
                    .dontAnimate()
                    .into(contentImage);
        } else {
            contentImage.setVisibility(View.GONE);
        }
    }

    private void setProfilePicture() {
        // Always loaded; a null user image shows the placeholder through fallback.
        Glide.with(profilePicture.getContext())
                .load(tickerEntry.getUserImage())
                .fallback(R.drawable.bg_placeholder)
                .placeholder(R.drawable.bg_placeholder)
                .dontAnimate()
                .into(profilePicture);
    }

    private void setEmptySpace() {
        // VISIBLE only when the entry asks for empty space, otherwise GONE.
        if (tickerEntry.getEmptySpace()) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
    }
}
