package unnamed;

/**
 * Told the size a target wants its image loaded at (Integer.MIN_VALUE: the original size).
 */
public interface ResourceCallback {
    void setSize(int width, int height);
}
