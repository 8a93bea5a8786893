package at.orf.sophoravideoapi;

@SuppressWarnings("unused")
public final class R {

  private R() {}
}
