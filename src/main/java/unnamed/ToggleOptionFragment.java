package unnamed;

/**
 * Option panel with an on/off choice: off turns shuffle off, on starts the preview (see
 * DelegatingCallback.toggleState).
 */
public class ToggleOptionFragment extends ProgressFragment2 {
    public PlayerListener listener;
}
