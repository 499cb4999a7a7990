package unnamed;

/**
 * Work run off the main thread; kind picks it. 26: stores the updated font catalog (with a new
 * custom font) as the saved font list json.
 */
public final class BackgroundTaskRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public BackgroundTaskRunnable(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
            default:
                SessionManager.getInstanceE().setFontListJson(FontConfigManager.getInstance().getGson().toJson(payload));
        }
    }
}
