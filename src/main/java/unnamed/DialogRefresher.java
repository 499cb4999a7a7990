package unnamed;

/**
 * A dialog whose content can be rebuilt; SwitchRunnable kind 23 asks it to refresh from the
 * first item (position 0).
 */
public interface DialogRefresher {
    void refresh(int position);
}
