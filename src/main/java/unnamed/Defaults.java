/*
 * Holds two shared instances, created once when the class initializes.
 */
package unnamed;

public abstract class Defaults {
    public static final MediaSourceAdapter helper = new MediaSourceAdapter();
    public static final DeleteIconEvent shared = new DeleteIconEvent(1);
}
