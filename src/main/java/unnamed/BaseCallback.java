package unnamed;

/** Common parent of the picker's result callbacks. */
public interface BaseCallback {
    /** A failed pick; callbacks that show the message override it. */
    default void onFailure(String message) {
    }
}
