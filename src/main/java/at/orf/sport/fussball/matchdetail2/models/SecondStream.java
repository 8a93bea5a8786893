/*
 * Holds a stream's title and path extension, both defaulting to empty strings rather than null.
 */
package at.orf.sport.fussball.matchdetail2.models;

public class SecondStream {

  String title = "";

  String pathExtension = "";

  public String getTitle() {
    return title;
  }

  public String getPathExtension() {
    return pathExtension;
  }
}
