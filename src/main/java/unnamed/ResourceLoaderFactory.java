package unnamed;

import com.bumptech.glide.load.Options;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Both wraps transcoded resources with its Resources and builds a ResourceLoader for them.
 */
public final class ResourceLoaderFactory implements Mapper<Resource>, SourceFactory {

   public final Resources mResources;

   public ResourceLoaderFactory(Resources resources) {
      this.mResources = resources;
   }

   @Override
   public Resource transcode(Resource resource, Options params) {
      // A null resource passes through as null instead of being wrapped.
      if (resource == null) {
         return null;
      }
      return new ResourceWrapper(this.mResources, resource);
   }

   @Override
   public ModelLoader createLoader(ImageLoader2 imageLoader) {
      // The loader delegates to whichever factory the image loader finds for turning a Uri into an
      // AssetFileDescriptor.
      return new ResourceLoader(this.mResources, imageLoader.findMatchingFactory(Uri.class, AssetFileDescriptor.class));
   }
}
