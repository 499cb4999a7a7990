package unnamed;

/**
 * The view side of a loaded image's transition: what a Filter2 transition may animate.
 */
public interface Target {
}
