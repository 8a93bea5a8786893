/*
 * Builds styled text step by step: append and appendEmptyLine add characters, and the set methods
 * attach a bold, size or colour span to text already at the end. Every method returns the same
 * builder for chaining, and build hands back the underlying SpannableStringBuilder itself.
 */
package at.orf.sport.fussball.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class TypoStringBuilder {

    private SpannableStringBuilder stringBuilder;


    public TypoStringBuilder() {
        stringBuilder = new SpannableStringBuilder();
    }

    public SpannableStringBuilder build() {
        return stringBuilder;
    }


    /**
     * Spans the last spanText.length() characters, so call it right after appending that text.
     * With 12 characters ending in a 5-character title, the span covers 7 to 12. setFontSize and
     * setColor follow the same rule.
     */
    public TypoStringBuilder setSpanBold(String spanText) {
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), stringBuilder.length() - spanText.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TypoStringBuilder setFontSize(String spanText, int fontSize) {
        // The true flag treats fontSize as density-independent pixels.
        stringBuilder.setSpan(new AbsoluteSizeSpan(fontSize, true), stringBuilder.length() - spanText.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TypoStringBuilder setColor(String spanText, int color) {
        stringBuilder.setSpan(new ForegroundColorSpan(color), stringBuilder.length() - spanText.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TypoStringBuilder appendEmptyLine() {
        stringBuilder.append("\n");
        return this;
    }

    public TypoStringBuilder append(String text) {
        stringBuilder.append(text);
        return this;
    }

    // Appends a fully transparent "0", e.g. to pad single-digit numbers to a fixed width.
    public TypoStringBuilder appendInvisibleNumber() {
        stringBuilder.append("0");
        stringBuilder.setSpan(new ForegroundColorSpan(0), stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TypoStringBuilder appendInvisibleNumberIfNeeded(String text) {
        // Pads only strings shorter than two characters, so "7" gets one invisible 0 and "12" gets
        // none; text itself is not appended here.
        if (text.length() < 2) appendInvisibleNumber();
        return this;
    }
}
