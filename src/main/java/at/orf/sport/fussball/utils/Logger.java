package at.orf.sport.fussball.utils;

import android.util.Log;

public class Logger {

  /**
   * Writes a debug log message
   * @param string String
   */
  public static void log(String string){
    try {
      // Any exception from logging is swallowed so a debug line can never break the caller.
      Log.d("yyy", string);
    }catch (Exception e){
      // consume Exception
    }
  }

  /**
   * Same as above
   * @param integer Integer
   */
  public static void log(int integer){
    try {
      Log.d("yyy", String.valueOf(integer));
    }catch (Exception e){
      // consume Exception
    }
  }

}
