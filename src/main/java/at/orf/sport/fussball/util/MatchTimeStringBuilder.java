/*
 * Turns a match's state into the short status text shown for it. The constructor snapshots the
 * state, the kick-off and a reference time, using the server time when present and the device
 * clock otherwise. build then switches on the state string. Finished, interrupted and pause states
 * map to a localized resource, and PreMatch gets a relative or formatted kick-off. Any other state
 * uses the model's live minute text. Every relative check compares kick-off against the reference
 * time, never against the clock directly.
 */
package at.orf.sport.fussball.util;

import android.content.Context;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.MatchInfo;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public class MatchTimeStringBuilder {

    private Context context;
    private MatchInfo matchInfo;

    private String matchState;
    private DateTime kickOff;
    private DateTime serverDate;

    public MatchTimeStringBuilder(Context context, MatchInfo matchModel) {
        this.context = context;
        matchInfo = matchModel;
        matchState = matchModel.getMatchState();
        kickOff = matchModel.getMatchDate();
        serverDate = matchModel.getServerDate() != null ? matchModel.getServerDate() : DateTime.now();
    }

    public String build() {
        // matchState must be non-null, because a switch on a null String throws
        // NullPointerException; states not listed fall to the default branch.
        switch (matchState) {
            case "FullTime":
                return createFullTimeText();

            case "FullTimePens":
                return context.getString(R.string.fullTimePens);

            case "FullTime90":
                return context.getString(R.string.pause_before_overtime);

            case "Abandoned":
                return context.getResources().getString(R.string.abandoned);

            case "Cancelled":
                return context.getResources().getString(R.string.cancelled);

            case "Postponed":
                return context.getResources().getString(R.string.postponed);

            case "PreMatch":
                return getMatchDateString().toUpperCase(Locale.GERMAN);

            case "HalfTime":
                return context.getString(R.string.halftime_pause);

            case "ShootOut":
                return context.getString(R.string.shootout);

            case "ExtraHalfTime":
                return context.getString(R.string.pause_in_overtime);

            default:
                return matchInfo.getLiveMinuteText();
        }
    }

    private String createFullTimeText() {
        // A shootout or extra-time result gets its own text; any other result type, null included,
        // gets the plain full-time text.
        String resultType = matchInfo.getResultType();

        if ("PenaltyShootout".equals(resultType)) {
            return context.getString(R.string.fulltime_result_after_shootout);
        }

        if ("AfterExtraTime".equals(resultType)) {
            return context.getString(R.string.fulltime_result_after_extra_time);
        }
        return context.getResources().getString(R.string.fulltime_result);
    }

    private String getMatchDateString() {
        DateTime matchDate = matchInfo.getMatchDate();

        // Order matters. A past kick-off shows the date; after that the hour windows run narrowest
        // first, then the calendar day checks. Hours are whole and truncated, so 59 minutes ahead
        // gives 0 and hits the short-time branch, while 5 h 59 min gives 5 and shows the hours
        // text. From 6 hours on, today or tomorrow applies before the full date.
        if (isPast())
            return matchDate.toString(buildFormatter());
        else if (withInShortTime())
            return context.getString(R.string.within_short_time);
        else if (isInAFewHours())
            return createInHoursString();
        else if (isToday())
            return context.getResources().getString(R.string.today);
        else if (isTomorrow())
            return context.getResources().getString(R.string.tomorrow);
        else
            return matchDate.toString(buildFormatter());
    }

    private String createInHoursString() {
        int hours = Hours.hoursBetween(serverDate, kickOff).getHours();
        // hours picks the plural form and is also the format argument.
        return context.getResources().getQuantityString(R.plurals.hours_until_kickoff, hours, hours);
    }

    public boolean isPast() {
        // The comparison is strict, so a kick-off equal to the reference time is not past and
        // counts as within short time.
        return kickOff.isBefore(serverDate);
    }

    private boolean withInShortTime() {
        return Hours.hoursBetween(serverDate, kickOff).isLessThan(Hours.ONE);
    }

    private boolean isInAFewHours() {
        return Hours.hoursBetween(serverDate, kickOff).isLessThan(Hours.SIX);
    }

    private boolean isTomorrow() {
        return serverDate.plusDays(1).withTimeAtStartOfDay().isEqual(kickOff.withTimeAtStartOfDay());
    }

    private boolean isToday() {
        return serverDate.withTimeAtStartOfDay().isEqual(kickOff.withTimeAtStartOfDay());
    }

    /**
     * Short weekday name in the default locale, a comma, two-digit day and month separated by
     * dots, and a four-digit year.
     */
    private DateTimeFormatter buildFormatter() {
        return new DateTimeFormatterBuilder()
                .appendDayOfWeekShortText()
                .appendLiteral(", ")
                .appendDayOfMonth(2)
                .appendLiteral(".")
                .appendMonthOfYear(2)
                .appendLiteral(".")
                .appendYear(4, 4)
                .toFormatter();
    }

}
