package unnamed;

/** Shows a short message from a list item to the user. */
public interface MessageListener {
    void onMessage(String message);
}
