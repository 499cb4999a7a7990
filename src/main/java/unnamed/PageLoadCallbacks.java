/*
 * Bridges a font search fragment's paging and download events. Page requests are posted to the
 * font list view, and download progress is turned into a whole percentage for the fragment.
 */
package unnamed;

import android.util.Log;

public final class PageLoadCallbacks implements PageAppendListener, DownloadProgressListener {
   public final FontSearchFragment owner;

   public PageLoadCallbacks(FontSearchFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onIndex(int page) {
      Log.i(FontSearchFragment.getLogTag(), "onPageAppendClick : " + page);
      FontSearchFragment fragment = this.owner;
      if (fragment.listAllFont != null) {
         // Posting runs the append later on the view's UI thread, together with the page and the
         // 15 passed to PageAppendRunnable. When the list is null, the page request is dropped.
         fragment.listAllFont.post(new PageAppendRunnable(page, 15, this));
      }

   }

   @Override
   public void onProgress(DownloadProgress progress) {
      AppUtils.logVerbose(FontSearchFragment.getLogTag(), " PRDownloader onProgress " + progress);
      // Multiplying before dividing keeps integer precision, so 512 of 2048 bytes gives 25. A
      // totalBytes of 0, for an unknown length, reports 0.
      int percent = progress.totalBytes > 0 ? (int)(progress.currentBytes * 100L / progress.totalBytes) : 0;
      AppUtils.logInfo(FontSearchFragment.getLogTag(), "PRDownloader onProgress: per" + percent);
      this.owner.updateDownloadProgress(percent);
   }
}
