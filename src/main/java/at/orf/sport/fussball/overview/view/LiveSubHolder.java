package at.orf.sport.fussball.overview.view;

import android.view.View;

import at.orf.sport.fussball.board.view.MatchInfoHolder;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;

/**
 * Reduced row for one of the live matches under the top match of the overview. It binds like a
 * board match row without a competition, so every row opens the match detail on tap.
 */
public class LiveSubHolder extends MatchInfoHolder {

    public LiveSubHolder(View itemView, MatchDetailClickListener matchDetailClickListener) {
        // The competition is null, as for a board row without one; taps go to
        // matchDetailClickListener.
        super(itemView, null, matchDetailClickListener);
    }
}
