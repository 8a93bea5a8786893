package at.orf.sport.fussball.bestlistdetail.moedels;

import at.orf.sport.fussball.models.Person;
import at.orf.sport.fussball.models.Team;

import java.util.Collections;
import java.util.List;

/**
 * Body of api/best: the ranked persons and the ranked teams of one best list. Getters replace a
 * missing list with an empty one, so callers need no null checks.
 */
public class BestListDetailResponse {

    /**
     * Null when the body has no such list. Read through the getters, which give an immutable empty
     * list instead.
     */
    List<Person> persons;
    List<Team> teams;

    public List<Person> getPersons() {
        return persons == null ? Collections.<Person>emptyList() : persons;
    }

    public List<Team> getTeams() {
        return teams == null ? Collections.<Team>emptyList() : teams;
    }
}
