/*
 * Prints an existing file through the Android print framework by copying its bytes unchanged to
 * the printer's output. onLayout reports a single document of unknown length. onWrite then opens
 * the source as a content URI, a file URI or a plain path, and streams it to the destination
 * descriptor. The result callback reports cancellation, success for all pages, or failure.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FilePrintAdapter extends PrintDocumentAdapter {

    public final Context context;
    public final String source;

    public FilePrintAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {

        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(" file name");
        // -1 is the print framework's value for an unknown page count.
        int pages = -1; // page count unknown
        builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pages)
                .build();

        // The layout is reported as changed only when the new attributes differ from the old ones.
        callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {

        InputStream input = null;
        OutputStream output = null;

        try {
            // content URIs go through the resolver; file URIs are read from the path after the
            // scheme; anything else is read as a plain path.
            if (source.startsWith("content://")) {
                input = context.getContentResolver().openInputStream(Uri.parse(source));
            } else if (source.startsWith("file://")) {
                // Strips the file scheme and reads the remaining absolute path.
                input = new FileInputStream(source.substring("file://".length()));
            } else {
                input = new FileInputStream(new File(source));
            }

            // The framework's destination descriptor is wrapped directly, so the bytes go straight
            // to the print job.
            output = new FileOutputStream(destination.getFileDescriptor());

            // The 16 KiB buffer bounds memory use no matter how large the source file is.
            byte[] buf = new byte[16384];
            int bytesRead;

            // Copying stops at end of stream, where read returns -1, or as soon as cancellation is
            // seen. Cancellation is checked before every chunk is written.
            while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                output.write(buf, 0, bytesRead);
            }

            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // Reports all pages because the whole file is copied, whatever ranges were
                // requested.
                callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
            }
        } catch (Exception ex) {
            // Any failure, including a missing file or an unreadable URI, is reported with the
            // exception's message.
            callback.onWriteFailed(ex.getMessage());
            ex.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
