package unnamed;

/**
 * Playback states that tell a fresh PLAY apart from a RESUME, plus NONE.
 */
public enum PlayState {
   NONE,
   PLAY,
   RESUME;
}
