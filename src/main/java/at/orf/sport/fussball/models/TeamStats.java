/*
 * Holds one statistic of a match as a home and an away value, each kept as FH, SH, EFH and ESH
 * parts plus an Overall figure, with StatAttribute and Translation as strings defaulting to "".
 */
package at.orf.sport.fussball.models;

public class TeamStats {
    int StatId;
    String StatAttribute = "";
    String Translation = "";
    int MatchId;
    /**
     * Overall is its own field, not computed from FH, SH, EFH and ESH, so it can differ from their
     * sum.
     */
    int HomeFH, HomeSH, HomeEFH, HomeESH, HomeOverall;
    int AwayFH, AwaySH, AwayEFH, AwayESH, AwayOverall;

    public int getStatId() {
        return StatId;
    }

    public String getStatAttribute() {
        return StatAttribute;
    }

    public String getTranslation() {
        return Translation;
    }

    public int getMatchId() {
        return MatchId;
    }

    public int getHomeFH() {
        return HomeFH;
    }

    public int getHomeSH() {
        return HomeSH;
    }

    public int getHomeEFH() {
        return HomeEFH;
    }

    public int getHomeESH() {
        return HomeESH;
    }

    public int getHomeOverall() {
        return HomeOverall;
    }

    public int getAwayFH() {
        return AwayFH;
    }

    public int getAwaySH() {
        return AwaySH;
    }

    public int getAwayEFH() {
        return AwayEFH;
    }

    public int getAwayESH() {
        return AwayESH;
    }

    public int getAwayOverall() {
        return AwayOverall;
    }
}
