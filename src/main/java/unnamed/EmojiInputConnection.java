/*
 * Wraps an editor's input connection so that emoji-aware deletion runs before the normal delete,
 * and tells the input method about emoji support. The constructor writes two values into the
 * editor info's extras: the metadata version and a replace-all flag of false. It does this only
 * when an emoji-compat instance exists and has finished loading successfully. Both delete methods
 * first pass the view's editable text to the static span-deletion routine, and call the wrapped
 * connection only when that routine returns false.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView inputView;

    public final DispatchAdapter emojiDelegate;

    public EmojiInputConnection(
            final EditText view,
            final InputConnection inputConnection,
            final EditorInfo editorInfo) {

        // Passing false makes the wrapper immutable, so its target connection cannot be replaced
        // after construction.
        super(inputConnection, false);

        this.emojiDelegate = new DispatchAdapter(3);
        this.inputView = view;

        if (EmojiCompat.sInstance != null) {
            final EmojiCompat emojiCompat = EmojiCompat.get();
            int loadState = emojiCompat.getLoadState();
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editorInfo != null) {
                // A fresh EditorInfo may carry no extras, so a Bundle is created before either
                // value is written.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EmojiProcessingHelper helper = emojiCompat.mHelper;
                BaseBundle extras = editorInfo.extras;
                // metadata version is read from the flatbuffer table; 0 when the field is absent
                FlatTable metadataList = (EmojiMetadataList) helper.metadataRepo.metadataList;
                // The offset is relative to the table, so the table's position is added to it
                // before the absolute getInt on the buffer.
                int versionOffset = metadataList.offset(4);
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        versionOffset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(versionOffset + metadataList.position) : 0);
                BaseBundle replaceAllExtras = editorInfo.extras;
                replaceAllExtras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.inputView.getEditableText();
        this.emojiDelegate.getClass();
        // Short-circuit order matters: when the span-aware delete returns true, the wrapped
        // connection is not asked to delete again. The final argument is false here because the
        // lengths count chars, while the code-point variant below passes true.
        return DispatchAdapter.deleteSurroundingSpans(this, editableText, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.inputView.getEditableText();
        this.emojiDelegate.getClass();
        return DispatchAdapter.deleteSurroundingSpans(this, editableText, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
