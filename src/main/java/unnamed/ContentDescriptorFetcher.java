/*
 * Opens a read-only descriptor for a content URI through a ContentResolver and later closes it.
 * The integer mode picks the result type: mode 0 hands back the AssetFileDescriptor itself, and
 * every other mode hands back the ParcelFileDescriptor taken from it. getDataClass, loadResource
 * and closeUriResource each switch on the same mode, so the reported class, the loaded object and
 * the cast used to close it stay in step.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an {@link AssetFileDescriptor} or, depending on the mode, its
 * {@link ParcelFileDescriptor} for a content URI.
 */
public final class ContentDescriptorFetcher
    extends UriFetcherBase {

  /**
   * Only 0 is tested, so any other value, negative ones included, selects the ParcelFileDescriptor
   * path.
   */
  public final int mode;

  public ContentDescriptorFetcher(ContentResolver resources, Uri uri, int r) {
    super(1, uri, resources);
    this.mode = r;
  }

  @Override
  public final Class getDataClass() {
    // Must agree with loadResource and closeUriResource for the same mode, or the cast in closeUriResource fails.
    switch (this.mode) {
      case 0:
        return AssetFileDescriptor.class;
      default:
        return ParcelFileDescriptor.class;
    }
  }

  @Override
  public final void closeUriResource(Object data) throws IOException {
    switch (this.mode) {
      case 0:
        ((AssetFileDescriptor) data).close();
        return;
      default:
        ((ParcelFileDescriptor) data).close();
        return;
    }
  }

  @Override
  public final Object loadResource(
      Uri uri,
      ContentResolver contentResolver
      ) throws FileNotFoundException {
    switch (this.mode) {
      case 0: {
        AssetFileDescriptor fileDescriptor =
            contentResolver.openAssetFileDescriptor(uri, "r");
        // A null result becomes FileNotFoundException, so neither branch ever returns null.
        if (fileDescriptor == null)
          throw new FileNotFoundException(
              "FileDescriptor is null for: " + uri);
        return fileDescriptor;
      }
      default: {
        AssetFileDescriptor fd =
            contentResolver.openAssetFileDescriptor(uri, "r");
        if (fd == null)
          throw new FileNotFoundException(
              "FileDescriptor is null for: " + uri);
        return fd.getParcelFileDescriptor();
      }
    }
  }
}
