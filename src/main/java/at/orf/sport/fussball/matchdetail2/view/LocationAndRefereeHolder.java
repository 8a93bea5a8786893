/*
 * Shows one text block with a match's venue, attendance if known and referee, and reports taps on
 * it. bind stores the MatchInfo and rebuilds the text. A tap hands that stored MatchInfo to the
 * listener, and the constructor can turn tapping off.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.squareup.otto.Bus;

public class LocationAndRefereeHolder extends BindableViewHolder<MatchInfo> {

		@BindView(R.id.locationAndRefereeText)
		TextView locationAndRefereeText;

		/**
		 * Read by onMatchClicked; null until bind has run.
		 */
		private MatchInfo matchInfo;
		private Bus bus = OttoBus.get();

	private MatchDetailClickListener matchDetailClickListener;

		public LocationAndRefereeHolder(View view, boolean clickable,MatchDetailClickListener matchDetailClickListener) {
			super(view);
			this.matchDetailClickListener = matchDetailClickListener;
			ButterKnife.bind(this, view);
			// setClickable(false) must follow ButterKnife.bind, because the binding attaches a
			// click listener and View.setOnClickListener makes the view clickable again.
			if (!clickable) {
				if (locationAndRefereeText != null) {
					locationAndRefereeText.setClickable(false);
				}
			}
		}

		@Optional
		@OnClick(R.id.locationAndRefereeText)
		void onMatchClicked() {
			// A null listener makes taps do nothing; the MatchInfo sent is the one from the latest
			// bind.
			if (matchDetailClickListener!=null) {
				matchDetailClickListener.onMatchDetailClicked(matchInfo);
			}
		}


		@Override
		public void bind(MatchInfo item) {
			matchInfo = item;
			setLocationAndReferee();
		}

		private void setLocationAndReferee() {
			// The venue comes first, followed by an empty line.
			TypoStringBuilder builder = new TypoStringBuilder().append(matchInfo.getPlace())
					.appendEmptyLine();
			// Attendance is added only when present and above zero; for example 12000 appends
			// "12000" and another empty line.
			if (matchInfo.hasVisitors() && matchInfo.getVisitors() > 0) {
				builder.append(matchInfo.getVisitors() + "").appendEmptyLine();
			}
			// The referee line gets the "SR: " prefix and is left out when the official name
			// equals the empty string.
			if (!("".equals(matchInfo.getOfficialName()))) {
				builder.append("SR: " + matchInfo.getOfficialName());
			}
			locationAndRefereeText.setText(builder.build());
		}

	}
