/*
 * Pairs a list row's data object with an int type code taken from the constants, which run from 0
 * to 9 without gaps. Because data is typed Object, whoever reads it must cast it according to
 * getType.
 */
package at.orf.sport.fussball.board.models;

public class ResultListItem {
    public static final int TYPE_SIMPLE_BOARD_OVERVIEW = 0;
    public static final int TYPE_SIMPLE_BOARD_OVERVIEW_EXTENDED = 1;
    public static final int TYPE_PHASE_HALF_RIGHT = 2;
    public static final int TYPE_PHASE_HALF_LEFT = 3;
    public static final int TYPE_PHASE_FULL = 4;
    public static final int TYPE_BEST_LIST_RIGHT = 5;
    public static final int TYPE_BEST_LIST_LEFT = 6;
    public static final int TYPE_BEST_LIST_TILE = 7;
    public static final int TYPE_JUST_BACKGROUND = 8;
    public static final int TYPE_ADVERTISEMENT = 9;

    private Object data;
    private int type;

    public ResultListItem(Object data, int type) {

        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
