package unnamed;

/** Common parent of the picker's result callbacks; declares nothing itself. */
public interface BaseCallback {
}
