package unnamed;

import android.util.Log;

public final class PageLoadCallbacks implements PageAppendListener, DownloadProgressListener {
   public final FontSearchFragment owner;

   public PageLoadCallbacks(FontSearchFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onPageAppend(int page) {
      // The tag comes from the fragment's synthetic accessor.
      Log.i(FontSearchFragment.access$1000(), "onPageAppendClick : " + page);
      FontSearchFragment fragment = this.owner;
      // Posting to the list view runs the append after the current layout pass. When the view is
      // already gone the request is dropped.
      if (fragment.listAllFont != null) {
         fragment.listAllFont.post(new PageAppendRunnable(page, 15, this));
      }

   }

   @Override
   public void onDownloadProgress(DownloadProgress progress) {
      AppUtils.logVerbose(FontSearchFragment.access$1000(), " PRDownloader onProgress " + progress);
      // Multiplying before dividing keeps integer precision, so 512 of 2048 bytes gives 25. A
      // totalBytes of 0, for an unknown length, throws ArithmeticException.
      int percent = (int)(progress.currentBytes * 100L / progress.totalBytes);
      AppUtils.logInfo(FontSearchFragment.access$1000(), "PRDownloader onProgress: per" + percent);
      this.owner.updateDownloadProgress(percent);
   }
}
