package unnamed;

/** Receives the text entered in EditTextDialogFragment; isUpdate tells an edit from a new text. */
public interface ImageSelectListener {
    void onTextSubmitted(String text, boolean isUpdate);
}
