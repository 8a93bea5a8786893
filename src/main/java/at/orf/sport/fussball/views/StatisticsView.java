/*
 * Custom view that compares a home and an away number on one horizontal bar: a green part on the
 * left, sized by the home share of the total, and a primary-coloured rest on the right.
 * showStatistics stores both numbers as text and as values, and onDraw works out the split from
 * them on every draw. Each side keeps at least its text width plus 60 px where the width allows,
 * so both numbers stay inside their own part. The font comes from the same styleable attribute the
 * single-bar view reads.
 */
package at.orf.sport.fussball.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import at.orf.sport.fussball.R;

public class StatisticsView extends View {

  Context context;
  private String homeText = "0";
  private String awayText = "0";
  private Typeface myTypeface;
  private RectF rectF;

  private Paint backgroundPaint;
  private Paint homeProgressPaint;
  private Paint homeTextPaint;
  private Paint awayTextPaint;

  private int homeValue = 0;
  private int awayValue = 0;

  public StatisticsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }


  private void init(Context context, AttributeSet attrs) {
    this.context = context;

    TypedArray attributeArray = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.StatisticsView,
        0, 0);
    try {
      String fontName = attributeArray.getString(0);
      if (fontName != null) {
        myTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
      } else {
        myTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
      }
    } finally {

      attributeArray.recycle();
    }

    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(context.getResources().getColor(R.color.primary));
    backgroundPaint.setStyle(Paint.Style.FILL);

    homeProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    homeProgressPaint.setColor(context.getResources().getColor(R.color.green));
    homeProgressPaint.setStyle(Paint.Style.FILL);

    homeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The home text uses the same colour as the away background so it stands out on the green
    // part; the away text is white on the primary part.
    homeTextPaint.setColor(context.getResources().getColor(R.color.primary));
    homeTextPaint.setTypeface(myTypeface);

    awayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    awayTextPaint.setColor(context.getResources().getColor(R.color.white));
    awayTextPaint.setTypeface(myTypeface);
  }

  /**
   * Only stores the values; nothing changes on screen until the next draw.
   */
  public void showStatistics(int homeValue, int awayValue) {
    setHomeText(homeValue + "");
    setAwayText(awayValue + "");
    setHomeValue(homeValue);
    setAwayValue(awayValue);
  }

  public void setHomeValue(int value) {
    homeValue = value;
  }

  public void setAwayValue(int value) {
    awayValue = value;
  }

  public void setHomeText(String text) {
    homeText = text;
  }

  public void setAwayText(String text) {
    awayText = text;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    try {
      int textSize = (int) (canvas.getHeight() / 1.5);
      int width = canvas.getWidth();
      // home values
      int total = (homeValue + awayValue);
      Rect homeTextRect = new Rect();
      homeTextPaint.setTextSize(textSize);
      homeTextPaint.getTextBounds(homeText, 0, homeText.length(), homeTextRect);
      // 60 is fix padding

      int homeProgress = homeTextRect.width() + 60;

      // away values
      Rect awayTextRect = new Rect();
      awayTextPaint.setTextSize(textSize);
      awayTextPaint.getTextBounds(awayText, 0, awayText.length(), awayTextRect);
      int awayProgress = awayTextRect.width() + 60;


      int percent = 0;
      if (total == 0) {
        // avoid division by zero, if both home and away values are 0
        percent = width / 2;
      } else {
        // The home share is first cut to a whole percent and then scaled to pixels: home 1, away 2
        // and width 400 give 1*100/3 = 33, then 33*400/100 = 132.
        percent = (homeValue * 100 / total) * width / 100;
      }

      // If the away part would be narrower than its text plus padding, the split moves left to
      // leave exactly that much room; width 400 with home 19 and away 1 gives 380, but an away
      // minimum of 80 moves the split to 320.
      if (width - percent < awayProgress) {
        homeProgress = width - awayProgress;
      } else if (percent != 0) {
        homeProgress = percent;
      }

      Rect homeProgressBar = new Rect(0, 0, homeProgress, canvas.getHeight());
      canvas.drawRect(homeProgressBar, homeProgressPaint);

      Rect awayProgressBar = new Rect(homeProgress, 0, canvas.getWidth(), canvas.getHeight());
      canvas.drawRect(awayProgressBar, backgroundPaint);
      // in case the text field gets too long, text could be drawn outside visible area but it can't be helped :D
      int homeXPos = homeProgress - homeTextRect.width() - 30;
      int homeYPos = (int) ((canvas.getHeight() / 2) - ((homeTextPaint.descent() + homeTextPaint.ascent()) / 2));
      canvas.drawText(homeText, homeXPos, homeYPos, homeTextPaint);

      // The away text starts 30 px to the right of the split, mirroring the 30 px inset of the
      // home text.
      int awayXPos = homeProgress + 30;
      int awayYPos = (int) ((canvas.getHeight() / 2) - ((awayTextPaint.descent() + awayTextPaint.ascent()) / 2));
      canvas.drawText(awayText, awayXPos, awayYPos, awayTextPaint);
    } catch (Exception e) {
    }
  }
}
