/*
 * Draws a square, round match badge: a filled disc, a ring, and a clockwise progress arc starting
 * at twelve o'clock. Inside it shows either a single time text or a score with a bracketed second
 * score beneath. Callers pass match data and optional broadcast data through updateMatchInfo.
 * updateView maps the match state string to one of the mode methods, and each sets mode, texts,
 * colours, stroke width and the progress range, then asks for a redraw. onDraw reads the shared
 * mode, texts and paints, while onMeasure and recalculateRects size the drawing rectangles; init
 * must run before any setter because the setters write into the paints it creates.
 */
package at.orf.sport.fussball.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.MatchInfo;

public class CircleDisplay extends View {

    /**
     * Reset on every draw and set true only in ONGOING_FIRST, where it hides the subtext and moves
     * the main text to the vertical centre.
     */
    private boolean noSubtextFirstHalf;

    /**
     * Chosen by the mode methods and read by onDraw: PRE_MATCH and NO_MATCH draw only the time
     * text, and every other value draws main text and subtext; liveMatchMode rewrites modes it
     * does not list to ONGOING.
     */
    public enum Mode {
        PRE_MATCH,
        ONGOING,
        ONGOING_FIRST,
        ONGOING_SECOND,
        ONGOING_EXTRA,
        ONGOING_EXTRA_1,
        ONGOING_EXTRA_2,
        PAUSE_BEFORE_PENALTIES,
        ONGOING_PENALTIES,
        POST_MATCH,
        NO_MATCH,
        HALF_TIME;
    }

    // Drawing tools
    private RectF outerCircleRect;

    private Paint mainTextPaint;
    private Paint subTextPaint;
    private Paint timeTextPaint;

    /**
     * Fills the inner disc; its colour is the circle background colour set by the mode methods.
     */
    private Paint backgroundPaint;
    /**
     * Ring under the progress arc; init makes it transparent and nothing in this class recolours
     * it.
     */
    private Paint circleBackgroundPaint;
    /**
     * Draws the progress arc; its colour follows setStrokeColor.
     */
    private Paint circleForegroundPaint;

    /**
     * Side length in pixels of the square view, set in onMeasure and read by recalculateRects.
     */
    private int circleDiameter;

    // Progress
    private float progress = 0F;

    private int minValue = 0;
    /**
     * The arc angle is progress × 360 / maxValue, so with maxValue 60 a progress of 15 sweeps 90
     * degrees.
     */
    private int maxValue = 90;

    // Outlook
    private float strokeWidth;
    /**
     * Mirrors the progress arc colour and is read back through getColor.
     */
    private int color = Color.DKGRAY;

    /**
     * Drawn either as the centred time text or as the score; setMainText maps null to an empty
     * string, so text measuring in onDraw always gets a string.
     */
    private String mainText = "";
    /**
     * Stored with surrounding parentheses whenever it is not empty.
     */
    private String subText = "";

    /**
     * Comes from the layout attribute; when true the subtext is never drawn and the main text sits
     * at the centre.
     */
    private boolean noSubtext;

    private Context context;

    private EpgItem epgItem;

    private Mode mode = Mode.PRE_MATCH;

    // Measure Text height
    private Rect mainTextBounds = new Rect();
    private Rect subTextBounds = new Rect();
    /**
     * Inset by one full stroke width from the view edge, so the filled disc stays inside the ring.
     */
    private RectF backgroundRect;

    private MatchInfo matchInfo;

    /**
     * Only this XML-inflation constructor is present, so the view is built from a layout and init
     * reads its attributes.
     */
    public CircleDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void updateMatchInfo(MatchInfo matchInfo) {
        updateMatchInfo(matchInfo, null);
    }

    /**
     * Replaces both sources, so the one-argument form clears any earlier broadcast item; the new
     * values are shown at once.
     */
    public void updateMatchInfo(MatchInfo matchInfo, EpgItem epgItem) {
        this.matchInfo = matchInfo;
        this.epgItem = epgItem;
        updateView();
    }

