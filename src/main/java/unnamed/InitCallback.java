/*
 * A task that, on execute, calls EmojiMetadataControl.applyEmojiFilter with 1 on a weakly held
 * EditText, which is null once it has been collected.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class InitCallback extends Task2 {
    public final WeakReference editTextRef;

    public InitCallback(EditText editText) {
        this.editTextRef = new WeakReference(editText);
    }

    @Override
    public final void execute() {
        EmojiMetadataControl.applyEmojiFilter((EditText) this.editTextRef.get(), 1);
    }
}
