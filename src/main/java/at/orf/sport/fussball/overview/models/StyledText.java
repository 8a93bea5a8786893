/*
 * Text with background and font color strings that all default to empty; hasText reports whether
 * the text is non-empty.
 */
package at.orf.sport.fussball.overview.models;

public class StyledText {
    String text = "";
    String bgColor = "";
    String fontColor = "";

    public String getText() {
        return text;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public boolean hasText() {
        return !"".equals(text);
    }
}
