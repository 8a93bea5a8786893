package at.orf.sport.fussball.views;

/**
 * Simple interface for binding models to a view.
 */
public interface Bindable<T> {

  /**
   * Called with the model to display; implementations update their view from it.
   */
  void bind(T model);
}
