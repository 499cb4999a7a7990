package unnamed;

/**
 * Callbacks for when a support action mode starts, finishes, or is about to be created.
 */
public interface SupportActionModeListener {

     void onSupportActionModeStarted(Action mode);

     void onSupportActionModeFinished(Action mode);

     Action onWindowStartingSupportActionMode(ActionModeCallback callback);

}
