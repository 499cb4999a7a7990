package unnamed;

/**
 * Callback with dismiss, reset and result events; onResult4 carries a code and a value.
 */
public interface EditorCallback {

    public abstract void onDismiss();

    public abstract void onReset();

    public abstract void onResult4(int code, String value);
}
