package media.player;

/** Thrown when an attempt is made to play content using a {@link DrmSessionManager} that only
 * supports clear samples. */
public final class UnsupportedDrmException extends Exception {}
