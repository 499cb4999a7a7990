package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ui.activity.BaseFragmentActivity;

/**
 * Callback that carries the object it works for (target); kind picks the use. Kind 10 is the
 * editor's "remove watermark?" dialog: yes opens the premium screen, no goes on to the export
 * options.
 */
public final class TaggedCallback implements DialogClickListener3 {
    public final Object target;
    public final int kind;

    public TaggedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        if (kind != 10) {
            return;
        }
        EditorFragment editor = (EditorFragment) target;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (AppUtils.isContextValid(editor.activity12) && editor.isAdded()) {
                Intent intent = new Intent(editor.activity12, BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("come_from", "water_mark");
                intent.putExtra("bundle", bundle);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                editor.startActivity(intent);
            }
        } else {
            editor.showExportDialog();
        }
    }
}
