package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the system document picker for a fragment; the picked files come back to the fragment's
 * onActivityResult under requestCode, which hands them on with this picker's limit and callback.
 */
public final class FilePicker {
    public final Fragment fragment;
    public final int requestCode;
    public String mimeType = "*/*";
    public ListenerAdapter callback;
    public int limit = 1;

    public FilePicker(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }

    public void openPicker() throws ConfigException {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
