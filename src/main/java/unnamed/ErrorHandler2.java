package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shared second target of the image loads whose result is handled by their own callback: the
 * loaded resource is only kept in the image cache, not shown here. The rating dialog also hands
 * it to the in-app review flow (kinds 8 to 10), where it logs how the flow ended. kind tells which
 * caller made it.
 */
public final class ErrorHandler2 extends SizeTarget implements OnCompleteListener, OnSuccessListener, OnFailureListener, PermissionRequestErrorListener {
    public final int kind;

    public ErrorHandler2(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void loadModel(Object resource, Filter2 transition) {
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        Log.i("RatingDialog", "launchReviewFlow: complete " + task.isSuccessful());
    }

    @Override
    public final void onSuccess(Object result) {
        Log.i("RatingDialog", "launchReviewFlow: success");
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.e("RatingDialog", "launchReviewFlow: failure " + e.getMessage());
    }

    /**
     * The image compressor's storage permission request (kind 2) failed; the error is logged.
     */
    @Override
    public final void onError(DexterError dexterError) {
        Log.e("ImageCompressDialog", "onError: dexter error: " + dexterError);
    }
}
