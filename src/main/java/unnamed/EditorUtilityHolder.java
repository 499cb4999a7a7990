/*
 * Serves as one object for several unrelated callbacks, most of which read owner and payload as
 * the types one particular constructor stored there. The ViewPager constructor pairs with
 * onApplyWindowInsets, the fragment constructor with sortStickerLists, the StickerArrayHolder
 * constructor with onFailed and onBitmapLoaded, and the Context constructor with the billing log
 * methods. A callback run on an instance built by a different constructor fails its cast with
 * ClassCastException, which only the logging methods catch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhe;

import java.io.IOException;
import java.util.Collections;

public final class EditorUtilityHolder implements ImageLoadListener, ResultListener, SortableHolder, WindowInsetsListener, StickerHost {
    public final Object owner;
    public Object payload;

    public EditorUtilityHolder(StickerEditFragment fragment, Object value){
        this.owner = fragment;
        this.payload = value;
    }
    public EditorUtilityHolder(Context context, zzgu clientInfo) {
        ImageLoaderCache callbackHolder = new ImageLoaderCache();
        // Any failure while starting the transport runtime or building the transport is caught and
        // recorded in failed, so this constructor does not throw from this block.
        try {
            TransportRuntime.initialize(context);
            // Builds a transport to the CCT destination named PLAY_BILLING_LIBRARY, encoding zzhe
            // records as proto with IndexedTransformer(26) as the converter.
            callbackHolder.target = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", zzhe.class, Encoding.of("proto"), new IndexedTransformer(26));
        } catch (Throwable th) {
            callbackHolder.failed = true;
        }
        this.owner = callbackHolder;
        this.payload = clientInfo;
    }

    public EditorUtilityHolder(androidx.room.RoomDatabase holder) {
        this.payload = holder;
        this.owner = new HolderCallback(holder, 3);

    }


    public EditorUtilityHolder(StickerArrayHolder holder, ResultHolder resultHolder) {
        this.payload = holder;
        this.owner = resultHolder;
    }

    public EditorUtilityHolder(ViewPager viewPager) {
        this.owner = viewPager;
        this.payload = new Rect();

    }


    /**
     * A null event returns without logging; a cast or send failure is only written to the log
     * under the BillingLogger tag.
     */
    public void logBillingEvent(Object event) {
        if (event == null) {
            return;
        }
        try {
            // Only valid when this object was built with the Context constructor, since owner
            // must hold the callback holder. The billing library's own record builder is internal
            // to it, so the event goes to the transport as given.
            ImageLoaderCache callbackHolder = (ImageLoaderCache) this.owner;
            callbackHolder.logBillingEvent(event);
        } catch (Throwable th) {
            android.util.Log.w("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sends a status through the same logBillingEvent call, with the same null check and failure
     * handling as logBillingEvent.
     */
    public void logBillingStatus(Object status) {
        if (status == null) {
            return;
        }
        try {
            ImageLoaderCache callbackHolder = (ImageLoaderCache) this.owner;
            callbackHolder.logBillingEvent(status);
        } catch (Throwable th) {
            android.util.Log.w("BillingLogger", "Unable to log.", th);
        }
    }


    // None of this holder's roles observes a value, so a delivered value is not used.
    @Override
    public void onLiveDataChanged(Object obj) {
    }

    /**
     * Locks on the StickerArrayHolder itself, so code synchronizing on the same holder sees size
     * and elements together; for a 10-element array, size becomes 10.
     */
    @Override
    public void onFailed() {
        StickerArrayHolder stickerArrayHolder = (StickerArrayHolder) payload;
        synchronized (stickerArrayHolder) {
            stickerArrayHolder.size = stickerArrayHolder.elements.length;
        }
    }

    /**
     * Does nothing while the ResultHolder has no exception. With one, a non-null bitmap is first
     * handed to the sink, and then the stored IOException is rethrown unchecked even though this
     * method declares none.
     */
    @Override
    public void onBitmapLoaded(BitmapSink view, Bitmap bitmap) {
        ResultHolder resultHolder = (ResultHolder) owner;
        IOException iOException = resultHolder.exception;
        if (iOException != null) {
            if (bitmap != null) {
                view.put(bitmap);
            }
            throw sneakyThrow(iOException);
        }
    }

    /**
     * Refreshes the canvas UI first, then sorts up to five sticker and text lists in place, each
     * with its own comparator kind from 20 to 24.
     */
    @Override
    public void sortStickerLists() {
        StickerEditFragment.refreshCanvasUi((StickerEditFragment) owner);
        JsonListObj jsonListObj = (JsonListObj) payload;
        // Null and empty lists are skipped, and each sort has its own catch, so a failure in one
        // list does not stop the later lists from being sorted.
        if (jsonListObj.getStickerJson() != null && jsonListObj.getStickerJson().size() != 0) {
            try {
                Collections.sort(jsonListObj.getStickerJson(), new SolverVariableComparator(20));

            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (jsonListObj.getImageStickerJson() != null && jsonListObj.getImageStickerJson().size() != 0) {
            try {
                Collections.sort(jsonListObj.getImageStickerJson(), new SolverVariableComparator(21));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (jsonListObj.getTextJson() != null && jsonListObj.getTextJson().size() != 0) {
            try {
                Collections.sort(jsonListObj.getTextJson(), new SolverVariableComparator(22));

            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        if (jsonListObj.getPictogramStickerJson() != null && jsonListObj.getPictogramStickerJson().size() != 0) {
            try {
                Collections.sort(jsonListObj.getPictogramStickerJson(), new SolverVariableComparator(23));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        if (jsonListObj.getSvgStickerJson() != null && jsonListObj.getSvgStickerJson().size() != 0) {
            try {
                Collections.sort(jsonListObj.getSvgStickerJson(), new SolverVariableComparator(24));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // The view's own handling runs first, and insets it fully consumes are returned without
        // visiting any child.
        WindowInsetsData insets = new WindowInsetsData(insetsCompat);
        WindowInsetsData consumed = ViewInsetsUtils.applyWindowInsets(view, insets);
        if (consumed.impl.isConsumed()) {
            return consumed.impl;
        }
        // Seeds the reused Rect with the remaining insets; it is overwritten on every pass, so no
        // value carries over between calls.
        int systemWindowInsetLeft = consumed.getLeft();
        Rect rect = (Rect) this.payload;
        rect.left = systemWindowInsetLeft;
        rect.top = consumed.getTop();
        rect.right = consumed.getRight();
        rect.bottom = consumed.getBottom();
        ViewGroup viewPager = (ViewPager) this.owner;
        int childCount = viewPager.getChildCount();
        // Every child gets the same insets, and the Rect keeps the smallest value per side. For
        // example, a left inset of 24 with children reporting 24 and 0 ends at 0.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsData result = ViewInsetsUtils.dispatchWindowInsets(viewPager.getChildAt(i), consumed);
            rect.left = Math.min(result.getLeft(), rect.left);
            rect.top = Math.min(result.getTop(), rect.top);
            rect.right = Math.min(result.getRight(), rect.right);
            rect.bottom = Math.min(result.getBottom(), rect.bottom);
        }
        // Returns the insets with each side replaced by the smallest amount any child left over.
        return consumed.replaceInsets(rect.left, rect.top, rect.right, rect.bottom).impl;

    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
