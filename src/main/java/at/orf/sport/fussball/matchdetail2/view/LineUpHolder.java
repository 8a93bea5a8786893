/*
 * Renders one match's line-ups in a list item, with the home side on the left and the away side on
 * the right. bind stores the MatchInfo and then rebuilds the starting players, coach, formation
 * label and substitutions for each side. Each list is built by scanning the model's people or
 * substitutions, keeping only those with the wanted team id, and inflating one row per match in
 * model order. The stored matchInfo is read by every helper and click handler, so bind must run
 * first. Player and substitution taps go through onClickPlayer, which skips coach rows.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.Person;
import at.orf.sport.fussball.models.Substitution;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class LineUpHolder extends BindableViewHolder<MatchInfo> {

	@BindView(R.id.homeSubstitutions)
	ViewGroup homeSubstitutions;

	@BindView(R.id.awaySubstitutions)
	ViewGroup awaySubstitutions;

	@BindView(R.id.homeLineUp)
	ViewGroup homeLineUp;

	@BindView(R.id.awayLineUp)
	ViewGroup awayLineUp;

	@BindView(R.id.homeTrainer)
	ViewGroup homeTrainer;

	@BindView(R.id.awayTrainer)
	ViewGroup awayTrainer;

	@BindView(R.id.homeFormation)
	TextView homeFormation;

	@BindView(R.id.awayFormation)
	TextView awayFormation;

	/**
	 * Set by bind and read by every populate method and by the click handlers; it is null until
	 * the first bind.
	 */
	private MatchInfo matchInfo;

	private Bus bus = OttoBus.get();

	/**
	 * May be null; onClickPlayer checks it before forwarding a tap.
	 */
	private PlayerClickListener playerClickListener;


	public LineUpHolder(View view, PlayerClickListener playerClickListener) {
		super(view);
		this.playerClickListener = playerClickListener;
		// Runs after super so itemView exists; it fills every @BindView field before bind can
		// touch them.
		ButterKnife.bind(this, view);
	}

	private void onClickPlayer(int personId, boolean isTrainer) {
		// A tap is forwarded only when the match has team or person details, the row is not a
		// coach, and a listener was given; otherwise it is ignored.
		if (matchInfo.isHasTeamOrPersonDetails() && !isTrainer && playerClickListener != null) {
			playerClickListener.onPlayerClicked(personId, matchInfo.getCompetitionId(), matchInfo.getSeasonId());
		}
	}

	@Override
	public void bind(MatchInfo item) {
		// Assigned before any population step because every helper reads this field instead of
		// taking the item as a parameter.
		matchInfo = item;
		populateHomeLineUp();
		populateAwayLineUp();
		setHomeTrainer();
		setAwayTrainer();
		setHomeFormation();
		setAwayFormation();
		populateHomeSubstitutions();
		populateAwaySubstitutions();

	}

	private void setAwayFormation() {
		// The formation must be non-null, since isEmpty is called on it. An empty value clears the
		// label so a recycled holder does not keep the previous match's text; for example "4-4-2"
		// shows as the formation string, a space, then "4-4-2".
		if (!matchInfo.getAwayTeamFormation().isEmpty()) {
			awayFormation.setText(itemView.getContext().getString(R.string.formation) + " " +
					matchInfo.getAwayTeamFormation());
		} else {
			awayFormation.setText("");
		}
	}

	private void setHomeFormation() {
		if (!matchInfo.getHomeTeamFormation().isEmpty()) {
			homeFormation.setText(itemView.getContext().getString(R.string.formation) + " " +
					matchInfo.getHomeTeamFormation());
		} else {
			homeFormation.setText("");
		}
	}

	private void populateHomeLineUp() {
		// The home side is built left-aligned; the away side below passes true for right
		// alignment.
		populateLineUp(matchInfo.getHomeTeamId(), false, homeLineUp);

	}

	private void populateAwayLineUp() {
		populateLineUp(matchInfo.getAwayTeamId(), true, awayLineUp);
	}

	private void populateLineUp(int teamId,
								boolean rightAligned,
								ViewGroup playerItems) {
		// Clearing first keeps rebinding a recycled holder from appending a second copy of the
		// rows.
		playerItems.removeAllViews();

		for (Person person : matchInfo.getPeople()) {
			if (isPlayerOfTeam(person, teamId)) {
				// Inflated against the container so it gets matching layout params, but not
				// attached; addView below attaches it.
				View view = LayoutInflater.from(itemView.getContext())
						.inflate(R.layout.item_player, playerItems, false);
				TextView playerTextView = (TextView) view.findViewById(R.id.text);
				// The Person is kept as the tag because the shared click listener reads it back
				// from the view.
				view.setTag(person);
				// Only rows whose position is "Goalkeeper" get the extra bottom padding.
				setPaddingForGoalKeeper(view, person, teamId);
				setPersonText(playerTextView, person.getShirtNumber(),
						person.getAbbreviateFirstAndLastName(),
						person.isCaptain(), rightAligned);
				setOnViewClickListener(view);
				playerItems.addView(view);
			}
		}

	}

	private void setPaddingForGoalKeeper(View view, Person person, int teamId) {
		if (isGoalkeeper(person, teamId)) {
			view.setPadding(0, 0, 0, getDefaultPadding());
		}
	}

	private void setPersonText(TextView playerTextView, String shirtNumber,
							   String abbreviateName, boolean captain,
							   boolean rightAligned) {
		// "(T)" is the marker setTrainer passes, so coach rows always put the name first and the
		// marker last. For players, right-aligned rows read "(C) " + name + two spaces + number,
		// while left-aligned rows mirror that. For example, shirt "7", name "A. B" and captain on
		// a left row gives "7  A. B (C)".
		if (shirtNumber.equals("(T)")) {
			int gravity = rightAligned ? Gravity.RIGHT : Gravity.LEFT;
			SpannableStringBuilder builder = new TypoStringBuilder().append(captain ? "(C) " : "")
					.append(abbreviateName + "  ")
					.appendInvisibleNumberIfNeeded(shirtNumber)
					.append(shirtNumber)
					.build();
			playerTextView.setGravity(gravity);
			playerTextView.setText(builder);
		} else {
			if (rightAligned) {
				SpannableStringBuilder builder = new TypoStringBuilder().append(captain ? "(C) " : "")
						.append(abbreviateName + "  ")
						.appendInvisibleNumberIfNeeded(shirtNumber)
						.append(shirtNumber)
						.build();
				playerTextView.setGravity(Gravity.RIGHT);
				playerTextView.setText(builder);
			} else {
				SpannableStringBuilder builder = new TypoStringBuilder().append(shirtNumber + "  ")
						.appendInvisibleNumberIfNeeded(shirtNumber)
						.append(abbreviateName)
						.append(captain ? " (C)" : "")
						.build();
				playerTextView.setGravity(Gravity.LEFT);
				playerTextView.setText(builder);
			}
		}
	}

	private int getDefaultPadding() {
		// Converts 24 dp to pixels; the + 0.5f rounds to nearest. At density 2.0 this gives 48.5,
		// which becomes 48; at 1.5 it gives 36.5, which becomes 36.
		final float scale = itemView.getContext().getResources().getDisplayMetrics().density;
		return (int) (24 * scale + 0.5f);
	}

	private void setOnViewClickListener(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v != null) {
					Person p = (Person) v.getTag();
					// The Person's own team id is passed, so the coach check reduces to whether
					// its type is "Coach". Coach taps therefore reach onClickPlayer as trainers
					// and are dropped.
					onClickPlayer(p.getPersonId(), isCoachOfTeam(p, p.getTeamId()));
				}
			}
		});
	}

	private View getSubstitutionView(boolean rightAligned) {
		// Each side uses its own substitution row layout, selected by alignment.
		if (rightAligned) {
			return LayoutInflater.from(itemView.getContext())
					.inflate(R.layout.item_away_substitution, null, false);
		} else {
			return LayoutInflater.from(itemView.getContext())
					.inflate(R.layout.item_home_substitution, null, false);
		}
	}

	private void setHomeTrainer() {
		// The container is only filled when a coach exists for the team.
		final Person trainer = getTrainer(matchInfo.getHomeTeamId());
		if (trainer != null) {
			setTrainer(trainer, false, homeTrainer);
		}
	}

	private void setAwayTrainer() {
		if (getTrainer(matchInfo.getAwayTeamId()) != null) {
			setTrainer(getTrainer(matchInfo.getAwayTeamId()), true, awayTrainer);
		}
	}

	private void setTrainer(Person trainer, boolean rightAligned, ViewGroup playerItems) {
		// The trainer row reuses the player layout and passes "(T)" as the shirt number, which
		// makes setPersonText take its marker branch.
		playerItems.removeAllViews();
		View view = LayoutInflater.from(itemView.getContext())
				.inflate(R.layout.item_player, null, false);
		TextView playerTextView = (TextView) view.findViewById(R.id.text);
		view.setTag(trainer);
		setPersonText(playerTextView, "(T)",
				trainer.getAbbreviateFirstAndLastName(),
				trainer.isCaptain(), rightAligned);
		setOnViewClickListener(view);
		playerItems.addView(view);
	}

	private Person getTrainer(int teamId) {
		// Returns the first person of type "Coach" for the team, or null when there is none.
		for (Person person : matchInfo.getPeople()) {
			if (isCoachOfTeam(person, teamId)) {
				return person;
			}
		}
		return null;
	}

	private boolean isCoachOfTeam(Person person, int teamId) {
		// The constant goes first so a null person type gives false instead of throwing.
		return "Coach".equals(person.getPersonType()) && teamId == person.getTeamId();
	}

	private boolean isPlayerOfTeam(Person person, int teamId) {
		return "Player".equals(person.getPersonType()) && teamId == person.getTeamId();
	}

	private boolean isGoalkeeper(Person person, int teamId) {
		return "Goalkeeper".equals(person.getPositionName()) && teamId == person
				.getTeamId();
	}

	private void populateHomeSubstitutions() {
		// The substitution containers are null-checked, unlike the other bound views.
		if (homeSubstitutions != null) {
			populateSubstitutions(matchInfo.getHomeTeamId(), false, homeSubstitutions);
		}
	}

	private void populateAwaySubstitutions() {
		if (awaySubstitutions != null) {
			populateSubstitutions(matchInfo.getAwayTeamId(), true, awaySubstitutions);
		}
	}

	private void populateSubstitutions(int teamId, boolean rightAligned,
									   ViewGroup substitutions) {
		substitutions.removeAllViews();

		for (Substitution substitution : matchInfo.getSubstitutions()) {
			// Substitutions for the other team are skipped; rows keep the model's order.
			if (substitution.getTeamId() == teamId) {
				final View view = getSubstitutionView(rightAligned);
				final ViewGroup rootLayout = (ViewGroup) view.findViewById(R.id.rootLayout);
				final TextView minuteView = (TextView) view.findViewById(R.id.minute);
				final TextView inView = (TextView) view.findViewById(R.id.in);
				final TextView outView = (TextView) view.findViewById(R.id.out);

				minuteView.setText(substitution.getMinute());
				// Each side shows shirt number, a space, then the abbreviated name, for example
				// "10 A. B".
				inView.setText(substitution.getSubOnPersonShirtNumber() + " " +
						substitution.getAbbreviateOnName());
				outView.setText(substitution.getSubOffPersonShirtNumber() + " " +
						substitution.getAbbreviateOffName());

				// The tag and the listener sit on the inner rootLayout, so the handler reads the
				// Substitution from that view, not from the outer row.
				rootLayout.setTag(substitution);
				rootLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (view != null) {
							// A substitution tap opens the incoming player, passing false for the
							// trainer flag, so only the details flag and the listener gate it.
							onClickPlayer(((Substitution)view.getTag()).getSubOnPersonId(),false);
						}
					}
				});

				substitutions.addView(view);
			}
		}
	}

}
