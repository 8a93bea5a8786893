/*
 * Holds a failure Throwable together with its message text.
 */
package at.orf.sport.fussball.utils;

public class NetworkError {

  Throwable retrofitError;
  String message;

  public NetworkError(Throwable retrofitError) {
    try {
      this.retrofitError = retrofitError;
      this.message = retrofitError.getMessage();
    }catch (NullPointerException e){
      // Reached on a null Throwable; a non-null one with no message leaves message null.
      this.message = "Error Loading";
    }
  }

  public Throwable getRetrofitError() {
    return retrofitError;
  }

  public String getMessage() {
    return message;
  }
}
