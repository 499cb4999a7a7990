package unnamed;

/**
 * Single-method callback with an untyped result; receivers must cast.
 */
public interface ResultListener {
    void onResult2(Object obj);
}
