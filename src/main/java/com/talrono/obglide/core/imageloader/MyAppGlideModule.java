/*
 * Configures the image loader. applyOptions installs a disk cache factory built from the context
 * and sets default request options that prefer RGB_565 decoding. registerComponents adds a
 * component from ImageCallbackTarget to PictureDrawable and an InputStream decoder that yields
 * ImageCallbackTarget, so the two registrations chain by type.
 */
package com.talrono.obglide.core.imageloader;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;

import java.io.InputStream;

import unnamed.MediaSourceAdapter;
import unnamed.ImageCallbackTarget;
import unnamed.CacheConfig;
import unnamed.Logger;
import unnamed.ComponentRegistry;
import unnamed.BaseKey;
import unnamed.Analytics;
import unnamed.BitmapDecodeFormat;
import unnamed.ResourceTypeDecoder;
import unnamed.BitmapDownsampler;
import unnamed.TypedHolder;
import unnamed.GifDecodeOptions;
import unnamed.LoaderOptionsBuilder;
import unnamed.MatrixUtils;
import unnamed.StyleKey;

/**
 * Configuration for Glide
 */
public final class MyAppGlideModule extends Logger {
    @Override
    public final void applyOptions(Context context, LoaderOptionsBuilder builder) {
        // Every request that falls back to the default disk cache uses this factory.
        CacheConfig cacheConfig = new CacheConfig(new Analytics(context));
        builder.diskCacheFactory = cacheConfig;

        //Don't use argb 8888 but use 565 instead, to save 50% of memory
        BaseKey style = new StyleKey();
        BitmapDecodeFormat ko = BitmapDecodeFormat.PREFER_RGB_565;
        MatrixUtils.checkNotNull(ko);
        // The same format is set under both the bitmap and the GIF decode keys, so both decode
        // paths use 565.
        style = (StyleKey) style.set(BitmapDownsampler.DECODE_FORMAT, ko).set(GifDecodeOptions.DECODE_FORMAT, ko);

        builder.defaultRequestOptions = new TypedHolder(style, 27);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, ComponentRegistry registry) {
        registry.register(ImageCallbackTarget.class, PictureDrawable.class, new MediaSourceAdapter(8));
        // Appended under the named bucket, this decoder turns raw InputStream data into
        // ImageCallbackTarget, which the component registered above can then map to
        // PictureDrawable.
        registry.append("legacy_append", InputStream.class, ImageCallbackTarget.class, new ResourceTypeDecoder(1));
    }
}
