package unnamed;

/**
 * Editor panel whose list items are text messages; a chosen message goes to the editor through
 * its listener.
 */
public class PlayerFragment2 extends ProgressFragment2 {
    public PlayerListener PlayerFragment2_listener;
}
