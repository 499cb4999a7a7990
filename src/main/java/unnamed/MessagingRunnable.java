/*
 * Runnable that forwards a FirebaseMessaging instance and a TaskCompletionSource to one of three
 * static FirebaseMessaging methods. The type fixed at construction picks which method runs.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingRunnable implements Runnable {
    public final int type;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource completionSource;

    public MessagingRunnable(FirebaseMessaging messaging, TaskCompletionSource completionSource, int type) {
        this.type = type;
        this.messaging = messaging;
        this.completionSource = completionSource;
    }
    @Override
    public final void run() {
        // Type 0 and type 1 each have their own target; every other value, including negatives,
        // goes to the default branch.
        switch (this.type) {
            case 0:
                FirebaseMessaging.o(messaging, completionSource);
                return;
            case 1:
                FirebaseMessaging.e(messaging, completionSource);
                return;
            default:
                FirebaseMessaging.f(messaging, completionSource);
                return;
        }
    }
}
