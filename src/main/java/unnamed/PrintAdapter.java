/*
 * Print document adapter for a single bitmap. onLayout records the chosen print attributes and
 * reports a one-page document; onWrite then hands the bitmap, those attributes, the stored page
 * count and the output descriptor to an asynchronous PrintTask. onLayout must run before onWrite,
 * because onWrite reads the attributes that onLayout saved.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

public final class PrintAdapter extends PrintDocumentAdapter {
   public final GpsDialogCallback adapter;
   public final String fileName;
   public final int pageCount;
   public final Bitmap bitmap;
   /**
    * Set by onLayout and read by onWrite; null until layout has run.
    */
   public PrintAttributes attributes;

   public PrintAdapter(GpsDialogCallback adapter, String fileName, int pageCount, Bitmap bitmap) {
      this.adapter = adapter;
      this.fileName = fileName;
      this.pageCount = pageCount;
      this.bitmap = bitmap;
   }

   @Override
   public final void onFinish() {
   }

   @Override
   public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
      this.attributes = newAttributes;
      // Content type 1 is the photo type, and the page count reported is 1 whatever pageCount
      // holds. The layout counts as changed whenever the new attributes differ from the old ones.
      callback.onLayoutFinished((new PrintDocumentInfo.Builder(this.fileName)).setContentType(1).setPageCount(1).build(), !newAttributes.equals(oldAttributes));
   }

   @Override
   public final void onWrite(PageRange[] pages, ParcelFileDescriptor descriptor, CancellationSignal signal, WriteResultCallback callback) {
      PrintAttributes attributes = this.attributes;
      GpsDialogCallback adapter = this.adapter;
      Bitmap bitmap = this.bitmap;
      int pageCount = this.pageCount;
      (new PrintTask(adapter, signal, attributes, bitmap, attributes, pageCount, descriptor, callback)).execute(new Void[0]);
   }
}
