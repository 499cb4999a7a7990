package unnamed;

/**
 * Touch listener that ColorSetterCallback hands to a GridCollageView.
 */
public interface GridTouchListener {
}
