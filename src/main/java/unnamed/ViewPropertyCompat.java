/*
 * Reads and writes one per-view property on any Android version. From minSdkVersion upward it uses
 * the subclass's framework accessors. Below that it keeps the value as a view tag under
 * resourceKey. On those older versions, a write sets up a DelegateWrapper as the accessibility
 * delegate, stores the tag and calls Bw0.i with frameworkKey.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewPropertyCompat {
    public int resourceKey;
    public int minSdkVersion;
    public int frameworkKey;
    public Object valueType;

    public abstract Object getFrameworkValue(View view);

    public abstract boolean isValidValue(Object obj, Object obj2);

    public abstract void setFrameworkValue(View view, Object obj);

    /**
     * Creates the shared MediaSourceAdapter once, when it is still null; later instances reuse it.
     */
    public ViewPropertyCompat() {
        if (MediaSourceAdapter.sharedInstance == null) {
            MediaSourceAdapter.sharedInstance = new MediaSourceAdapter(18);
        }
    }

    public ViewPropertyCompat(int i) {}

    /**
     * Reads a short from the buffer in valueType at byte offset minSdkVersion + i; any i of
     * frameworkKey or more returns 0.
     */
    public int readShort(int i) {
        if (i < this.frameworkKey) {
            return ((ByteBuffer) this.valueType).getShort(this.minSdkVersion + i);
        }
        return 0;
    }

    public Object getValue(View view) {
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            return getFrameworkValue(view);
        }
        Object tag = view.getTag(this.resourceKey);
        // A tag of the wrong type, or a missing tag, gives null.
        if (((Class) this.valueType).isInstance(tag)) {
            return tag;
        }
        return null;
    }

    public void setValue(View view, Object obj) {
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            setFrameworkValue(view, obj);
        } else if (isValidValue(getValue(view), obj)) {
            // Reuses the wrapper inside a DelegateWrapperBridge, wraps any other delegate and
            // makes a new wrapper when there is none.
            View.AccessibilityDelegate delegate = Bw0.d(view);
            DelegateWrapper wrapper;
            if (delegate == null) {
                wrapper = null;

            } else if (delegate instanceof DelegateWrapperBridge) {
                wrapper = ((DelegateWrapperBridge) delegate).wrapper;
            } else {
                wrapper = new DelegateWrapper(delegate);
            }

            if (wrapper == null) {
                wrapper = new DelegateWrapper();
            }

            Bw0.o(view, wrapper);
            view.setTag(this.resourceKey, obj);
            Bw0.i(this.frameworkKey, view);
        }
    }
}