    private void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Present match data takes priority over the broadcast item. Unknown states, Postponed and
     * Abandoned change nothing, so the view keeps whatever it last showed.
     */
    public void updateView() {
        if (matchInfoPresent()) {
            switch (matchInfo.getMatchState()) {
                case "PreMatch":
                    preMatchMode();
                    break;
                case "FirstHalf":
                    liveMatchModeFirstHalf();
                    break;
                case "HalfTime":
                    halfFullTimePause();
                    break;
                case "SecondHalf":
                    liveMatchModeSecondHalf();
                    break;
                case "FullTime":
                    postMatchMode();
                    break;
                case "FullTime90":
                    halfFullTimePause();
                    break;
                case "ExtraFirstHalf":
                    liveMatchModeFirstHalfExtra();
                    break;
                case "ExtraSecondHalf":
                    liveMatchModeSeconHalfExtra();
                    break;
                case "ExtraHalfTime":
                    liveMatchModeExtra();
                    break;
                case "FullTimePens":
                    pauseBeforePenalties();
                    break;
                case "ShootOut":
                    liveMatchModePenalties();
                    break;
                case "Postponed":
                    break;
                case "Abandoned":
                    break;
            }
        } else if (epgItem != null) {
            epgWithoutMatchMode();
        }
    }

    /**
     * A match id of 0 counts as no match, so the broadcast fallback is used instead.
     */
    private boolean matchInfoPresent() {
        return matchInfo != null && matchInfo.getMatchId() != 0;
    }

    /**
     * Prefers the ready-made date info text, then the kickoff formatted as hours and minutes, e.g.
     * 20:45, and returns empty when neither exists.
     */
    private String getKickoffTimeString() {
        if (matchInfo.getMatchDateInfo() != null) {
            return matchInfo.getMatchDateInfo();
        } else if (matchInfo.getMatchDate() != null) {
            return matchInfo.getMatchDate().toString("HH:mm");
        } else {
            return "";
        }
    }

    /**
     * Needs a non-null epgItem; both callers check that before calling.
     */
    private String getBroadcastStartTimeString() {
        if (epgItem.getStartBC() != null) {
            return epgItem.getStartBC().toString("HH:mm");
        } else {
            return "";
        }
    }

    /**
     * Broadcast-only display: the start time on a white disc with a thin full ring (90 of 90 is
     * 360 degrees). The ring is red when isProvidedByOrf is true and dark otherwise.
     */
    private void epgWithoutMatchMode() {
        mode = Mode.NO_MATCH;

        setMainText(getBroadcastStartTimeString());

        setMinValue(0);
        setMaxValue(90);
        setProgress(90);

        setCircleBackgroundColor(context.getResources().getColor(R.color.white));
        setStrokeWidth(1);
        setTextColor(context.getResources().getColor(R.color.primaryDark));

        if (isProvidedByOrf()) {
            setStrokeColor(context.getResources().getColor(R.color.red));
        } else {
            setStrokeColor(context.getResources().getColor(R.color.primaryDark));
        }

        invalidate();
    }

    private boolean isProvidedByOrf() {
        return epgItem.isProvidedByORF();
    }

    /**
     * Final score view with an empty arc (progress 0) and a green disc and ring. The result type
     * picks the pair: shootout score over full result, full result over 90-minute result, or full
     * result over half-time result.
     */
    private void postMatchMode() {
        mode = Mode.POST_MATCH;

        String showResult = matchInfo.getShowResult();
        String result90 = matchInfo.getResult90();
        String showResultFirstHalf = matchInfo.getShowResultFirstHalf();
        String showResultShootOut = matchInfo.getShowResultShootOut();
        String resultType = matchInfo.getResultType();

        switch (resultType) {
            case "PenaltyShootout":
                setMainText(showResultShootOut);
                setSubText(showResult);
                break;
            case "AfterExtraTime":
                setMainText(showResult);
                setSubText(result90);
                break;
            default:
                setMainText(showResult);
                setSubText(showResultFirstHalf);
        }

        setStrokeWidth(4);
        setMinValue(0);
        setMaxValue(90);
        setProgress(0);
        setTextColor(context.getResources().getColor(R.color.primaryDark));

        setCircleBackgroundColor(context.getResources().getColor(R.color.green));
        setStrokeColor(context.getResources().getColor(R.color.green));

        invalidate();
    }

