/*
 * A Runnable that posts a SwitchRunnable to a new Handler. The code passed is 8 for action 0, 9
 * for action 1 and 10 otherwise. The no-argument Handler binds to the calling thread's Looper, so
 * run must execute on a Looper thread.
 */
package unnamed;

import android.graphics.pdf.PdfDocument;
import android.os.Handler;

public final class PdfRenderTask implements Runnable {
    public final int action;
    public final StickerEditFragment host;
    public final PdfDocument document;
    public final int pageIndex;

    public PdfRenderTask(StickerEditFragment host, PdfDocument document, int pageIndex, int action) {
        this.action = action;
        this.host = host;
        this.document = document;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                new Handler().post(new SwitchRunnable(this, 8));
                return;
            case 1:
                new Handler().post(new SwitchRunnable(this, 9));
                return;
            // Any action other than 0 or 1 falls here.
            default:
                new Handler().post(new SwitchRunnable(this, 10));
        }
    }
}
