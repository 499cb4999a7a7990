package unnamed;

import java.util.HashSet;

/**
 * A parsed animation: its frame range and rate, and the warnings met while parsing it (each kept
 * once).
 */
public final class ItemState {
    public final HashSet<String> warnings = new HashSet<>();
    public float startFrame;
    public float endFrame;
    public float frameRate;

    public void addWarning(String warning) {
        this.warnings.add(warning);
    }

    /** Length of the animation in milliseconds. */
    public float getDuration() {
        return (this.endFrame - this.startFrame) / this.frameRate * 1000f;
    }
}
