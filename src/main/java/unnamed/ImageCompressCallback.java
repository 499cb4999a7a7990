/*
 * Handles the outcome of one image compression attempt and either passes a good file on to the
 * activity or retries through the same presenter. The field at 10 picks the branch: 0 treats the
 * result as a File, any other value treats it as a Throwable. A file that is non-null, non-empty
 * and under 1,000,000 bytes goes to the ObBgRemoverMainActivity held by the presenter's
 * ImageLoaderCache. Anything else raises presenter.compressionMode, which serves as the retry
 * counter, and calls compressImage again, until the counter reaches 3. At that point pending
 * requests are cancelled and a load error is shown.
 */
package unnamed;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

import java.io.File;

public final class ImageCompressCallback implements ResultCallback2 {
   // 0 handles the compressed file, any other value handles an error
   public final int $compressionMode;
   /**
    * Owns the state shared across attempts: the counter in compressionMode and the cacheStore that
    * points at the activity.
    */
   public final ImageCompressorAsync presenter;
   /**
    * These three values are only passed back unchanged to compressImage, so that each retry
    * repeats the same request.
    */
   public final File sourceFile;
   public final boolean cacheEnabled;
   public final boolean deleteOnFinish;

   public ImageCompressCallback(ImageCompressorAsync presenter, File sourceFile, boolean cacheEnabled, boolean deleteOnFinish, int compressionMode) {
      this.$compressionMode = compressionMode;
      this.presenter = presenter;
      this.sourceFile = sourceFile;
      this.cacheEnabled = cacheEnabled;
      this.deleteOnFinish = deleteOnFinish;
   }

   @Override
   public final void accept(Object result) {
      File sourceFile = this.sourceFile;
      boolean deleteOnFinish = this.deleteOnFinish;
      boolean cacheEnabled = this.cacheEnabled;
      ImageCompressorAsync presenter = this.presenter;
      switch (this.$compressionMode) {
         case 0: {
            File file = (File) result;
            if (file != null) {
               Logger.debug("x9", "accept compressImage: file : " + file);
               Logger.debug("x9", "accept compressImage: file : " + file.length());
               // The size must be strictly between 0 and 1,000,000 bytes: a 999,999-byte file is
               // accepted, while a 1,000,000-byte or empty file falls through to the retry branch
               // at 68.
               if (file.length() != 0L && file.length() < 1000000) {
                  Logger.debug("x9", " >>> accept <<< : Goto upload -> ");
                  // Accepting the file resets the counter to 1, so any later retry through this
                  // presenter counts up from 1 again.
                  presenter.compressionMode = 1;
                  ImageLoaderCache.logProgressHidden();
                  ImageLoaderCache cache = (ImageLoaderCache) presenter.cacheStore;
                  // The cache's failed flag, read here, chooses between the normal load path and
                  // the restart-processing path further down.
                  boolean failed = cache.failed;
                  String absolutePath = file.getAbsolutePath();
                  ObBgRemoverMainActivity activity = (ObBgRemoverMainActivity) cache.target;
                  if (absolutePath != null && file.length() > 0L) {
                     activity.compressedImagePath = file.getAbsolutePath();
                     Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "compressingImageProcessSuccess: compressImgPath " + activity.compressedImagePath);
                     // When the flag is clear, the progress dialog is shown before the compressed
                     // image is loaded. When it is set, pending callbacks are cancelled and the
                     // three state flags are cleared before startProcessing runs, so processing
                     // begins from a reset state.
                     if (!failed) {
                        activity.showSavingDialog(BgRemoverStringIds.obBgRemoverPleaseWaitProgressDialogText);
                        activity.loadInputImage(activity.compressedImagePath);
                     } else {
                        Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "compressingImageProcessSuccess: stop and process api - > ");
                        activity.cancelPendingCallbacks();
                        activity.finishedProcessing = false;
                        activity.isOutputReady = false;
                        activity.canStartProcessing = false;
                        activity.changeOptLayouts(1);
                        activity.updateProgress(false);
                        activity.startProcessing();
                     }
                  } else if (!failed) {
                     activity.finish();
                  } else {
                     String message = activity.getResources().getString(BgRemoverStringIds.obBgRemoverErrorSomethingWrongText);
                     activity.showSnackbar(message);
                     activity.resetToInitialState();
                  }
                  Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "compresingImageProcessCompleted: ");
               } else if (presenter.compressionMode >= 3) {
                  presenter.cancelAllPendingRequests();
                  // Pending requests are cancelled even when cacheStore is null; only the error
                  // display depends on it.
                  if (presenter.cacheStore != null) {
                     ImageLoaderCache.logProgressHidden();
                     ((ImageLoaderCache) presenter.cacheStore).showLoadError();
                  }
               } else {
                  Logger.debug("x9", "accept : retry count -> " + presenter.compressionMode);
                  presenter.compressionMode++;
                  presenter.compressImage(sourceFile, cacheEnabled, deleteOnFinish);
               }
            } else if (presenter.compressionMode >= 3) {
               presenter.cancelAllPendingRequests();
               if (presenter.cacheStore != null) {
                  ImageLoaderCache.logProgressHidden();
                  ((ImageLoaderCache) presenter.cacheStore).showLoadError();
               }
            } else {
               Logger.debug("x9", "accept : retry count -> " + presenter.compressionMode);
               presenter.compressionMode++;
               presenter.compressImage(sourceFile, cacheEnabled, deleteOnFinish);
            }
            return;
         }
         default: {
            // Every non-zero mode reaches this branch, so the result is always read as an error,
            // logged, and then retried or stopped with the same counter limit of 3.
            Throwable error = (Throwable) result;
            error.printStackTrace();
            Logger.error("x9", error.getMessage());
            if (presenter.compressionMode >= 3) {
               Logger.debug("x9", "accept throwable : All Retry Completed -> ");
               presenter.cancelAllPendingRequests();
               if (presenter.cacheStore != null) {
                  ImageLoaderCache.logProgressHidden();
                  ((ImageLoaderCache) presenter.cacheStore).showLoadError();
               }
            } else {
               Logger.debug("x9", "accept throwable : retry count -> " + presenter.compressionMode);
               presenter.compressionMode++;
               presenter.compressImage(sourceFile, cacheEnabled, deleteOnFinish);
            }
            return;
         }
      }
   }
}
