package at.orf.admapper.video;

@SuppressWarnings("unused")
public final class R {

  private R() {}
}
