package unnamed;

/**
 * Callback that receives a single string value.
 */
public interface StringCallback3 {
    void onString(String str);
}
