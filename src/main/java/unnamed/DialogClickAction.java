package unnamed;

/**
 * Marks the shared dialog and callback listeners (DispatchListener, DialogListener) that are
 * handed to dialogs as their action; each answers through the callback methods of its other types.
 */
public interface DialogClickAction {
}
