package unnamed;

/**
 * Callback with dismiss, reset and result events; onCanvasColorPicked carries a code and a value.
 */
public interface EditorCallback {

    public abstract void onDismiss();

    public abstract void onReset();

    public abstract void onCanvasColorPicked(int code, String value);
}
