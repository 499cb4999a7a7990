/*
 * Keeps one shared set of image compression settings and runs a compression of a given file
 * through a chain of sources. compressImage builds CompressorOptions and wraps a CompressionTask
 * in a CompressionSource, then an ObserveOnSource with the main scheduler, then a
 * SubscribeOnSource with the io scheduler. It subscribes a CallbackObserver whose result and error
 * handlers are ImageCompressCallback kinds 0 and 1. That observer is kept in compressDisposable so
 * cancelAllPendingRequests can dispose it. The size limits persist between calls, so each call
 * starts from what the previous one left.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.concurrent.Executors;

public final class ImageCompressorAsync {
    /**
     * Replaced by the observer of each compressImage call without disposing the one before, so
     * only the latest request can be cancelled.
     */
    public Object compressDisposable;
    public int compressionMode;
    public Object cpuExecutor;

    public Object ioExecutor;
    /**
     * Created on the first getInstance call and returned as it stands on every later call.
     */
    public static ImageCompressorAsync instance;
    public Object cacheStore;
    public int maxHeight;
    public int maxWidth;
    public Object nameBuffer;

    public ImageCompressorAsync(DeleteIconEvent event) {
        super();

        // Pool size is the core count minus one, clamped to 2..4; for example 8 cores give 4
        // threads and 2 cores give 2. Both pools run background-priority threads (factory kind 2).
        this.cpuExecutor = Executors.newFixedThreadPool(Math.max(2,
                Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                new NamedThreadFactory(2));
        this.ioExecutor = Executors.newFixedThreadPool(Math.max(2,
                Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                new NamedThreadFactory(2));
        final String bufferString = "";
        this.cacheStore = new TempFileStore();
        this.compressDisposable = new MultiCallback(7);
        this.nameBuffer = new TypedValueWrapper(18);
        this.compressionMode = 4;
        this.maxHeight = Integer.MAX_VALUE;
        this.maxWidth = 20;
    }

    /**
     * Leaves every Object field null and both limits at 0; getInstance fills in the mode and
     * limits afterwards.
     */
    public ImageCompressorAsync() {}

    /**
     * The first call builds the instance with mode 1 and 1024 by 1024 limits; later calls return
     * it with whatever limits compressImage has left.
     */
    public static ImageCompressorAsync getInstance() {
        Logger.log("x9", " >>> CS_MyDesignResourcesCompressorAsync <<< ");
        if (ImageCompressorAsync.instance == null) {
            Logger.log("x9", " CS_MyDesignResourcesCompressorAsync getInstance : Getting NULL create New ");
            final ImageCompressorAsync imageCompressor = new ImageCompressorAsync();
            imageCompressor.compressionMode = 1;
            imageCompressor.maxHeight = 1024;
            imageCompressor.maxWidth = 1024;
            Logger.log("x9", " >>> CS_MyImageCompressorAsync constructor <<< ");
            ImageCompressorAsync.instance = imageCompressor;
        }
        return ImageCompressorAsync.instance;
    }

    public void cancelAllPendingRequests() {
        Logger.log("x9", " >>> cancelAllPendingRequest <<< :  -> ");
        final Disposable compressDisposable = (CallbackObserver) this.compressDisposable;
        // A null or already disposed observer is skipped.
        if (compressDisposable != null && !compressDisposable.isDisposed()) {
            ((CallbackObserver) this.compressDisposable).dispose();
        }
    }

    public void compressImage(final File bgRemoveImagePath, final boolean isBgRemoverPng, final boolean isFullHeightWidth) {
        // Proceeds only when cpuExecutor holds a Context that ActivityUtils2.isContextValid
        // accepts and the file is non-empty; otherwise the load error is shown through cacheStore
        // when that is an ImageLoaderCache.
        if (this.cpuExecutor instanceof Context && ActivityUtils2.isContextValid((Context) this.cpuExecutor) && bgRemoveImagePath.length() > 0L) {
            try {
                // In mode 1 or below, a normal call resets the limits to 1024 by 1024, while a
                // full-size call, or any call in a higher mode, halves the current limits.
                // Starting from 1024, repeated full-size calls give 512, 256 and so on, reaching 0
                // after eleven halvings.
                if (this.compressionMode <= 1 && !isFullHeightWidth) {
                    this.maxHeight = 1024;
                    this.maxWidth = 1024;
                } else {
                    this.maxHeight /= 2;
                    this.maxWidth /= 2;
                }
                Logger.log("x9", new StringBuilder("compressImage: maxHeight - > ").append(this.maxHeight).toString());
                Logger.log("x9", new StringBuilder("compressImage: maxWidth - > ").append(this.maxWidth).toString());
                final CompressorOptions compressorOptions = new CompressorOptions((Context) this.cpuExecutor);
                compressorOptions.compressFormat = (isBgRemoverPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
                compressorOptions.maxWidth = this.maxWidth;
                compressorOptions.maxHeight = this.maxHeight;
                // The output path is the current text of nameBuffer, read as a StringBuffer.
                compressorOptions.outputPath = new String((StringBuffer) this.nameBuffer);
                // The name depends only on the format, "bgRemoverCompress.PNG" or
                // "bgRemoverCompress.JPEG", so every call targets one of two names.
                final String fileName = "bgRemoverCompress".concat(isBgRemoverPng ? ".PNG" : ".JPEG");
                final CompressionTask compressionTask = new CompressionTask(compressorOptions, bgRemoveImagePath, fileName);
                final int defaultBufferSize = ReactiveSource.bufferSize;
                final CompressionSource compressionSource = new CompressionSource(compressionTask, 0);
                final BackgroundScheduler mainScheduler = MainSchedulers.mainThread();
                final int bufferSize = ReactiveSource.bufferSize;
                // A non-positive buffer size throws here and ends in the catch below as a load
                // error.
                if (bufferSize <= 0) {
                    throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
                }
                final ReactiveSource bufferedSource = new ObserveOnSource(compressionSource, mainScheduler, bufferSize);
                final BackgroundScheduler ioScheduler = BackgroundSchedulers.io;
                CS_ImageEditingUtils.requireNonNull(ioScheduler, "scheduler is null");
                // SubscribeOnSource with the io scheduler is the outermost wrapper, around
                // ObserveOnSource with the main scheduler, around the compression source; the
                // subscribe call enters through this outermost one.
                final ReactiveSource subscribedSource = new SubscribeOnSource(bufferedSource, ioScheduler);
                // Both callbacks get the same file and flags and differ only in kind: 0 for the
                // result, 1 for the error path.
                final ImageCompressCallback resultCallback = new ImageCompressCallback(this, bgRemoveImagePath, isBgRemoverPng, isFullHeightWidth, 0);
                final ImageCompressCallback errorCallback = new ImageCompressCallback(this, bgRemoveImagePath, isBgRemoverPng, isFullHeightWidth, 1);
                final CompletionAction completionAction = ActivityUtils.emptyAction;
                final UnboundedRequester requester = UnboundedRequester.INSTANCE;
                CS_ImageEditingUtils.requireNonNull(requester, "onSubscribe is null");
                final CallbackObserver observer = new CallbackObserver(resultCallback, errorCallback, completionAction, requester);
                subscribedSource.subscribe(observer);
                this.compressDisposable = observer;

            } catch (Exception ex) {
                // Any exception while building or subscribing the chain ends here and is shown as
                // a load error.
                if ((ImageLoaderCache) cacheStore != null) {
                    ImageLoaderCache.logProgressHidden();
                    ((ImageLoaderCache) cacheStore).showLoadError();
                }
                ex.printStackTrace();
            }
        } else if (cacheStore instanceof ImageLoaderCache) {
            ImageLoaderCache.logProgressHidden();
            ((ImageLoaderCache) cacheStore).showLoadError();
        }
    }
}
