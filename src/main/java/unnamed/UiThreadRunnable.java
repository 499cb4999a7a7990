/*
 * When run, checks owner.activity with ActivityDialogController.isActivityValid and checks that
 * the activity is neither destroyed nor finishing. If all checks pass, it queues
 * DispatchRunnable(this, 6) through runOnUiThread, which runs it at once when already on the UI
 * thread; otherwise nothing happens.
 */
package unnamed;

public final class UiThreadRunnable implements Runnable {

    public final Dismisser dismisser;
    public final boolean flag;
    public final BillingRequestType callback;

    public final ActivityDialogController owner;

    public UiThreadRunnable(ActivityDialogController owner, boolean flag, BillingRequestType callback, Dismisser dismisser) {
        this.owner = owner;
        this.flag = flag;
        this.callback = callback;
        this.dismisser = dismisser;
    }


    @Override
    public final void run() {
        if (ActivityDialogController.isActivityValid(this.owner.activity) && !this.owner.activity.isDestroyed() && !this.owner.activity.isFinishing()) {
            this.owner.activity.runOnUiThread(new DispatchRunnable(this, 6));
        }
    }
}
