package unnamed;

import java.util.HashSet;

/**
 * The Lottie logger's memory of the warnings already logged, so each is logged once.
 */
public final class LogCache {
    public static final HashSet loggedMessages = new HashSet();
}
