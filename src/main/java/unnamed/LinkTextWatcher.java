package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Watches the link box of a link sheet: kind 0 LinkOptionFragment2, 1 LinkOptionFragment,
 * 2 LinkOptionSheet. The apply button shows while there is text, or while the sticker already has
 * a link (the stored value), so an emptied box can still remove it; the clear button while there
 * is text. Typing clears an earlier "invalid link" error. The preview (txtLink), which a tap opens,
 * shows the link being typed, composed by the sheets' refreshLinkText rule.
 */
public final class LinkTextWatcher implements TextWatcher {
    public final Object owner;
    // The link the sticker had when the sheet opened; empty for none.
    public final String storedLink;
    public final int kind;

    public LinkTextWatcher(Object owner, String storedLink, int kind) {
        this.owner = owner;
        this.storedLink = storedLink;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasText = editable != null && editable.toString().trim().length() > 0;
        EditText input;
        Button applyButton;
        ImageView clearButton;
        TextView preview;
        StickerLink link;
        switch (kind) {
            case 0:
                input = ((LinkOptionFragment2) owner).linkInput;
                applyButton = ((LinkOptionFragment2) owner).applyButton;
                clearButton = ((LinkOptionFragment2) owner).clearButton;
                preview = ((LinkOptionFragment2) owner).previewText;
                link = ((LinkOptionFragment2) owner).selectedLink;
                break;
            case 1:
                input = ((LinkOptionFragment) owner).linkInput;
                applyButton = ((LinkOptionFragment) owner).applyButton;
                clearButton = ((LinkOptionFragment) owner).clearButton;
                preview = ((LinkOptionFragment) owner).linkText;
                link = ((LinkOptionFragment) owner).selectedLink;
                break;
            default: {
                LinkOptionSheet sheet = (LinkOptionSheet) owner;
                input = sheet.inputLink;
                applyButton = sheet.btnApplyLink;
                clearButton = sheet.btnClear;
                preview = sheet.txtLink;
                link = sheet.selectedLink;
                break;
            }
        }
        if (clearButton != null) {
            clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
        if (preview != null && link != null && editable != null) {
            String typed = editable.toString().trim();
            String prefix = link.getLinkPrefix();
            if (typed.startsWith("https://") || typed.startsWith("http://")) {
                preview.setText(typed);
            } else {
                preview.setText((prefix == null || prefix.isEmpty() ? EditorDefaults.URL_PREFIX : prefix) + typed);
            }
        }
        if (input != null && hasText) {
            input.setError(null);
        }
        if (applyButton != null) {
            boolean show = hasText || (storedLink != null && !storedLink.isEmpty());
            applyButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
