package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A collection of {@link TransformationWrapper} and {@link TextInputFilter} which can be enabled
 * or disabled as a group by the use of the {@link #setEnabled(boolean)} method.
 */
public final class TextTransformToggle extends SegmentPool {
    public final TextView textView;
    public boolean enabled;
    public final TextInputFilter filter;

    /**
     * Constructs and enabled instance.
     *
     * @param textView the text view to operate on
     */
    public TextTransformToggle(@NonNull TextView textView) {
        super(0);
        this.textView = textView;
        this.enabled = true;
        this.filter = new TextInputFilter(textView);
    }

    @Override
    public void updateTransformation(boolean transformAll) {
        // Rewrapping happens only when transformAll is true; false leaves the view untouched.
        if (transformAll) {
            TransformationMethod transformation = textView.getTransformationMethod();
            textView.setTransformationMethod(wrapTransformation(transformation));
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Enabled or disable the transformation method in this field.
     *
     * @param enabled true to set enabled, false for disabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The flag must be set first, because wrapTransformation and updateFilters both read it.
        this.enabled = enabled;

        TextView textView = this.textView;

        // Both the transformation and the filters are re-applied so the view follows the new state
        // at once.
        TransformationMethod method = textView.getTransformationMethod();
        TransformationMethod wrapped = wrapTransformation(method);
        textView.setTransformationMethod(wrapped);

        InputFilter[] filters = textView.getFilters();
        InputFilter[] updatedFilters = updateFilters(filters);
        textView.setFilters(updatedFilters);
    }

    /**
     * Wraps a transformation method, if necessary, to make sure it is enabled or disabled
     * depending on the state of this toggle. If the wrapping was unnecessary because the got
     * transformation was already in the correct state, returns the passed in transformation
     * as-is.
     */
    @Override
    public @Nullable TransformationMethod wrapTransformation(@Nullable TransformationMethod method) {
        if (enabled) {
            // If the transformation is already wrapped or it's a password
            // transformation, don't wrap. Otherwise do.
            TransformationMethod wrapped;
            // A null method is an instance of neither type, so it gets wrapped too.
            if (method instanceof TransformationWrapper
                    || method instanceof PasswordTransformationMethod) {
                wrapped = method;
            } else {
                wrapped = new TransformationWrapper(method);
            }
            return wrapped;
        } else {
            // Only one layer of wrapping is removed.
            if (method instanceof TransformationWrapper) {
                // The transformation is already wrapped, so unwrap it.
                TransformationWrapper transformer = (TransformationWrapper) method;
                return transformer.wrapped;
            } else {
                // The transformation is not wrapped, so just return it as is.
                return method;
            }
        }
    }

    /**
     * Wraps a list of filters, if necessary to make sure it is enabled or disabled depending on
     * the state of this toggle. If the filters are unchanged because the got filters were
     * already in the correct state, returns the passed in filters as-is.
     */
    @Override
    public @NonNull InputFilter[] updateFilters(@NonNull InputFilter[] got) {
        InputFilter[] updated = got;
        if (enabled) {
            // If it does not contain the transformation, add it, otherwise go unchanged.
            boolean containsSpannableListener = false;
            int gotLength = got.length;
            for (int i = 0; i < gotLength; i++) {
                // Match by identity: only this toggle's own filter counts, so a TextInputFilter
                // belonging to another instance does not stop this one from being appended.
                if (got[i] == filter) {
                    containsSpannableListener = true;
                    break;
                }
            }

            if (!containsSpannableListener) {
                // Then add the filter to the end.
                updated = new InputFilter[got.length + 1];
                System.arraycopy(got, 0, updated, 0, gotLength);
                updated[gotLength] = filter;
            }
        } else {
            // If it is disabled, remove every filter of this type.
            SparseArray<InputFilter> filtersToRemove = new SparseArray<>(1);
            int length = got.length;
            for (int i = 0; i < length; i++) {
                InputFilter current = got[i];
                // Unlike the enabled branch, this removes every TextInputFilter, not only this
                // toggle's. Example: [A, F, B] with F a TextInputFilter becomes [A, B], length 3 -
                // 1 = 2.
                if (current instanceof TextInputFilter) {
                    filtersToRemove.put(i, current);
                }
            }

            int removeSize = filtersToRemove.size();
            if (removeSize != 0) {
                updated = new InputFilter[got.length - removeSize];
                for (int i = 0, j = 0; i < length; i++) {
                    if (filtersToRemove.indexOfKey(i) < 0) {
                        updated[j++] = got[i];
                    }
                }
            }
        }
        // When nothing needed to change, this is got itself, not a copy.
        return updated;
    }

}
