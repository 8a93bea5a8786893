package at.orf.admapper.core;

@SuppressWarnings("unused")
public final class R {

  private R() {}
}
