/*
 * Callback that receives the video id of a clicked livestream as a long.
 */
package at.orf.sport.fussball.interfaces;

public interface LivestreamClickListener {
    void livestreamClicked(long videoId);
}
