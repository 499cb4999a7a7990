package unnamed;

/**
 * Receiver of the font search screen's analytics events, set by the host when it logs them.
 */
public interface FirebaseLogListener {
}
