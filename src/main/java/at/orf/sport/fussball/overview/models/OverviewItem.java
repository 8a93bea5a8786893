/*
 * Pairs an untyped data object with an integer type code, and the constants below are the codes in
 * use. The class of the data is not checked here, so whoever reads getData must cast it according
 * to the type code.
 */
package at.orf.sport.fussball.overview.models;

public class OverviewItem {
    private Object data;
    private int type;

    /**
     * Neither argument is validated; any int and null data are accepted.
     */
    public OverviewItem(Object data, int type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    /**
     * Codes run from 0 to 19 with 11 unused, and each must stay distinct from the others.
     */
    public static final int TYPE_STORY_BIG = 0;
    public static final int TYPE_STORY_MEDIUM_IMAGE_TOP = 1;
    public static final int TYPE_STORY_MEDIUM_IMAGE_BOTTOM = 2;
    public static final int TYPE_BREAKING_NEWS = 3;
    public static final int TYPE_TVTHEK = 4;
    public static final int TYPE_SOCIAL_PAGER = 5;
    public static final int TYPE_RUNNING_TEXT = 6;
    public static final int TYPE_LIGHT_STORIES_SECTION = 7;
    public static final int TYPE_FAN_FACT_PAGER = 8;
    public static final int TYPE_LIVE_TOP = 9;
    public static final int TYPE_LIVE_SUB = 10;
    public static final int TYPE_ALL_LIVE_GAMES = 12;
    public static final int TYPE_LIVE_TOP_GOALS = 13;
    public static final int TYPE_LIVE_TOP_WITH_NO_MATCH = 14;
    public static final int TYPE_LAST_MESSAGE = 15;
    public static final int TYPE_LAST_TICKER = 16;
    public static final int TYPE_LIVE_TOP_PENALTY = 17;
    public static final int TYPE_LIVE_TOP_LOCATION_REFEREE = 18;
    public static final int TYPE_AD = 19;

}
