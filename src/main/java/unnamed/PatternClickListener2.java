/*
 * Handles clicks for a background adapter in one of two ways fixed at construction: the
 * two-argument constructor opens the portrait pattern catalog screen through the adapter's
 * presenter, and the one-argument constructor clears the adapter's current choice.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;

public final class PatternClickListener2 implements View.OnClickListener {
    public final int patternOption;
    public final BackgroundAdapter2 adapter;

    public PatternClickListener2(BackgroundAdapter2 adapter, int i) {
        // The int argument is not stored; this constructor always selects the catalog-opening
        // branch.
        this.patternOption = 0;
        this.adapter = adapter;
    }

    public PatternClickListener2(BackgroundAdapter2 adapter) {
        this.patternOption = 1;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        BackgroundAdapter2 backgroundAdapter2 = this.adapter;
        if (this.patternOption != 0) {
            ViewCallbackAdapter callbackAdapter = (ViewCallbackAdapter) backgroundAdapter2.holder;
            if (callbackAdapter != null) {
                // Clearing passes an empty input, sets selectedIndex to -1 so no row counts as
                // selected, and redraws every row; nothing happens without a holder.
                callbackAdapter.onInputChanged("");
                backgroundAdapter2.selectedIndex = -1;
                backgroundAdapter2.notifyDataSetChanged();
            }
            return;
        }
        // The holder's target is cast to BackgroundPresenter; its pickers are dismissed before the
        // catalog activity is started.
        BackgroundPresenter backgroundPresenter = (BackgroundPresenter) ((ViewCallbackAdapter) backgroundAdapter2.holder).target;
        PlayerListener playerListener = backgroundPresenter.callback;
        if (playerListener != null) {
            playerListener.onDismissPickers();
        }
        Intent intent = new Intent(backgroundPresenter.activity, BackgroundPatternActivityPortrait.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", ApiEndpoints.defaultVersion);
        intent.putExtra("bundle", bundle);
        // The catalog is started for a result with request code 2712, carrying the orientation
        // value inside a nested bundle under the key "bundle".
        backgroundPresenter.startActivityForResult(intent, 2712);
    }
}