    /**
     * Shared by HalfTime and FullTime90. The HALF_TIME mode gives current score over first-half
     * score, and progress 0 leaves the arc empty.
     */
    private void halfFullTimePause() {
        mode = Mode.HALF_TIME;

        liveMatchMode();

        setMinValue(0);
        setMaxValue(60);
        setProgress(0);

        invalidate();
    }

    /**
     * Extra time's first half counts from minute 90, so minute 100 gives progress 10 and an arc of
     * 10 × 360 / 60 = 60 degrees.
     */
    private void liveMatchModeFirstHalfExtra() {
        mode = Mode.ONGOING_EXTRA_1;

        liveMatchMode();

        setMinValue(0);
        setMaxValue(60);
        setProgress(matchInfo.getLiveMinute() - 90);

        invalidate();
    }

    /**
     * Counts from minute 105, so minute 110 yields progress 5 and a 30 degree arc.
     */
    private void liveMatchModeSeconHalfExtra() {
        mode = Mode.ONGOING_EXTRA_2;

        liveMatchMode();

        setMinValue(0);
        setMaxValue(60);
        setProgress(matchInfo.getLiveMinute() - 105);

        invalidate();
    }

    /**
     * Extra-time break: score over the 90-minute result, with an empty arc.
     */
    private void liveMatchModeExtra() {
        mode = Mode.ONGOING_EXTRA;

        liveMatchMode();

        setMinValue(0);
        setMaxValue(60);
        setProgress(0);

        invalidate();
    }

    /**
     * Shows the same texts as extra time, with an empty arc.
     */
    private void pauseBeforePenalties() {
        mode = Mode.PAUSE_BEFORE_PENALTIES;

        liveMatchMode();

        setMinValue(0);
        setMaxValue(60);
        setProgress(0);

        invalidate();
    }

    /**
     * The second half counts from minute 45, so minute 70 gives progress 25 and a 150 degree arc.
     * liveMatchMode then rewrites this mode to ONGOING, which draws both texts.
     */
    private void liveMatchModeSecondHalf() {
        mode = Mode.ONGOING_SECOND;

        liveMatchMode();

        setMinValue(0);
        setMaxValue(60);
        setProgress(matchInfo.getLiveMinute() - 45);

        invalidate();
    }

    /**
     * Minute 30 gives progress 30 on the 60 range, half the ring; onDraw hides the subtext in this
     * mode.
     */
    private void liveMatchModeFirstHalf() {
        mode = Mode.ONGOING_FIRST;

        liveMatchMode();

        setMinValue(0);
        setMaxValue(60);
        setProgress(matchInfo.getLiveMinute());

        invalidate();
    }

