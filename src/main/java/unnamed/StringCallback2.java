package unnamed;

/**
 * Callback that receives a string result.
 */
public interface StringCallback2 {
    /**
     * Receives the string result, here named path.
     */
    void onResult(String path);
}
