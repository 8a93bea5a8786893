/*
 * Shows a list of EPG sections in a parallax RecyclerView, with one optional ad row mixed in. When
 * adResponse is non-null, one extra row is counted, and bannerPosition decides where it sits.
 * Positions after the banner are shifted back by one before reading epgList. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the two view type constants.
 */
package at.orf.sport.fussball.epg.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdViewHolder;
import at.orf.sport.fussball.epg.view.EpgSectionHolder;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.models.Epg;
import at.orf.sport.fussball.parallax.ParallaxRecyclerAdapter;

import java.util.List;

/**
 * The adapter which will be used to display the epg resource
 */
public class EpgAdapter extends ParallaxRecyclerAdapter<RecyclerView.ViewHolder> {
	/**
	 * Preferred adapter position of the ad row when the list has more than two entries.
	 */
	private static final int AD_BANNER_POSITION = 2;
	/**
	 * Arbitrary view type ids; they only need to differ from each other.
	 */
	private static final int TYPE_EPG = 29;
	private static final int TYPE_AD = 43;



	private Context context;
	private List<Epg> epgList;
	private AdResponse adResponse;
	private MatchDetailClickListener matchDetailClickListener;
	private LivestreamClickListener livestreamClickListener;

	public EpgAdapter(RecyclerView recyclerView, Context context, List<Epg> epgList, AdResponse adResponse, final MatchDetailClickListener matchDetailClickListener, final LivestreamClickListener livestreamClickListener) {
		// Passes the ad view type to the parallax base class.
		super(recyclerView, TYPE_AD);
		this.context = context;
		this.epgList = epgList;
		this.adResponse = adResponse;
		this.matchDetailClickListener = matchDetailClickListener;
		this.livestreamClickListener = livestreamClickListener;
	}

	@Override
	public int getItemViewType(int position) {
		// Without an ad every position is an EPG row; with one, only bannerPosition() returns
		// TYPE_AD.
		if (position == bannerPosition() && hasAd()) {
			return TYPE_AD;
		}
		return TYPE_EPG;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case TYPE_EPG:
				return createEpgSectionHolder(parent);
			case TYPE_AD:
				return createAdViewHolder(parent);
		}
		// Unknown view types get no holder; only the two constants above are ever produced by
		// getItemViewType.
		return null;
	}

	private RecyclerView.ViewHolder createEpgSectionHolder(ViewGroup parent) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_epg_section, parent, false);
		return new EpgSectionHolder(itemView, matchDetailClickListener, livestreamClickListener);
	}

	private RecyclerView.ViewHolder createAdViewHolder(ViewGroup parent) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_parallax_ad, parent, false);
		return new AdViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case TYPE_EPG:
				((EpgSectionHolder)holder).bind(getEpgForPosition(position));
				break;
			case TYPE_AD:
				((AdViewHolder)holder).bind(adResponse);
				break;
		}
	}

	private Epg getEpgForPosition(int position) {
		// Example with 5 entries and an ad: banner at 2, adapter position 3 maps to epgList index
		// 2 and position 4 to index 3.
		if (position > bannerPosition() && hasAd()) {
			position--;
		}
		return epgList.get(position);
	}

	private Boolean hasAd() {
		return adResponse != null;
	}

	// The ad goes at AD_BANNER_POSITION, or at the end of shorter lists
	private int bannerPosition() {
		// Examples: 5 entries give 2; 2 entries give 2, after the last; 1 entry gives 1; an empty
		// list gives 0, so the ad is the only row.
		return AD_BANNER_POSITION < epgList.size()?AD_BANNER_POSITION:(epgList.size() == 0) ? 0: epgList.size();
	}

	@Override
	public int getItemCount() {
		if(hasAd()) {
			// One extra slot for the ad row, matching the index shift in getEpgForPosition.
			return epgList.size() + 1;
		}
		return epgList.size();
	}
}
