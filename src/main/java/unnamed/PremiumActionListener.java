package unnamed;

/**
 * Asked to show the upgrade offer when a locked item is tapped.
 */
public interface PremiumActionListener {
    void showPremiumDialog();
}
