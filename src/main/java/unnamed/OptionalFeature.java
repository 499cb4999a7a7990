/*
 * A base whose defaults report the feature as disabled and reject every track mode array.
 */
package unnamed;

public abstract class OptionalFeature {
    public boolean isEnabled() {
        return false;
    }

    public boolean supportsTrack(int[] modes) {
        return false;
    }
}
