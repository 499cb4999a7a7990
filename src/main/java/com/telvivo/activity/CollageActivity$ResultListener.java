/*
 * Receives the outcome of an action for a collage activity. It stores the activity and an action
 * code, and on a result it posts a ResultRunnable to a Handler on the calling thread's looper.
 * Start and failure callbacks do nothing.
 */
package com.telvivo.activity;

import android.os.Handler;

import unnamed.ActionResultHelper;

public class CollageActivity$ResultListener implements ActionResultHelper.Listener {

    public final CollageActivity activity;
    public final int action;

    public CollageActivity$ResultListener(CollageActivity cA, int i) {
        this.activity = cA;
        this.action = i;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(int i, String str) {
        (new Handler()).post(new ResultRunnable(this, i, str));
    }

    @Override
    public void onFailure(int i, String str, int i2) {
    }
}
