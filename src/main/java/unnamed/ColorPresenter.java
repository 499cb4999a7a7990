package unnamed;

/**
 * Target of the ActivityCallbackHandler kept in a mode 5 DesignItemAdapter's context: ClickDispatcher
 * kind 8 sends the picked colour to its listener.
 */
public class ColorPresenter {
    public PlayerListener listener;
}
