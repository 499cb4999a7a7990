/*
 * Pairs an owner object with an index and serves as either a view action command or a track
 * selection dialog callback. The owner must match the interface in use, because perform casts it
 * to SideSheetBehavior and onTracksSelected casts it to Player. Both forward to a static a
 * together with the index.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Map;

public final class TrackSelectionCallback implements ViewActionCommand, TrackSelectionDialogBuilder.DialogCallback {

    public final Object owner;
    public final int index;

    public TrackSelectionCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public boolean perform(View view, ActionArguments state) {
        return SideSheetBehavior.a((SideSheetBehavior) this.owner, view, this.index);
    }

    @Override
    public void onTracksSelected(boolean disableRenderer, Map overrides) {
        TrackSelectionDialogBuilder.a((Player) this.owner, this.index, disableRenderer, overrides);
    }
}
