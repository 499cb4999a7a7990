package unnamed;

import java.util.ArrayList;

/**
 * A list of image uris with the listener told which one was tapped (as its uri string).
 */
public final class UriItemAdapter {
    public ArrayList uris;
    public Object listener;
}
