/*
 * Fills one list card from a SocialItem and decides what a tap on the card does. bind caches the
 * item, its message, and the message's media and user in fields, and every setter and loader then
 * reads those fields, so bind must run before any of them or before a click. Text gets hashtag and
 * mention spans colored by the message's service, and images load through Glide. A tap either
 * posts a GoToSocialWallEvent on the shared bus or opens the message link in another app.
 */
package at.orf.sport.fussball.social.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.events.GoToSocialWallEvent;
import at.orf.sport.fussball.models.flypsite.MediaItem;
import at.orf.sport.fussball.models.flypsite.Message;
import at.orf.sport.fussball.models.flypsite.SocialItem;
import at.orf.sport.fussball.models.flypsite.User;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.joda.time.DateTime;

public class SocialItemHolder extends BindableViewHolder<SocialItem> {


    @BindView(R.id.username)
    TextView username;

    @Nullable
    @BindView(R.id.userId)
    TextView userId;

    @Nullable
    @BindView(R.id.when)
    TextView when;

    @BindView(R.id.contentText)
    TextView contentText;

    @Nullable
    @BindView(R.id.profilePicture)
    ImageView profilePicture;

    @Nullable
    @BindView(R.id.contentImage)
    ImageView contentImage;

    @Nullable
    @BindView(R.id.effectImage)
    ImageView effectImage;

    private SocialItem socialItem;
    private Message message;
    private MediaItem messageMedia;
    private User user;
    /**
     * Fixed once in the constructor: true sends taps to the social wall event, false opens the
     * message link.
     */
    private boolean isInOverview;

    public SocialItemHolder(View itemView, boolean showFeedAddInformation) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        isInOverview = showFeedAddInformation;
    }

    @Override
    public void bind(SocialItem item) {
        socialItem = item;
        message = item.getMessage();
        // Media and user are taken from the message, or cleared when the item has none.
        messageMedia = null;
        user = null;
        if (message != null) {
            messageMedia = message.getMedia();
            user = message.getUser();
        }
        // Each step reads only the cached fields, so their order here is free. A step whose view
        // is absent or whose data is null does nothing.
        setUsername();
        setUserId();
        setWhen();
        setContentText();
        loadProfilePicture();
        loadContentPicture();
        loadEffectPicture();
    }

    /**
     * Loads the same media URL as loadContentPicture into the optional effect view, blurred with
     * radius 12. Without media the view is left as it was.
     */
    private void loadEffectPicture() {
        if (messageMedia != null && effectImage != null) {
            Glide.with(itemView.getContext())
                    .load(messageMedia.getImage().getUrl())
                    .transform(new BlurTransformation(12))
                    .sizeMultiplier(1.0f)
                    .into(effectImage);
        }
    }

    private void loadContentPicture() {
        if (contentImage != null) {
            // Hiding the view when there is no media keeps a recycled card from still showing the
            // previous item's picture.
            if (messageMedia != null) {
                contentImage.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(messageMedia.getImage().getUrl())
                        .into(contentImage);
            } else {
                contentImage.setVisibility(View.GONE);
            }
        }
    }

    private void loadProfilePicture() {
        if (user != null && profilePicture != null) {
            Glide.with(itemView.getContext())
                    .load(user.getIconUrl())
                    .into(profilePicture);
        }
    }

    private void setContentText() {

        if (message != null) {

            // Both passes use the same service color. Mentions are matched on the already spanned
            // text, and the new SpannableString keeps the hashtag spans, so the result carries
            // both.
            CharSequence hashtagsHighlightedText = getHashtagsHighlightedText(message.getText(), getHashTagColor());
            CharSequence cs = getMentionsHighlightedText(hashtagsHighlightedText, getHashTagColor());

            contentText.setText(cs);
        }
    }

    private void setUsername() {
        if (user != null) {
            username.setText(user.getName());
        }
    }

    private void setUserId() {
        if (user != null && userId != null) {
            userId.setText(user.getHandle());
        }
    }

    private void setWhen() {
        if (message != null && when != null) {
            // Builds a label relative to the current clock with second resolution. For example, a
            // message 30 seconds old gets a seconds-based label, and one 90 seconds old gets a
            // minute-based one.
            DateTime timeStamp = message.getTime();
            CharSequence textLabelWhen = DateUtils
                    .getRelativeTimeSpanString(timeStamp.getMillis(), DateTime.now()
                            .getMillis(), DateUtils.SECOND_IN_MILLIS);
            when.setText(textLabelWhen);
        }
    }

    @Optional
    @OnClick(R.id.card_view)
    void onClick() {
        if (isInOverview) {
            goToSocialWall();
        } else {
            openMessage();
        }
    }

    private void goToSocialWall() {
        OttoBus.get().post(new GoToSocialWallEvent(socialItem));
    }

    private void openMessage() {

        if (message != null) {
            Context context = itemView.getContext();
            // Any failure while parsing the link or starting the activity, for example when no app
            // can handle the URI, becomes a short toast instead of a crash.
            try {
                Uri uri = Uri.parse(message.getMessageLink());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.item_could_not_be_opened), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private CharSequence getHashtagsHighlightedText(CharSequence text, int hashColor) {
        return getHighlightedText(text, "#([A-Za-z0-9_-]+)", hashColor);
    }

    private CharSequence getMentionsHighlightedText(CharSequence text, int hashColour) {
        return getHighlightedText(text, "@([A-Za-z0-9_-]+)", hashColour);
    }

    /**
     * Copies the text into a SpannableString and adds one foreground color span per regex match,
     * covering the whole match including the leading sign. For example, in "Goal! #AUT" the
     * hashtag pattern matches from 6 to 10, so "#AUT" is colored. A bare "#" or "@" with no
     * letter, digit, underscore or hyphen after it is not matched.
     */
    private CharSequence getHighlightedText(CharSequence text, String regex, int color) {
        SpannableString signal = new SpannableString(text);
        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(signal);

        while (matcher.find()) {
            signal.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), 0);
        }

        return signal;
    }

    /**
     * Maps the message's service to a color resource: the two named service cases get their own
     * username colors, and every other value falls back to primaryDark. message must be non-null
     * here; setContentText only calls this after checking it.
     */
    private int getHashTagColor() {
        int colorRes;
        switch (message.getService()) {
            case FACEBOOK:
                colorRes = R.color.facebook_username;
                break;
            case INSTAGRAM:
                colorRes = R.color.instagram_username;
                break;
            default:
                colorRes = R.color.primaryDark;
                break;
        }
        return itemView.getResources().getColor(colorRes);
    }
}
