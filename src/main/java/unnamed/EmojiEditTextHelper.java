package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Helper that installs emoji support onto an {@link EditText} widget.
 */
public final class EmojiEditTextHelper {

    public final EditText editText;
    public final Wrapper emojiHelper;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
        emojiHelper = new Wrapper(editText);
    }

    /**
     * Wraps an implementation of {@link KeyListener} with {@link EmojiKeyListenerWrapper}. Does not wrap
     * {@link NumberKeyListener} or a listener that is already wrapped.
     *
     * @param keyListener the key listener to be wrapped
     * @return result of wrapping <code>keyListener</code>
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        // Number listeners and already wrapped listeners are returned as they are, so wrapping
        // happens at most once.
        if (!(keyListener instanceof NumberKeyListener)) {
            if (!(keyListener instanceof EmojiKeyListenerWrapper)) {
                // A null listener stays null instead of being wrapped.
                if (keyListener == null) {
                    keyListener = null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    keyListener = new EmojiKeyListenerWrapper(keyListener);
                }
            }
        }
        return keyListener;
    }

    /**
     * Initialize from XML attributes.
     */
    public final void initFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The XML attribute can only turn emoji support off; a missing value counts as enabled.
        final TypedArray a = editText.getContext().obtainStyledAttributes(
                attrs,
                StyleableIds.AppCompatTextView,
                defStyleAttr,
                0);

        boolean allowEmoji;
        try {
            final int key = StyleableIds.AppCompatTextView_emojiCompatEnabled;
            allowEmoji = a.hasValue(key)
                    ? a.getBoolean(key, true)
                    : true;
        } finally {
            // The TypedArray is recycled in finally so it is released even when reading it throws.
            a.recycle();
        }

        setEnabled(allowEmoji);
    }

    /**
     * Wraps an implementation of {@link InputConnection} with {@link EmojiInputConnectionWrapper},
     * unless it is null or already wrapped.
     *
     * @param inputConnection the input connection instance to be wrapped
     * @param outAttrs the editor info
     * @return result of wrapping <code>inputConnection</code>
     */
    public final EmojiInputConnectionWrapper wrapInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        Wrapper helper = this.emojiHelper;
        // A null connection gives null; an existing wrapper is returned again rather than wrapped
        // twice.
        if (inputConnection == null) {
            inputConnection = null;
        } else {
            ChildFontSelectListener listener = (ChildFontSelectListener) helper.value;
            if (!(inputConnection instanceof EmojiInputConnectionWrapper)) {
                inputConnection = new EmojiInputConnectionWrapper((EditText) listener.first, inputConnection, outAttrs);
            }
        }
        // The cast succeeds because every non-null result is a wrapper by this point.
        return (EmojiInputConnectionWrapper) inputConnection;
    }

    /**
     * Enables or disables processing the styled text. When the state changes, a pending
     * load callback is unregistered and, if enabled, the text is processed again.
     */
    public final void setEnabled(final boolean enabled) {
        // Does nothing when the state is unchanged, so repeated calls do no work.
        EmojiWatcher watcher = (EmojiWatcher) ((ChildFontSelectListener) emojiHelper.value).second;
        if (watcher.enabled != enabled) {
            // The pending load callback is removed from the loader under its write lock, so it
            // can't be changed while callbacks are being read or run.
            if (watcher.initCallback != null) {
                EmojiLoader loader = EmojiLoader.getInstance();
                LoadCallback callback = watcher.initCallback;
                Checks.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = loader.lock;
                lock.writeLock().lock();
                try {
                    loader.callbacks.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            // Once enabled, the current text is processed again using the loader's present load
            // state.
            if (enabled) {
                int loadState = EmojiLoader.getInstance().getLoadState();
                EmojiWatcher.processText(watcher.editText, loadState);
            }
        }
    }
}
