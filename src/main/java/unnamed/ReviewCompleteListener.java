/*
 * Stores the outcome of a Play review info request on a RatingDialog. A successful task leaves its
 * ReviewInfo in reviewInfoNew and a failed one sets it to null. Both branches do the same thing,
 * so the action code makes no difference to the result.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final int action;
    public final RatingDialog dialog;

    public ReviewCompleteListener(RatingDialog ratingDialog, int i) {
        this.action = i;
        this.dialog = ratingDialog;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.action) {
            case 0:
                RatingDialog ratingDialog = this.dialog;
                // getClass() here only makes a null dialog fail early; its result is unused.
                ratingDialog.getClass();
                if (task.isSuccessful()) {
                    ratingDialog.reviewInfoNew = (ReviewInfo) task.getResult();
                    return;
                } else {
                    ratingDialog.reviewInfoNew = null;
                    return;
                }
            default:
                RatingDialog otherDialog = this.dialog;
                otherDialog.getClass();
                if (task.isSuccessful()) {
                    otherDialog.reviewInfoNew = (ReviewInfo) task.getResult();
                    return;
                } else {
                    otherDialog.reviewInfoNew = null;
                    return;
                }
        }
    }
}
