/*
 * Dispatches a posted result to the collage activity according to the listener's action. Action 1
 * goes to the primary handler and action 2 to the secondary handler. Action 3 first parses the
 * message into shared CollageState. Any other action does nothing.
 */
package com.telvivo.activity;

import unnamed.CollageState;
import unnamed.ResultParser;

public class ResultRunnable implements Runnable {
    public final CollageActivity$ResultListener listener;
    public final int code;
    public final String message;

    public ResultRunnable(CollageActivity$ResultListener kVar, int i, String str) {
        this.listener = kVar;
        this.code = i;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        String str = CollageActivity.TAG;
        int i = this.code;
        int i2 = this.listener.action;
        if (i2 == 1) {
            CollageActivity collageActivity = this.listener.activity;
            collageActivity.handlePrimaryResult(i);
        } else if (i2 == 2) {
            CollageActivity collageActivity2 = this.listener.activity;
            collageActivity2.handleSecondaryResult(i);
        } else if (i2 == 3) {
            // The parsed value is stored in static shared state before handleParsedResult is
            // called with the code.
            CollageState.parsedResult = ResultParser.parse(this.message);
            this.listener.activity.handleParsedResult(this.code);
        }
    }
}
