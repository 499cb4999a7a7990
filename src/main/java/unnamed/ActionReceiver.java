package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that GridSpanLookup.register registers for its filter; each broadcast is handed to the
 * lookup's onReceive.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final GridSpanLookup owner;
    public final int kind;

    public ActionReceiver(GridSpanLookup owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.onReceive();
    }
}
