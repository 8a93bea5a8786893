/*
 * Single callback with no arguments, impressClicked, for reacting to that click.
 */
package at.orf.sport.fussball.interfaces;

public interface ImpressClickListener {
    void impressClicked();
}
