/*
 * Holds the settings and progress of one download. start derives an integer id from the MD5 of
 * url/directory/fileName, registers the request in a shared map under that id, marks it QUEUED,
 * takes a sequence number and submits a PrioritizedTask to the download executor. fail and cancel
 * hand their work to the callback executor, and both do nothing once the request is CANCELLED.
 */
package unnamed;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequest {
    public ActionCallback decoder;
    public Fetcher fetcher;

    public long loadedBytes;
    public PageAppendListener listener;
    public String cacheRoot;
    public String fileName;

    public Future future;

    /**
     * Taken from a shared AtomicInteger at start, so each start gets a larger number than the one
     * before it in the same process.
     */
    public int sequenceNumber;

    public String label;
    public DownloadStatus status;

    /**
     * String hashCode of the 32-character hex MD5 of the path. It is the key under which start
     * stores the request.
     */
    public int requestHash;

    public ResultCallback6 target;

    public long totalBytes;
    public int requestId;
    public int retryCount;

    public DownloadPauseTask errorInfo;

    public String urlKey;

    // Set by the request builder; the download task reads them.
    public String url;
    public String directory;
    public DownloadPriority priority;
    public int connectTimeout;
    public int readTimeout;
    public String userAgent;
    // Byte offset the connection asks the server to start from.
    public long offset;

    /**
     * A cancelled request stays cancelled. Otherwise the status becomes FAILED before the error is
     * posted, so the callback sees the failed state.
     */
    public final void fail(ConfigHolder error) {
        if (this.status != DownloadStatus.CANCELLED) {
            this.status = DownloadStatus.FAILED;
            ((ExecutorSet) DownloadCore.getInstance().executors).callbackExecutor
                    .execute(new SwitchTaskRunnable(12, this, error));
        }
    }

    /**
     * The status is not changed here; the ResetTask posted to the callback executor receives this
     * request.
     */
    public final void cancel() {
        if (this.status == DownloadStatus.CANCELLED) {
            return;
        }

        ((ExecutorSet) DownloadCore.getInstance().executors).callbackExecutor
                .execute(new ResetTask(this, 1));
    }

    /**
     * The target is stored first, and the request is put into the shared map before it is marked
     * QUEUED and submitted.
     */
    public final void start(ResultCallback6 target) {
        this.target = target;
        // Request identity is the path url/directory/fileName; starting the same path again
        // replaces the map entry.
        StringBuilder builder = new StringBuilder(this.url);
        String separator = File.separator;
        String path = builder.append(separator).append(this.directory).append(separator).append(this.fileName).toString();
        byte[] digest;

        try {
            // Java platforms must provide MD5 and UTF-8, so the checked exceptions are only
            // rethrown unchecked.
            digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            throw new RuntimeException("NoSuchAlgorithmException", noSuchAlgorithmException);
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            throw new RuntimeException("UnsupportedEncodingException", unsupportedEncodingException);
        }

        // Each digest byte becomes two lowercase hex digits, zero-padded. Example: 0x0a gives "0a"
        // and 0xff gives "ff", so a 16-byte digest gives 32 characters.
        StringBuilder stringBuilder = new StringBuilder(digest.length * 2);
        for (byte digestByte : digest) {
            int value = digestByte & 0xff;
            if (value < 16) {
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toHexString(value));
        }

        this.requestHash = stringBuilder.toString().hashCode();

        ChildFontSelectListener queue = ChildFontSelectListener.getInstance();
        ((ConcurrentHashMap) queue.first).put(this.requestHash, this);
        this.status = DownloadStatus.QUEUED;
        // Set after the map entry and QUEUED status, just before the task is submitted.
        this.sequenceNumber = ((AtomicInteger) queue.second).incrementAndGet();
        this.future = ((ExecutorSet) DownloadCore.getInstance().executors).downloadExecutor
                .submit(new PrioritizedTask(this));
    }
}
