package unnamed;

/**
 * Drawer listener type that DrawerListenerAdapter implements with no-op methods.
 */
public interface DrawerEventListener {
}
