/*
 * Single callback with no arguments, gdprClicked, for reacting to that click.
 */
package at.orf.sport.fussball.interfaces;

public interface GdprClickListener {
    void gdprClicked();
}
