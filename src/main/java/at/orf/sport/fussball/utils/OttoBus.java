/*
 * Lazily builds one shared Otto event bus restricted to the main thread; synchronized get stops
 * concurrent callers creating two.
 */
package at.orf.sport.fussball.utils;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class OttoBus {

  private static Bus bus;

  public synchronized static Bus get() {
    if (bus == null) {
      bus = new Bus(ThreadEnforcer.MAIN);
    }
    return bus;
  }

}
