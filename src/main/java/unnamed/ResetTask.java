package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ResetTask implements Runnable {
    public final int type;
    public final DownloadRequest instance;

    public ResetTask(DownloadRequest downloadRequest, int type) {
        this.type = type;
        instance = downloadRequest;
    }

    /**
     * Type 0 reports completion, then clears every callback and removes the request from the
     * shared registry by its id, so the request is finished and cannot fire again. Type 1 only
     * notifies the decoder callback, and any other type pauses the download.
     */
    public final void run() {
        switch (type) {
            case 0:
                ResultCallback6 tmp0 = instance.target;
                if (tmp0 != null) {
                    tmp0.onDone();
                }
                instance.listener = null;
                instance.target = null;
                instance.decoder = null;
                instance.errorInfo = null;
                ((ConcurrentHashMap) ChildFontSelectListener.getInstance().first)
                        .remove(Integer.valueOf(instance.requestHash));
                break;
            case 1:
                ActionCallback tmp = instance.decoder;
                if (tmp != null) {
                    tmp.onDownloadStart();
                }
                break;
            default:
                DownloadPauseTask tmp2 = instance.errorInfo;
                if (tmp2 != null) {
                    tmp2.pauseDownload();
                }
        }
    }
}
