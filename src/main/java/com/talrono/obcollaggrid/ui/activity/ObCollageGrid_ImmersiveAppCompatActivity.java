/*
 * An activity that keeps the system UI in immersive mode. It applies the visibility flags on
 * create and again on each resume. Gaining window focus posts a delayed message to its handler,
 * and losing focus cancels it.
 */
package com.talrono.obcollaggrid.ui.activity;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ImmersiveModeHandler;

public class ObCollageGrid_ImmersiveAppCompatActivity extends BaseActivity {

    public static final int hideUiMessage = 0;
    public ImmersiveModeHandler uiHandler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        uiHandler = new ImmersiveModeHandler(this);
        getWindow().getDecorView().setSystemUiVisibility(3332);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(3332);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            uiHandler.removeMessages(hideUiMessage);
            // Removing first keeps at most one pending message; the literal 0 is the same value as
            // hideUiMessage.
            uiHandler.sendEmptyMessageDelayed(0, 300);
            return;
        }
        uiHandler.removeMessages(0);
    }
}