    /**
     * Must run after the caller sets mode, since the mode decides which results become main and
     * sub text. It then applies the live style: white text on an orange disc with a 4 dp green
     * arc.
     */
    private void liveMatchMode() {
        String showResult = matchInfo.getShowResult();
        String result90 = matchInfo.getResult90();
        String showResultFirstHalf = matchInfo.getShowResultFirstHalf();
        String showResultShootOut = matchInfo.getShowResultShootOut();

        if (mode == Mode.ONGOING_EXTRA_1) {
            setMainText(showResult);
            setSubText(result90);
        } else if (mode == Mode.ONGOING_EXTRA_2) {
            setMainText(showResult);
            setSubText(result90);
        } else if (mode == Mode.ONGOING_EXTRA) {
            setMainText(showResult);
            setSubText(result90);
        } else if (mode == Mode.PAUSE_BEFORE_PENALTIES) {
            setMainText(showResult);
            setSubText(result90);
        } else if (mode == Mode.ONGOING_PENALTIES) {
            setMainText(showResultShootOut);
            setSubText(showResult);
        } else if (mode == Mode.ONGOING_FIRST || mode == Mode.HALF_TIME) {
            setMainText(showResult);
            setSubText(showResultFirstHalf);
        } else {
            // Any mode not listed above, such as ONGOING_SECOND, ends up as ONGOING here.
            mode = Mode.ONGOING;
            setMainText(showResult);
            setSubText(showResultFirstHalf);
        }

        setStrokeWidth(4);
        setTextColor(context.getResources().getColor(R.color.white));
        setCircleBackgroundColor(context.getResources().getColor(R.color.orange));
        setStrokeColor(context.getResources().getColor(R.color.green));

        invalidate();
    }

    /**
     * Shootout in progress: shootout score as main text, full score in brackets, empty arc.
     */
    private void liveMatchModePenalties() {
        mode = Mode.ONGOING_PENALTIES;

        liveMatchMode();

        setMinValue(0);
        setMaxValue(60);
        setProgress(0);

        invalidate();
    }

