/*
 * Custom view that draws one number on a green bar whose length is a percentage of the view width.
 * showStatistics stores the number as text together with the percentage, and onDraw reads both,
 * sizes the text from the canvas height and places it right-aligned just inside the end of the
 * bar. The font comes from the first attribute of the StatisticsView styleable, loaded from
 * assets, with italic sans serif as the fallback.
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

public class StatisticsSimpleView extends View {

  Context context;
  private String text = "0";
  private Typeface myTypeface;
  private RectF rectF;

  private Paint backgroundPaint;
  private Paint progressPaint;
  private Paint textPaint;

  private int percentage = 0;

  public StatisticsSimpleView(Context context, AttributeSet attrs) {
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
      // Index 0 is the first attribute of R.styleable.StatisticsView; null means the attribute was
      // not set in XML.
      String fontName = attributeArray.getString(0);
      if (fontName != null) {
        myTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
      } else {
        myTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
      }
    } finally {

      // Done in finally so the TypedArray is recycled even if loading the asset font throws.
      attributeArray.recycle();
    }

    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(context.getResources().getColor(R.color.totaltrans));
    backgroundPaint.setStyle(Paint.Style.FILL);

    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setColor(context.getResources().getColor(R.color.green));
    progressPaint.setStyle(Paint.Style.FILL);

    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(context.getResources().getColor(R.color.white));
    textPaint.setTypeface(myTypeface);
  }

  public void showStatistics(int howMany, int ofWhatValueInPercent) {
    setText(howMany + "");
    setPercentage(ofWhatValueInPercent);
  }

  /**
   * The setters only store values; they show up on the next draw.
   */
  public void setPercentage(int percentage) {
    this.percentage = percentage;
  }

  public void setText(String text) {
    this.text = text;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    try {
      // A 60 px tall view gets a text size of 40.
      int textSize = (int) (canvas.getHeight() / 1.5);
      int width = canvas.getWidth();
      Rect textRect = new Rect();
      textPaint.setTextSize(textSize);
      textPaint.getTextBounds(text, 0, text.length(), textRect);


      int progress = textRect.width() + 60;
      // A width of 300 at 40 percent gives a 120 px bar; the integer math truncates.
      int percent = width * percentage / 100;
      // A result of zero keeps the minimum of text width plus 60, so a 0 percent value still shows
      // its number on a short bar.
      if (percent != 0) {
        progress = percent;
      }

      Rect progressBar = new Rect(0, 0, progress, canvas.getHeight());
      canvas.drawRect(progressBar, progressPaint);

      // Places the right edge of the text 30 px before the end of the bar.
      int xPos = progress - textRect.width() - 30;

      // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
      // the glyphs sit centred vertically.
      int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
      canvas.drawText(text, xPos, yPos, textPaint);
    } catch (Exception e) {
    }
  }
}
