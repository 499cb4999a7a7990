/*
 * Implements many unrelated callback and factory interfaces in one class, and the final kind field
 * picks which branch its switch-based methods take. The media methods point a
 * MediaMetadataRetriever or MediaExtractor at an asset descriptor, a ByteBuffer or a parcel
 * descriptor, and createLoader builds a model loader from a factory found in the given
 * ImageLoader2. The StickerView touch callbacks run in gesture order. Down locks the view and
 * seeds snapMaxX and lastRotation from the text sticker's width and auto-alignment, move turns the
 * touch coordinate back into an alignment percentage and resizes the text, and up notifies the
 * listener and unlocks. Other members build models by reflection, turn rendered pictures into
 * drawables, read font info and end the process on a positive dialog choice.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.view.MotionEvent;

import androidx.core.provider.FontsContractCompat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzfv;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.view.sticker.StickerView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.Objects;

public class MediaSourceAdapter implements DialogClickListener3, PermissionRequestErrorListener, SourceFactory, ResourceTranscoder, StickerTouchListener, ProgressCallback, ModelFactory, ContextKey, com.google.android.datatransport.Transformer {
    /**
     * Fixed at construction. The media source methods branch on 19 and 20, createLoader branches
     * on 4, 5, 6 and 16, and any other value takes their default branches.
     */
    public final int kind;
    public static MediaSourceAdapter fallbackInstance;
    public static MediaSourceAdapter sharedInstance;

    public MediaSourceAdapter(int i) {
        this.kind = i;
    }

    private void onPermissionRationale(DexterError error) {
    }

    /**
     * Kind 14 matches no case in any switch here, so instances built this way always take the
     * default branches.
     */
    public MediaSourceAdapter() {
        this.kind = 14;
        new DispatchListener();
    }

    @Override // unnamed.DialogClickListener3
    public void onChoice(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; the dialog is dismissed before System.exit(0)
        // ends the process, and other buttons do nothing here.
        if (which == -1) {
            dialog.dismiss();
            System.exit(0);
        }
    }

    @Override // unnamed.ModelFactory
    public Model createModel(Class cls) {
        try {
            Object objConstructor;
            try {
                // Only a no-argument constructor is looked up; getDeclaredConstructor also finds
                // non-public ones, but newInstance then throws IllegalAccessException because
                // accessibility is never granted.
                Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                objConstructor = declaredConstructor.newInstance(new Object[0]);
                Logger.n(objConstructor, "{\n                modelC\u2026wInstance()\n            }");
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + cls, e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of " + cls, e3);
            }
            return (Model) objConstructor;
        } catch (Throwable thrown) {
            // The RuntimeExceptions thrown above, and anything else newInstance throws such as
            // InvocationTargetException, land here and are rethrown unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    private void onPermissionDenied(DexterError error) {
    }

    private void onPermissionIgnored(DexterError error) {
    }

    public boolean canRenderSpannable(Spannable spannable) {
        return false;
    }

    @Override // unnamed.ProgressCallback
    public void logEvent(DownloadProgress event) {
        Objects.toString(event);
    }

    @Override // com.bumptech.glide.load.resource.transcode.ResourceTranscoder
    public Resource transcode(Resource resource, Options options) {
        // The resource must hold an ImageCallbackTarget or the cast throws ClassCastException; its
        // rendered Picture is wrapped in a PictureDrawable and returned as a SimpleResource.
        Picture picDecodePicture = ((ImageCallbackTarget) resource.get()).renderToPicture();
        PictureDrawable pictureDrawable = new PictureDrawable(picDecodePicture);
        return new SimpleResource(pictureDrawable);
    }

    public int getCount(Object entity) {
        // The argument must be a FontsContractCompat.FontInfo; its weight is the value returned,
        // and isFlagged below likewise reads its italic flag.
        return ((FontsContractCompat.FontInfo) entity).getWeight();
    }

    public boolean isFlagged(Object item) {
        return ((FontsContractCompat.FontInfo) item).isItalic();
    }

    @Override // unnamed.StickerTouchListener
    public void onActionDown(StickerView view, MotionEvent event) {
        // Stays set for the whole gesture and is cleared in onActionUp.
        view.isLocked = true;
        if (view.currentSticker != null && (view.currentSticker instanceof TextSticker3)) {
            view.currentSticker.getCurrentAngle();
            if (view.currentSticker != null && (view.currentSticker instanceof TextSticker3)) {
                // Angles below -45 or at least 135 degrees count as flipped, and the alignment
                // percentage is then measured from the opposite edge.
                boolean flipped = view.currentSticker.getCurrentAngle() < -45.0f || view.currentSticker.getCurrentAngle() >= 135.0f;
                float autoAlignment = EditorDefaults.textAutoAlignment;
                float split = flipped ? autoAlignment : 100.0f - autoAlignment;
                TextSticker3 textSticker = (TextSticker3) view.currentSticker;
                float actualTextWidth = textSticker.getActualTextWidth();
                float scaledWidth = textSticker.getCurrentScale() * actualTextWidth;
                float currentScale = scaledWidth / 100.0f;
                // snapMaxX is split percent of the scaled width: text width 200 at scale 1.5 gives
                // 300, and alignment 40 unflipped gives split 60, so snapMaxX is 3 * 60 = 180.
                view.snapMaxX = currentScale * split;
                // Continuing the example with maxScale 500, lastRotation becomes 500 - (300 - 180)
                // = 380, which is the touch coordinate that onActionMove maps back to alignment
                // 40.
                view.lastRotation = view.maxScale - (scaledWidth - view.snapMaxX);
            }
            // Between -135 and -45 or between 45 and 135 degrees the text runs roughly vertically,
            // so the Y coordinate is used instead of X.
            if ((view.currentSticker.getCurrentAngle() >= -135.0f && view.currentSticker.getCurrentAngle() < -45.0f) || (view.currentSticker.getCurrentAngle() < 135.0f && view.currentSticker.getCurrentAngle() >= 45.0f)) {
                if (view.maxScale != 0.0f) {
                    if (EditorDefaults.textAutoAlignment != 0.0f) {
                        view.applyTouchPosition(event.getY());
                    } else if (view.lastRotation == 0.0f || view.lastRotation == event.getY()) {
                        view.applyTouchPosition(event.getY());
                    } else {
                        view.maxScale -= view.lastRotation - event.getY();
                    }
                } else {
                    view.applyTouchPosition(event.getY());
                }
            } else if (view.maxScale != 0.0f) {
                if (EditorDefaults.textAutoAlignment != 0.0f) {
                    view.applyTouchPosition(event.getX());
                } else if (view.lastRotation == 0.0f || view.lastRotation == event.getX()) {
                    view.applyTouchPosition(event.getX());
                } else {
                    view.maxScale -= view.lastRotation - event.getX();
                }
            } else {
                view.applyTouchPosition(event.getX());
            }
        }
    }

    @Override // unnamed.StickerTouchListener
    public void onActionMove(StickerView view, MotionEvent event) {
        if (view.currentSticker != null && (view.currentSticker instanceof TextSticker3)) {
            // stickerMatrix is reset to a copy of drawMatrix here and handed to the sticker at the
            // end of the move.
            Matrix matrix = view.stickerMatrix;
            Matrix drawMatrix = view.drawMatrix;
            matrix.set(drawMatrix);
            if ((view.currentSticker.getCurrentAngle() >= -135.0f && view.currentSticker.getCurrentAngle() < -45.0f) || (view.currentSticker.getCurrentAngle() < 135.0f && view.currentSticker.getCurrentAngle() >= 45.0f)) {
                // The square root of the square is the coordinate's absolute value.
                view.lastRotation = (float) Math.sqrt((double) event.getY() * event.getY());
            } else {
                view.lastRotation = (float) Math.sqrt((double) event.getX() * event.getX());
            }
            TextSticker3 textSticker = (TextSticker3) view.currentSticker;
            float actualTextWidth = textSticker.getActualTextWidth();
            float currentScale = textSticker.getCurrentScale() * actualTextWidth;
            // Inverse of onActionDown: scaled width 300, maxScale 500 and touch 380 give 300 -
            // (500 - 380) = 180.
            view.snapMaxX = currentScale - (view.maxScale - view.lastRotation);
            // Clamping to the range 0 to the scaled width keeps the percentage below between 0 and
            // 100.
            if (view.snapMaxX >= currentScale) {
                view.snapMaxX = currentScale;
            } else if (view.snapMaxX <= 0.0f) {
                view.snapMaxX = 0.0f;
            }
            // 180 / (300 / 100) = 60 percent of the scaled width.
            float currentScale2 = view.snapMaxX / (currentScale / 100.0f);
            // Unflipped, the stored alignment is 100 - 60 = 40, matching the value that produced
            // touch 380 in onActionDown.
            if (view.currentSticker.getCurrentAngle() < -45.0f || view.currentSticker.getCurrentAngle() >= 135.0f) {
                view.currentSticker.getCurrentAngle();
                textSticker.setTextAutoAlignment(currentScale2);
            } else {
                view.currentSticker.getCurrentAngle();
                textSticker.setTextAutoAlignment(100.0f - currentScale2);
            }
            int i = EditorDefaults.opacityA;
            // The sticker is resized with its new alignment, a redraw is posted, and the copied
            // matrix is applied last.
            textSticker.setCurrentType(2);
            textSticker.resizeText();
            view.postInvalidate();
            view.isDragging = false;
            view.currentSticker.setMatrix(matrix);
        }
    }

    @Override // unnamed.StickerTouchListener
    public void onActionUp(StickerView view, MotionEvent event) {
        // The listener is optional; without one, lifting the finger only clears the lock.
        if (view.getOnStickerOperationListener() != null) {
            view.getOnStickerOperationListener().onStickerTouched(view.getCurrentSticker());
        }
        view.isLocked = false;
    }

    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        switch (this.kind) {
            case 19:
                // The descriptor can cover part of a larger file, so its start offset and length
                // limit reading to the asset's bytes.
                AssetFileDescriptor asset = (AssetFileDescriptor) source;
                retriever.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                break;
            case 20:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                retriever.setDataSource(new ByteBufferDataSource(byteBuffer));
                break;
            default:
                // Any kind other than 19 or 20 expects a ParcelFileDescriptor; other source types
                // throw ClassCastException.
                retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                break;
        }
    }

    public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
        switch (this.kind) {
            case 19:
                // Same three source types as setRetrieverSource; only the MediaExtractor calls
                // declare IOException.
                AssetFileDescriptor asset = (AssetFileDescriptor) source;
                extractor.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                break;
            case 20:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                extractor.setDataSource(new ByteBufferDataSource(byteBuffer));
                break;
            default:
                extractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                break;
        }
    }

    @Override // unnamed.SourceFactory
    public ModelLoader createLoader(ImageLoader2 factories) {
        switch (this.kind) {
            // Each case asks the factories for one matching model and data class pair: Uri to
            // asset descriptor, parcel descriptor or stream, or GlideUrl to stream; any other kind
            // wraps the GlideUrl to stream factory in a StreamLoader.
            case 4:
                return new UriModelLoader(factories.findMatchingFactory(Uri.class, AssetFileDescriptor.class), 0);
            case 5:
                return new UriModelLoader(factories.findMatchingFactory(Uri.class, ParcelFileDescriptor.class), 0);
            case 6:
                return new UriModelLoader(factories.findMatchingFactory(Uri.class, InputStream.class), 0);
            case 16:
                return new UriModelLoader(factories.findMatchingFactory(GlideUrl.class, InputStream.class), 1);
            default:
                return new StreamLoader(factories.findMatchingFactory(GlideUrl.class, InputStream.class));
        }
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError error) {
        int i = this.kind;
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object input) {
        return ((zzfv) input).zzh(); // the billing log message as bytes (toByteArray in billing 7.1.1)
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable passes out undeclared; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(...) to end a
        // branch.
        throw (T) thrown;
    }
}
