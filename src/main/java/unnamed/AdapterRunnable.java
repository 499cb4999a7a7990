package unnamed;

/**
 * Posted on a list so that it runs after the current layout pass; kind picks the list:
 * 16 - the page-size list of the add-page dialog is redrawn with the current selection.
 */
public final class AdapterRunnable implements Runnable {
    public final PageSizeAdapter adapter;
    public final int kind;

    public AdapterRunnable(PageSizeAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                adapter.notifyDataSetChanged();
                return;
            default:
        }
    }
}
