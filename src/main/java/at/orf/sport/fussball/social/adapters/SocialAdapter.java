/*
 * Adapts the social wall items to a RecyclerView, with at most one ad row. While an AdResponse is
 * present, the row count is the item count plus one. The ad sits at index 2, or after the last
 * item in shorter lists. getSocialItemForPosition and getPositionOfItem shift indices across that
 * row in opposite directions. Each item's view type is a layout id chosen from its service and
 * picture shape, and onCreateViewHolder inflates that id directly.
 */
package at.orf.sport.fussball.social.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdViewHolder;
import at.orf.sport.fussball.models.flypsite.Image;
import at.orf.sport.fussball.models.flypsite.Message;
import at.orf.sport.fussball.models.flypsite.SocialItem;
import at.orf.sport.fussball.parallax.ParallaxRecyclerAdapter;
import at.orf.sport.fussball.social.view.SocialItemHolder;

import java.util.List;

/**
 * The social wall as a list of cards, one layout per service and picture shape, with the ad after
 * the first items.
 */
public class SocialAdapter extends ParallaxRecyclerAdapter<RecyclerView.ViewHolder> {
	/**
	 * The ad row takes this index whenever the list has at least two items.
	 */
	private static final int AD_BANNER_POSITION = 2;
	/**
	 * Must differ from every layout id, since layout ids serve as the other view types. It is also
	 * handed to the parallax base class.
	 */
	private static final int TYPE_AD = 43;

	private Context context;
	private List<SocialItem> socialItems;
	private AdResponse adResponse;

	public SocialAdapter(RecyclerView recyclerView, Context context, List<SocialItem> socialItems, AdResponse adResponse) {
		super(recyclerView, TYPE_AD);
		this.context = context;
		this.socialItems = socialItems;
		this.adResponse = adResponse;
	}

	/**
	 * Social rows use their layout id as view type.
	 */
	@Override
	public int getItemViewType(int position) {
		// Example: 5 items with an ad give 6 rows; row 2 is the ad and rows 3 to 5 show items 2 to
		// 4.
		if (position == bannerPosition() && hasAd()) {
			return TYPE_AD;
		}
		return getLayoutForItem(getSocialItemForPosition(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_AD) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_parallax_ad, parent, false);
			return new AdViewHolder(itemView);
		}
		View itemView = LayoutInflater.from(context).inflate(viewType, parent, false);
		// false: a tap opens the message itself rather than the social wall.
		return new SocialItemHolder(itemView, false);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Recomputes the view type instead of checking the holder class, so the cast matches what
		// onCreateViewHolder built for that type.
		if (getItemViewType(position) == TYPE_AD) {
			((AdViewHolder) holder).bind(adResponse);
		} else {
			((SocialItemHolder) holder).bind(getSocialItemForPosition(position));
		}
	}

	@Override
	public int getItemCount() {
		if (hasAd()) {
			return socialItems.size() + 1;
		}
		return socialItems.size();
	}

	/**
	 * The list position of an item, counting the ad row before it.
	 */
	public int getPositionOfItem(String socialItemId) {
		for (int i = 0; i < socialItems.size(); i++) {
			if (socialItems.get(i).getId().equals(socialItemId)) {
				// Items at or after the banner index move down one row. With an ad, item 3 is
				// shown at row 4, while item 1 stays at row 1.
				return (hasAd() && i >= bannerPosition()) ? i + 1 : i;
			}
		}
		return RecyclerView.NO_POSITION;
	}

	private SocialItem getSocialItemForPosition(int position) {
		// The comparison is strictly greater because getItemViewType answers the banner row itself
		// before this is reached. With 1 item and an ad, row 0 is the item and row 1 is the ad.
		if (position > bannerPosition() && hasAd()) {
			position--;
		}
		return socialItems.get(position);
	}

	private boolean hasAd() {
		return adResponse != null;
	}

	// The ad goes at AD_BANNER_POSITION, or at the end of shorter lists
	private int bannerPosition() {
		// With an empty list and an ad, the ad is the only row, at index 0.
		return AD_BANNER_POSITION < socialItems.size() ? AD_BANNER_POSITION : socialItems.size();
	}

	/**
	 * Same choice as the social pager of the overview: unknown services use the Twitter layouts.
	 */
	private int getLayoutForItem(SocialItem socialItem) {
		Message message = socialItem.getMessage();
		switch (message.getService()) {
			case INSTAGRAM:
				return getInstagramLayout(socialItem);
			case FACEBOOK:
				return getFacebookLayout(socialItem);
			default:
				return getTwitterLayout(socialItem);
		}
	}

	private int getInstagramLayout(SocialItem socialItem) {
		Image image = getImage(socialItem);
		if (image == null) {
			return R.layout.item_instagram_no_picture;
		} else if (image.isNearlySquare()) {
			return R.layout.item_instagram_square_picture;
		} else if (image.isPortrait()) {
			return R.layout.item_instagram_portrait_picture;
		}
		return R.layout.item_instagram_landscape_picture;
	}

	private int getTwitterLayout(SocialItem socialItem) {
		Image image = getImage(socialItem);
		if (image == null) {
			return R.layout.item_tweet_no_picture;
		} else if (image.isNearlySquare()) {
			return R.layout.item_tweet_square_picture;
		} else if (image.isPortrait()) {
			return R.layout.item_tweet_portrait_picture;
		}
		return R.layout.item_tweet_landscape_picture;
	}

	private int getFacebookLayout(SocialItem socialItem) {
		Image image = getImage(socialItem);
		if (image == null) {
			return R.layout.item_facebook_no_picture;
		} else if (image.isNearlySquare()) {
			return R.layout.item_facebook_square_picture;
		} else if (image.isPortrait()) {
			return R.layout.item_facebook_portrait_picture;
		}
		return R.layout.item_facebook_landscape_picture;
	}

	private Image getImage(SocialItem socialItem) {
		// A message without media gets the no-picture layout of its service.
		if (socialItem.getMessage().getMedia() != null) {
			return socialItem.getMessage().getMedia().getImage();
		}
		return null;
	}
}
