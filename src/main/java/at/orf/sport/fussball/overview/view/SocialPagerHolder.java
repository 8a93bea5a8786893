/*
 * Shows a swipeable pager of social media posts inside one list row, with a dot indicator under
 * it. bind stores the post list and builds a new adapter, which inflates one layout per post,
 * picked by service and image shape, and fills it through SocialItemHolder. A page-change listener
 * recolours the indicator for the selected post's service and records the position in selectedPage
 * and visiblePagerPosition. Tapping the card or the pager opens the post's link through an
 * ACTION_VIEW intent, and a short toast appears if that fails.
 */
package at.orf.sport.fussball.overview.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.flypsite.Image;
import at.orf.sport.fussball.models.flypsite.Message;
import at.orf.sport.fussball.models.flypsite.SocialItem;
import at.orf.sport.fussball.social.view.SocialItemHolder;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class SocialPagerHolder extends BindableViewHolder<List<SocialItem>> {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator pageIndicator;
    private List<SocialItem> socialItems;
    /**
     * Last selected page; it outlives rebinds of a reused holder, so initViewPager can restore it
     * against the new list.
     */
    private int selectedPage = 0;
    private boolean isInOverview;
    /**
     * Set only in onPageSelected and starts at 0; the pager click listener reads it instead of
     * asking the pager.
     */
    private int visiblePagerPosition;

    /**
     * isInOverview is handed to every SocialItemHolder the adapter creates.
     */
    public SocialPagerHolder(View itemView, boolean isInOverview) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.isInOverview = isInOverview;
    }

    /**
     * card_view may be missing from the layout; in that case no listener is attached and only the
     * pager click opens posts.
     */
    @OnClick(R.id.card_view)
    @Optional
    void onClick() {
        openCurrentMessage();
    }

    @Override
    public void bind(List<SocialItem> data) {
        // Each bind replaces the list and rebuilds the whole adapter, so every page is inflated
        // again.
        socialItems = data;
        initViewPager();
    }

    private void initViewPager() {
        viewPager.setAdapter(new ItemAdapter(LayoutInflater.from(viewPager.getContext()), socialItems));
        // Restores the previous page, capped by the new adapter's item count so a shorter list
        // does not keep a larger index.
        viewPager.setCurrentItem(Math.min(selectedPage, viewPager.getAdapter().getCount()));
        // Runs after setAdapter so the indicator is attached to a pager that already has its
        // pages.
        pageIndicator.setViewPager(viewPager);
        addPageChangeListener();
        addPagerClick();
        // Colours for index 0 regardless of the restored page, and needs at least one item: with
        // an empty list, get(0) throws.
        setPageIndicatorBackgroundForPosition(0);
        setUnselectedPageColorForPosition(0);
    }

    private void addPagerClick() {
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position recorded by onPageSelected; it is still 0 if the user never
                // swiped.
                int currentPosition = getVisiblePagerPosition();
                Message message = socialItems.get(currentPosition).getMessage();
                openMessage(message);
            }
        });
    }

    /**
     * Does nothing for a null message. Any exception from parsing the link or starting the
     * activity, such as no app handling the URI, is caught and shown as a toast.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
     */
    private void openMessage(Message message) {
        if(message != null){
            Context context = itemView.getContext();
            try{
                Uri uri = Uri.parse(message.getMessageLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception exception){
                Toast.makeText(context, context.getString(R.string.item_could_not_be_opened), Toast.LENGTH_SHORT ).show();
            }
        }
    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator colour and both stored positions in step with the page the
                // user settled on.
                setPageIndicatorBackgroundForPosition(position);
                setUnselectedPageColorForPosition(position);
                setVisiblePagerPosition(position);
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setUnselectedPageColorForPosition(int position) {
    }

    private void setPageIndicatorBackgroundForPosition(int position) {
        pageIndicator.setBackgroundColor(getBackgroundColorForItem(socialItems.get(position)));
    }

    /**
     * Maps the post's service to the indicator colour, for example FACEBOOK gives facebook_blue.
     * Any service other than the three listed keeps the twitter_blue default.
     */
    private int getBackgroundColorForItem(SocialItem socialItem) {
        int colorId = R.color.twitter_blue;
        switch (socialItem.getMessage().getService()) {
            case TWITTER:
                colorId = R.color.twitter_blue;
                break;
            case FACEBOOK:
                colorId = R.color.facebook_blue;
                break;
            case INSTAGRAM:
                colorId = R.color.instagram_blue;
                break;
        }
        return itemView.getResources().getColor(colorId);
    }

    /**
     * Same mapping as the background colour but with the darker or brighter variants, again
     * defaulting to the Twitter colour.
     */
    private int getUnselectedPageColorForItem(SocialItem socialItem) {
        int colorId = R.color.twitter_blue_dark;
        switch (socialItem.getMessage().getService()){
            case TWITTER:
                colorId = R.color.twitter_blue_dark;
                break;
            case FACEBOOK:
                colorId = R.color.facebook_blue_bright;
                break;
            case INSTAGRAM:
                colorId = R.color.instagram_blue_bright;
                break;
        }
        return itemView.getResources().getColor(colorId);
    }

    /**
     * Unlike the pager click, this reads the pager's own current item and adds no intent category.
     * Failures are handled the same way, with a toast.
     */
    private void openCurrentMessage() {
        Message message = getCurrentMessage();
        if (message != null) {
            Context context = itemView.getContext();
            try {
                Uri webLink = Uri.parse(message.getMessageLink());
                Intent viewMessageIntent = new Intent(Intent.ACTION_VIEW, webLink);
                viewMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(viewMessageIntent);
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.item_could_not_be_opened), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public int getVisiblePagerPosition() {
        return visiblePagerPosition;
    }

    public void setVisiblePagerPosition(int visiblePagerPosition) {
        this.visiblePagerPosition = visiblePagerPosition;
    }

    private Message getCurrentMessage() {
        return socialItems.get(viewPager.getCurrentItem()).getMessage();
    }

    /**
     * Holds the same list that bind stored. The page count comes from items, while the page
     * contents are read from the outer socialItems.
     */
    private class ItemAdapter extends PagerAdapter {
        LayoutInflater inflater;
        List<SocialItem> items;

        public ItemAdapter(LayoutInflater inflater, List<SocialItem> items) {
            this.inflater = inflater;
            this.items = items;
        }

        /**
         * Each page gets a freshly inflated view and a throwaway SocialItemHolder. The view itself
         * is returned as the page key, which is what isViewFromObject compares against.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SocialItem socialItem = socialItems.get(position);
            int layoutId = getLayoutForItem(socialItem);
            View view = inflater.inflate(layoutId, container, false);
            new SocialItemHolder(view, isInOverview).bind(socialItem);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Services outside the three cases fall back to the Twitter layouts.
         */
        private int getLayoutForItem(SocialItem socialItem) {
            Message message = socialItem.getMessage();
            switch (message.getService()) {
                case TWITTER:
                    return getTwitterLayout(socialItem);
                case INSTAGRAM:
                    return getInstagramLayout(socialItem);
                case FACEBOOK:
                    return getFacebookLayout(socialItem);
            }
            return getTwitterLayout(socialItem);
        }

        /**
         * The nearly-square check runs first, so a nearly square portrait image still gets the
         * square layout. A post without an image gets the no-picture layout.
         */
        private int getInstagramLayout(SocialItem socialItem) {
            Image image = getImage(socialItem);
            if (image != null) {
                if (image.isNearlySquare())
                    return R.layout.item_instagram_square_picture;
                else if (image.isPortrait())
                    return R.layout.item_instagram_portrait_picture;
                else
                    return R.layout.item_instagram_landscape_picture;
            } else
                return R.layout.item_instagram_no_picture;
        }

        private int getTwitterLayout(SocialItem socialItem) {
            Image image = getImage(socialItem);
            if (image != null) {
                if (image.isNearlySquare())
                    return R.layout.item_tweet_square_picture;
                else if (image.isPortrait())
                    return R.layout.item_tweet_portrait_picture;
                else
                    return R.layout.item_tweet_landscape_picture;
            } else
                return R.layout.item_tweet_no_picture;
        }

        private int getFacebookLayout(SocialItem socialItem) {
            Image image = getImage(socialItem);
            if (image != null) {
                if (image.isNearlySquare())
                    return R.layout.item_facebook_square_picture;
                else if (image.isPortrait())
                    return R.layout.item_facebook_portrait_picture;
                else
                    return R.layout.item_facebook_landscape_picture;
            } else
                return R.layout.item_facebook_no_picture;
        }

        /**
         * Returns null when the message has no media; the media's image itself may also be null,
         * and both cases lead to the no-picture layouts.
         */
        private Image getImage(SocialItem socialItem) {
            if (socialItem.getMessage().getMedia() != null)
                return socialItem.getMessage().getMedia().getImage();
            return null;
        }
    }
}
