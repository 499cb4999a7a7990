package unnamed;

/**
 * Count-down timer that can be paused. The custom ratio screen keeps a field of this type but
 * starts no timer, so nothing builds one.
 */
public final class PausableCountDownTimer {
}
