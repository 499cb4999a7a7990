package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

/**
 * One started download on the download executor: reads the request's url into
 * directory/fileName, through a ".temp" file that is renamed once complete, and reports progress,
 * completion and failure on the callback executor. Higher priorities, then earlier starts, sort
 * first.
 */
public final class PrioritizedTask implements Runnable, Comparable<PrioritizedTask> {
    public final DownloadRequest request;
    public final DownloadPriority priority;
    public final int sequenceNumber;

    public PrioritizedTask(DownloadRequest request) {
        this.request = request;
        this.priority = request.priority != null ? request.priority : DownloadPriority.MEDIUM;
        this.sequenceNumber = request.sequenceNumber;
    }

    @Override
    public int compareTo(PrioritizedTask other) {
        if (this.priority == other.priority) {
            return this.sequenceNumber - other.sequenceNumber;
        }
        return other.priority.ordinal() - this.priority.ordinal();
    }

    @Override
    public void run() {
        final DownloadRequest request = this.request;
        if (request.status == DownloadStatus.CANCELLED) {
            return;
        }
        request.status = DownloadStatus.RUNNING;
        Executor callbacks = ((ExecutorSet) DownloadCore.getInstance().executors).callbackExecutor;
        File file = new File(request.directory, request.fileName);
        File temp = new File(file.getPath() + ".temp");
        DownloadConnection connection = new DownloadConnection();
        try {
            new File(request.directory).mkdirs();
            // The whole file is fetched each time; a partial .temp file is not resumed.
            request.offset = 0;
            request.loadedBytes = 0;
            connection.connect(request);
            int code = connection.getResponseCode();
            // 0 is a non-HTTP connection (a file url), which has no status to check.
            if (code != 0 && (code < 200 || code >= 300)) {
                throw new IOException("Response code " + code);
            }
            request.totalBytes = connection.connection.getContentLengthLong();
            try (InputStream in = connection.connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long lastReported = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.status == DownloadStatus.CANCELLED) {
                        out.close();
                        temp.delete();
                        return;
                    }
                    out.write(buffer, 0, read);
                    request.loadedBytes += read;
                    // Progress goes out every 64 KB and at the end, and only when the size is
                    // known, since the listeners divide by the total.
                    if (request.listener != null && request.totalBytes > 0
                            && (request.loadedBytes - lastReported >= 65536 || request.loadedBytes == request.totalBytes)) {
                        lastReported = request.loadedBytes;
                        final DownloadProgress progress = new DownloadProgress(request.loadedBytes, request.totalBytes);
                        callbacks.execute(() -> {
                            if (request.listener != null) {
                                request.listener.onProgress(progress);
                            }
                        });
                    }
                }
            }
            if (file.exists()) {
                file.delete();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Can not rename " + temp);
            }
            request.status = DownloadStatus.COMPLETED;
            callbacks.execute(new ResetTask(request, 0));
        } catch (IOException e) {
            temp.delete();
            request.fail(new ConfigHolder());
        } finally {
            if (connection.connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection.connection).disconnect();
            }
        }
    }
}
