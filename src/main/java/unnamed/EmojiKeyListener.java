/*
 * Wraps another KeyListener so that backward and forward delete first go through EmojiCompat,
 * which can delete a whole emoji sequence at once. When EmojiCompat handles the key, one-shot meta
 * state is cleared and the delegate is skipped. Every other key, and every key-up, other-key and
 * meta-clear call, goes straight to the delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiKeyListener implements KeyListener {

    /**
     * Receives every call that EmojiCompat does not consume.
     */
    public final KeyListener delegate;
    public final DispatchAdapter metaState;

    public EmojiKeyListener(KeyListener delegate) {
        DispatchAdapter metaState = new DispatchAdapter(4);

        this.delegate = delegate;
        this.metaState = metaState;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode,
                             KeyEvent event) {
        boolean result;

        int keyCode1 = keyCode;

        // 67 and 112 are KeyEvent.KEYCODE_DEL and KEYCODE_FORWARD_DEL; EmojiCompat deletes backward for
        // the first and forward for the second.
        switch (keyCode1) {
            case 67: {
                result = EmojiCompat.handleOnKeyDown(content, keyCode1, event);
                break;
            }
            case 112: {
                result = EmojiCompat.handleOnKeyDown(content, keyCode1, event);
                break;
            }
            default: {
                result = false;
            }
        }
        // Clears one-shot meta states, such as a single shift press, the way a key listener does
        // after a handled key. Without this, they would carry over to the next key.
        if (result) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
        }
        // The delegate sees a delete only when EmojiCompat left it alone, so one key press never
        // deletes twice.
        if (!result) {
            KeyListener delegate = this.delegate;
            result = delegate.onKeyDown(view, content, keyCode1, event);
        }
        return result;
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode,
                           KeyEvent event) {
        // Key-up is always forwarded, even when the matching key-down was handled by EmojiCompat.
        KeyListener delegate = this.delegate;
        return delegate.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public boolean onKeyOther(View view, Editable content,
                              KeyEvent event) {
        KeyListener delegate = this.delegate;
        return delegate.onKeyOther(view, content, event);
    }
}
