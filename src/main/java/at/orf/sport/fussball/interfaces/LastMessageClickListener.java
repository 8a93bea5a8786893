/*
 * Callback that receives a clicked last message's text, a color flag and its StyledText.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.overview.models.StyledText;

public interface LastMessageClickListener {
    void onLastMessageClicked(String text, boolean color, StyledText textStyles);
}
