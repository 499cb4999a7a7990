package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps another {@link TransformationMethod} and, once {@link EmojiCompat} has loaded, processes the sequence returned by
 * {@link #getTransformation(CharSequence, View)} with it.
 */
public final class TransformationWrapper implements TransformationMethod {
    public final TransformationMethod wrapped;

    /**
     * Creates a wrapper around the given transformation method, which may be null.
     */
    public TransformationWrapper(TransformationMethod wrapped) {
        super();
        this.wrapped = wrapped;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, final View view) {

        // Layout previews get the text unchanged, with neither the wrapped method nor EmojiCompat
        // applied.
        if (view.isInEditMode()) {
            return source;
        }

        TransformationMethod wrapped = this.wrapped;
        CharSequence transformation = source;
        if (wrapped != null) {
            transformation = wrapped.getTransformation(source, view);
        }
        // If the wrapped method returns null, or EmojiCompat has not finished loading, the wrapped
        // result is returned without emoji processing. Otherwise the whole sequence is processed.
        if (transformation != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat compat = EmojiCompat.get();
            transformation = compat.process(transformation, 0, transformation.length());
        }
        return transformation;
    }

    @Override
    public void onFocusChanged(final View view, final CharSequence sourceText, final boolean b, final int n, final Rect rect) {
        TransformationMethod wrapped = this.wrapped;
        if(wrapped!=null) {
            wrapped.onFocusChanged(view, sourceText, b, n, rect);
        }
    }
}
