/*
 * Runnable that carries three untyped arguments and an int selector; run() casts the arguments to
 * the types the selected case expects and either forwards them to a static helper or runs the
 * logic inline. Selectors 0 to 7 have their own cases, and every other value falls through to the
 * video dispatcher call. A caller must pair the selector with arguments of exactly the cast types,
 * or run() throws ClassCastException when it executes. The fields are final and set once, so one
 * instance always performs the same action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Picks the switch case in run(); values outside 0–7 take the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The selector is the second constructor argument, between the first and second payload
     * objects.
     */
    public DispatchRunnable5(Object obj, int kind, Object obj2, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Forwards the three arguments unchanged.
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 1:
                ConfigGetParameterHandler.a((BiConsumer) this.first, (String) this.second, (ConfigContainer) this.third);
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second, (Exception) this.third);
                return;
            case 3: {
                // Case 3 looks up a font configuration for the loader's context, points its
                // metadata loader at the given pool, and starts loading with a callback that
                // receives both the action and the pool.
                BackgroundEmojiLoader loader = (BackgroundEmojiLoader) this.first;
                Logger action = (Logger) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontEmojiConfig config = EmojiConfigFactory.create(loader.context);
                    // The RuntimeException thrown here is caught by the catch below, so a missing
                    // provider is reported through onFailed like any other error.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                    // The executor is assigned under the metadata loader's lock before load is
                    // called, so the load sees the pool passed in here.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor;
                    }
                    config.metadataLoader.load(new ExecutorLoaderCallback(action, threadPoolExecutor));
                } catch (Throwable th) {
                    action.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 4:
                EnhancedIntentService.a((EnhancedIntentService) this.first, (Intent) this.second, (TaskCompletionSource) this.third);
                return;
            case 5:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.first, (MediaSourceEventListener) this.second, (MediaLoadData) this.third);
                return;
            case 6: {
                // Case 6 sizes an icon to the item's aspect ratio: the longer side gets a fixed dp
                // size and the other side is scaled proportionally.
                ColorAdapter adapter = (ColorAdapter) this.first;
                RatioItem ratioItem = (RatioItem) this.second;
                int ratioWidthValue = ratioItem.ratioWidth;
                Integer ratioHeight = ratioItem.ratioHeight;
                // Unboxing throws NullPointerException if ratioHeight is null.
                int ratioHeightValue = ratioHeight;
                ItemViewHolder4 holder = (ItemViewHolder4) this.third;
                Context context = (Activity) adapter.host;
                Integer ratioWidth = ratioItem.ratioWidth;
                // Equal ratios take the else branch and come out square at 94.5dp.
                if (ratioWidthValue > ratioHeightValue) {
                    int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96.5F, context.getResources().getDisplayMetrics());
                    // Multiplication happens before integer division to keep precision; e.g. a
                    // 16:9 ratio with size 193px gives 9·193/16 = 108px.
                    int scaledSize = (ratioHeight.intValue() * size) / ratioWidth.intValue();
                    holder.icon.getLayoutParams().width = size;
                    View icon = holder.icon;
                    icon.getLayoutParams().height = scaledSize;
                    icon.requestLayout();
                } else {
                    int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94.5F, context.getResources().getDisplayMetrics());
                    int scaledSize = (ratioWidth.intValue() * size) / ratioHeight.intValue();
                    holder.icon.getLayoutParams().width = scaledSize;
                    View icon = holder.icon;
                    icon.getLayoutParams().height = size;
                    icon.requestLayout();
                }
                return;
            }
            case 7:
                // Forwards the callable, executor and completion source unchanged.
                Utils.e((Callable) this.first, (Executor) this.second, (TaskCompletionSource) this.third);
                return;
            // Covers every selector not matched above, including negative values and values of 8
            // or more.
            default:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
        }
    }
}