    /**
     * Shows the broadcast start when isProvidedByORF is true and a broadcast item exists, else the
     * kickoff time. The thin full ring is red for such matches and dark otherwise.
     */
    private void preMatchMode() {
        mode = Mode.PRE_MATCH;

        if (matchInfo.isProvidedByORF() && epgItem != null) {
            setMainText(getBroadcastStartTimeString());
        } else {
            setMainText(getKickoffTimeString());
        }

        setStrokeWidth(1);
        setMinValue(0);
        setMaxValue(90);
        setProgress(90);
        setTextColor(context.getResources().getColor(R.color.primaryDark));

        setCircleBackgroundColor(Color.WHITE);
        if (matchInfo.isProvidedByORF()) {
            setStrokeColor(context.getResources().getColor(R.color.red));
        } else {
            setStrokeColor(context.getResources().getColor(R.color.primaryDark));
        }

        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Takes dp and stores pixels, e.g. 4 dp at density 2 gives 8 px. It then re-insets the
     * rectangles, because both depend on the stroke width.
     */
    private void setStrokeWidth(float dp) {
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        circleBackgroundPaint.setStrokeWidth(strokeWidth);
        circleForegroundPaint.setStrokeWidth(strokeWidth);
        recalculateRects();
    }

    public float getProgress() {
        return progress;
    }

    public int getMinValue() {
        return minValue;
    }

    private void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    private void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getColor() {
        return color;
    }

    /**
     * Colours the filled inner disc, not the ring.
     */
    private void setCircleBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    private void setStrokeColor(int color) {
        this.color = color;
        circleForegroundPaint.setColor(color);
    }

    private void setTextColor(int textColor) {
        mainTextPaint.setColor(textColor);
        subTextPaint.setColor(textColor);
        timeTextPaint.setColor(textColor);
    }

    /**
     * Empty or null stays empty so no bare brackets are drawn; "1:0" becomes "(1:0)".
     */
    private void setSubText(String subText) {
        if (TextUtils.isEmpty(subText)) {
            this.subText = "";
        } else {
            this.subText = "(" + subText + ")";
        }
    }

    private void setMainText(String mainText) {
        if (TextUtils.isEmpty(mainText)) {
            this.mainText = "";
        } else {
            this.mainText = mainText;
        }
    }

    /**
     * Reads the CircleDisplay styleable by raw index. Unset attributes keep the field defaults,
     * and the progress arc paint takes the resulting colour.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        outerCircleRect = new RectF();
        backgroundRect = new RectF();
        // A default of 2 dp in pixels, used when the layout gives no stroke width.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.getResources().getDisplayMetrics());

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleDisplay, 0, 0);
        Typeface mainTextFont;
        Typeface subTextFont;
        Typeface timeTextFont;

        float mainTextFontSize;
        float subTextFontSize;
        float timeTextFontSize;

        // The finally block recycles the typed array even if a read throws.
        try {
            String mainTextFontName = a.getString(0);
            String subTextFontName = a.getString(8);
            String timeTextFontName = a.getString(10);

            mainTextFont = createTypefaceForPath(mainTextFontName);
            subTextFont = createTypefaceForPath(subTextFontName);
            timeTextFont = createTypefaceForPath(timeTextFontName);

            strokeWidth = a.getDimensionPixelSize(6, (int) strokeWidth);
            progress = a.getFloat(5, progress);
            color = a.getInt(7, color);
            minValue = a.getInt(3, minValue);
            maxValue = a.getInt(2, maxValue);
            // Defaults are applied as pixel sizes, because getDimension returns them unchanged.
            mainTextFontSize = a.getDimension(1, 22f);
            subTextFontSize = a.getDimension(9, 14f);
            timeTextFontSize = a.getDimension(11, 22f);
            noSubtext = a.getBoolean(4, false);
        } finally {
            a.recycle();
        }

        mainTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainTextPaint.setTypeface(mainTextFont);
        mainTextPaint.setTextSize(mainTextFontSize);

        subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subTextPaint.setTypeface(subTextFont);
        subTextPaint.setTextSize(subTextFontSize);

        timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint.setTypeface(timeTextFont);
        timeTextPaint.setTextSize(timeTextFontSize);


        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Red until a mode method recolours the disc.
        backgroundPaint.setColor(Color.RED);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(strokeWidth);

        // Circle outline
        circleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleBackgroundPaint.setColor(Color.TRANSPARENT);
        circleBackgroundPaint.setStyle(Paint.Style.STROKE);
        circleBackgroundPaint.setStrokeWidth(strokeWidth);

        // Circle progress bar
        circleForegroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleForegroundPaint.setColor(color);
        circleForegroundPaint.setStyle(Paint.Style.STROKE);
        circleForegroundPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * A null name falls back to the normal sans-serif face; otherwise the name is loaded as an
     * asset path.
     */
    private Typeface createTypefaceForPath(String fontName) {
        return fontName != null ? Typeface.createFromAsset(getContext().getAssets(), fontName) :
                Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawInnerAndOuterCircle(canvas);
        // Reset each frame so an earlier ONGOING_FIRST draw does not keep hiding the subtext.
        noSubtextFirstHalf = false;

        switch(mode) {
            case PRE_MATCH:
            case NO_MATCH:
                drawTimeText(canvas);
                break;
            case ONGOING:
            case POST_MATCH:
            case ONGOING_EXTRA:
            case ONGOING_EXTRA_1:
            case ONGOING_EXTRA_2:
            case PAUSE_BEFORE_PENALTIES:
            case ONGOING_PENALTIES:
                noSubtextFirstHalf = false;
                drawMainText(canvas);
                drawSubtext(canvas);
                break;
            case ONGOING_FIRST:
                noSubtextFirstHalf = true;
                drawMainText(canvas);
                drawSubtext(canvas);
                break;
            case HALF_TIME:
            case ONGOING_SECOND:
                noSubtextFirstHalf = false;
                drawMainText(canvas);
                drawSubtext(canvas);
                break;
        }
    }

    /**
     * The disc is drawn first so the ring and arc lie on top; the arc starts at -90 degrees, the
     * top, and sweeps clockwise.
     */
    private void drawInnerAndOuterCircle(Canvas canvas) {
        canvas.drawOval(backgroundRect, backgroundPaint);

        canvas.drawOval(outerCircleRect, circleBackgroundPaint);
        // For example, progress 45 of maxValue 90 sweeps 180 degrees.
        float angle = progress * 360 / maxValue;
        canvas.drawArc(outerCircleRect, -90, angle, false, circleForegroundPaint);
    }

    /**
     * Centres horizontally using the measured text width. Ascent is negative, so subtracting half
     * of descent plus ascent moves the baseline until the glyphs centre on the middle line.
     */
    private void drawTimeText(Canvas canvas) {
        timeTextPaint.getTextBounds(mainText, 0, mainText.length(), mainTextBounds);
        float yOffset = 0.5f;
        int xPos = (canvas.getWidth() / 2) - mainTextBounds.width() / 2;
        int yPos = (int) ((canvas.getHeight() * yOffset) - ((timeTextPaint.descent() + timeTextPaint.ascent()) / 2)) ;
        canvas.drawText(mainText, xPos, yPos, timeTextPaint);
    }

    /**
     * Sits at 45 percent of the height to leave room for the subtext below, or at the centre when
     * no subtext is drawn.
     */
    private void drawMainText(Canvas canvas) {
        mainTextPaint.getTextBounds(mainText, 0, mainText.length(), mainTextBounds);
        float yOffset = noSubtext || noSubtextFirstHalf ? 0.5f : 0.45f;
        int yPos = (int) ((canvas.getHeight() * yOffset) - ((mainTextPaint.descent() + mainTextPaint.ascent()) / 2));
        int xPos = (canvas.getWidth() / 2) - mainTextBounds.width() / 2;
        canvas.drawText(mainText, xPos, yPos, mainTextPaint);
    }

    /**
     * Must follow drawMainText: its baseline sits 8 px plus the main text's measured height below
     * the 45 percent line, using the bounds that call just filled.
     */
    private void drawSubtext(Canvas canvas) {
        if (!noSubtext && !noSubtextFirstHalf) {
            subTextPaint.getTextBounds(subText, 0, subText.length(), subTextBounds);
            int xPos = (canvas.getWidth() / 2) - subTextBounds.width() / 2;
            int yPos = (int) ((canvas.getHeight() * 0.45f) - ((subTextPaint.descent() + subTextPaint.ascent()) / 2))
                    + mainTextBounds.height() + 8;
            canvas.drawText(subText, xPos, yPos, subTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller side so the view is a square that fits both constraints; for example,
        // 300 by 200 becomes 200 by 200.
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);

        circleDiameter = size;

        setMeasuredDimension(circleDiameter, circleDiameter);

        recalculateRects();
    }

    /**
     * The ring is inset by half the stroke so its full width stays in bounds. With diameter 200
     * and an 8 px stroke it spans 4 to 196, and the disc spans 8 to 192.
     */
    private void recalculateRects() {
        outerCircleRect.set(0 + strokeWidth / 2, 0 + strokeWidth / 2, circleDiameter - strokeWidth / 2, circleDiameter - strokeWidth / 2);
        backgroundRect.set(0 + strokeWidth, 0 + strokeWidth, circleDiameter - strokeWidth, circleDiameter - strokeWidth);
    }

    /**
     * Multiplies each colour channel by fraction and caps it at 255, keeping alpha. A fraction
     * below 1 darkens, and red 200 × 1.5 = 300 clamps to 255.
     */
    public int lightenColor(int color, float fraction) {
        float r = Color.red(color) * fraction;
        float g = Color.green(color) * fraction;
        float b = Color.blue(color) * fraction;

        int red = Math.min(255, (int) r);
        int green = Math.min(255, (int) g);
        int blue = Math.min(255, (int) b);

        int alpha = Color.alpha(color);

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Scales only alpha, with rounding; for example, 255 × 0.5 gives 128.
     */
    public int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public void setProgressWithAnimation(float value) {
        // Animates from the current progress to the given value and redraws on every frame.
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(progress, value);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        // Runs for half a second and slows toward the end.
        progressAnimator.setDuration(500);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }
}
