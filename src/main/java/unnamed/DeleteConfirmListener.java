package unnamed;

import android.content.DialogInterface;

/**
 * Answer of the "delete this image?" dialog in My Art: on Yes (kind 4) the image at position is
 * deleted; any other answer only closes the dialog.
 */
public final class DeleteConfirmListener implements DialogClickListener3 {
    public final int position;
    public final int kind;
    public final ItemEventAdapter adapter;

    public DeleteConfirmListener(int position, int kind, ItemEventAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onChoice(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (kind == 4 && which == DialogInterface.BUTTON_POSITIVE) {
            ((MyArtFragment) adapter.owner).deleteImage(position);
        }
    }
}
