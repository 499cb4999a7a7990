package unnamed;

import android.os.AsyncTask;

/**
 * Runs after the drawing view switches eraser mode (kind 5): drawing stays off while the switch
 * settles and is turned on again, with a redraw, once the task is done.
 */
public final class ImageSaveTask64 extends AsyncTask<Void, Void, Void> {
    public final DrawingView view;
    public final int kind;

    public ImageSaveTask64(DrawingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (!isCancelled()) {
            this.view.setDrawingEnabled(true);
            this.view.invalidate();
        }
    }
}
