/*
 * Opens an asset from an AssetManager in one of two forms chosen by sourceType: 0 gives an
 * AssetFileDescriptor through openFd, and any other value gives an InputStream through open.
 * getDataClass, openSource and closeResource all switch on the same field, so the reported class,
 * the opened object and the cast used when closing agree.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetDataFetcher extends UriFetcherBase {

  /**
   * Fixed at construction; only 0 is told apart, and every other value behaves the same.
   */
  public final int sourceType;

  public AssetDataFetcher(AssetManager assetManager, String assetPath, int sourceType) {
    super(0, assetPath, assetManager);
    this.sourceType = sourceType;
  }

  @Override
  public final Class getDataClass() {
    switch (sourceType) {
      case 0: {
        return AssetFileDescriptor.class;
      }
      default: {
        return InputStream.class;
      }
    }
  }

  @Override
  public final void closeResource(Object data) throws IOException {
    switch (sourceType) {
      case 0: {
        ((AssetFileDescriptor) data).close();
        return;
      }
      default: {
        ((InputStream) data).close();
        return;
      }
    }
  }

  @Override
  public final Object openSource(AssetManager assetManager, String path) throws IOException {
    switch (sourceType) {
      case 0: {
        return assetManager.openFd(path);
      }
      default: {
        return assetManager.open(path);
      }
    }
  }
}
