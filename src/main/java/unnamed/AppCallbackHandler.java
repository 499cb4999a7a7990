/*
 * One class implements many callback interfaces: downloader start and progress, Dexter permission
 * errors, Play Tasks success, failure and completion, profile-installer diagnostics and results, a
 * Glide request-manager factory and a digest factory. The int kind fixed at construction picks the
 * branch in several of these methods. Most of the callbacks only write to the log. Two static
 * helpers attach a connection allocation to a pooled connection, or move it from one pooled
 * connection to another.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;

import java.lang.ref.Reference;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;

public final class AppCallbackHandler implements StartListener,
        PermissionRequestErrorListener, PageAppendListener,
        OnFailureListener, OnSuccessListener, OnCompleteListener,
        DiagnosticsListener,
        RequestManagerFactory,
        PoolFactory, ValueHandler {


    /**
     * Chooses the branch in onFailure, onDiagnostic, onResult, onProgress and onError. The value
     * 23 turns off diagnostic and result logging.
     */
    public final int kind;

    public static AppCallbackHandler instance;

    public AppCallbackHandler(int kind) {
        this.kind = kind;
    }

    // Moves the allocation onto another eligible multiplexed connection and returns the released socket.
    public static Socket deduplicate(ConnectionCache registry, TargetAddress address, ConnectionAllocation allocation) {
        // Connections are scanned in deque order. The first one that is eligible for the address
        // with no route, is multiplexed and is not the allocation's current connection is used. If
        // none matches, the method returns null and nothing moves.
        for (PooledConnection connection : (ArrayDeque<PooledConnection>) registry.connections) {
            if (!connection.isEligible(address, null) || connection.multiplexedConnection == null
                    || connection == allocation.currentConnection()) {
                continue;
            }
            // Precondition: the allocation must have no codec, and its connection must hold
            // exactly one allocation reference. Otherwise an IllegalStateException is thrown.
            if (allocation.codec != null || allocation.connection.allocations.size() != 1) {
                throw new IllegalStateException();
            }
            // The same reference object is carried over to the new connection rather than a new
            // one being built, as acquire does.
            Reference onlyAllocation = (Reference) allocation.connection.allocations.get(0);
            // The socket this returns is the method's result, and the caller gets it once the move
            // is done.
            Socket socket = allocation.deallocate(true, false, false);
            allocation.connection = connection;
            connection.allocations.add(onlyAllocation);
            return socket;
        }
        return null;
    }

    // Attaches the allocation to the first eligible pooled connection.
    public static void acquire(ConnectionCache registry, TargetAddress address, ConnectionAllocation allocation,
            ConnectionRoute route) {
        // Only the first connection that is eligible for both the address and the route is used,
        // and the loop stops after it. When no connection is eligible, the allocation stays
        // unattached.
        for (PooledConnection connection : (ArrayDeque<PooledConnection>) registry.connections) {
            if (!connection.isEligible(address, route)) {
                continue;
            }
            // Precondition: the allocation must not already be attached to a connection.
            if (allocation.connection != null) {
                throw new IllegalStateException();
            }
            allocation.connection = connection;
            allocation.reportedAcquired = true;
            // The connection records a new AllocationReference wrapping the allocation and its
            // callTrace.
            connection.allocations.add(new AllocationReference(allocation, allocation.callTrace));
            break;
        }
    }

    @Override
    public void onComplete(Task task) {
        int state = RatingDialog.NO_FLAG;
        Log.i("VX", "onComplete: Review Completed, Thank You!");
    }

    @Override
    public void onStartOrResume() {
        AppUtils.logVerbose(FontSearchFragment.TAG, " PRDownloader onStartOrResume");
    }

    @Override
    public void onSuccess(Object o) {
        // The cast means the task result must be Void or null; any other object throws
        // ClassCastException.
        Void v = (Void) o;
        int state = RatingDialog.NO_FLAG;
        Log.i("VX", "onSuccess: Thanks for the feedback!");
    }

    @Override
    public void onFailure(Exception exc) {
        // Both branches log the same message, so kind does not change the output here.
        switch (kind) {

            case 7: {
                int state = RatingDialog.NO_FLAG;
                Log.i("VX", "onFailure: Error Review Dialog :- " + exc.getMessage());
                break;
            }
            default: {
                int state = RatingDialog.NO_FLAG;
                Log.i("VX", "onFailure: Error Review Dialog :- " + exc.getMessage());
                break;
            }
        }
    }

    public void updateKey(byte[] keyBytes, Object value, MessageDigest digest) {
    }

    @Override
    public LockHolder createFrameManager(com.bumptech.glide.Glide glide, RequestLifecycle lifecycle, RequestTreeNode node, Context context) {
        // Builds a new LockHolder from the given Glide, lifecycle, tree node and context on every
        // call.
        return new LockHolder(glide, lifecycle, node, context);
    }

    @Override
    public void onDiagnostic() {
        // Kind 23 logs nothing; every other kind logs the compressed-profile diagnostic at debug
        // level.
        switch (kind) {
            case 23:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;

        }
    }

    /**
     * Maps result codes 1 to 8, 10 and 11 to their names. A code with no case, such as 9, logs an
     * empty name.
     */
    public void onResult(int i, Object obj) {

        switch (kind) {
            case 23:

                break;

            default:
                String resultName = "";
                switch (i) {
                    case 1:
                        resultName = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        resultName = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        resultName = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        resultName = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        resultName = "RESULT_PARSE_EXCEPTION";
                        break;

                    case 10:
                        resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6, 7 and 8 go to the error log with obj cast to Throwable; all other codes
                // are logged at debug level. For example, i = 7 logs RESULT_IO_EXCEPTION along
                // with obj's stack trace.
                if (i != 6 && i != 7 && i != 8) {
                    Log.d("ProfileInstaller", resultName);
                    return;
                }
                Log.e("ProfileInstaller", resultName, (Throwable) obj);
                break;
        }
    }

    @Override
    public Object createList() {
        try {
            // Each call returns a new hasher built on a SHA-256 digest. A NoSuchAlgorithmException
            // is wrapped in a RuntimeException, so the interface method needs no checked throws
            // clause.
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onProgress(DownloadProgress downloadProgress) {
        // Kind 5 logs the progress under the mockup list tag. Kind 12 and all other kinds only
        // call the trace helper.
        switch (kind) {
            case 5:
                int listState = ObMockListActivity.DEFAULT_PAGE_STATE;
                Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", " PRDownloader onProgress " + downloadProgress);
                break;
            case 12: {
                String landscapeName = ObStockImgPreviewLandscapeActivity.activityClassName;

                ActivityUtils2.trace();
                break;
            }
            default:
                String portraitName = ObStockImgPreviewPortraitActivity.className;

                ActivityUtils2.trace();
                break;
        }
    }

    private final void onMessage(int i, Object obj) {
    }

    @Override
    public void onError(DexterError dexterError) {
        // Kind 6 logs under the mockup main tag, kind 1 logs through BorderSettings and kind 4
        // logs at info level under "CW". Kinds 2, 3 and any others do nothing.
        switch (kind) {
            case 6:
                int mainState = ObMockMainActivity.initialState;
                Log.e("com.talrono.obmockup.ui.activity.ObMockMainActivity", "onError: dexter error: " + dexterError);
                return;

            case 1:
                int pickerState = ObIconsPickerIconsActivity.initialState;

                BorderSettings.log("ObIconsPickerIconsActivity", "onError: Error ");
                return;
            case 4:
                Log.println(Log.INFO, "CW", "onError: Error ");
                return;
            case 2:
            case 3:

            default:
        }
    }

    private final void onPermissionError(DexterError dexterError) {
    }

    private final void onCancel(DexterError dexterError) {
    }

    private final void onRetry(DexterError dexterError) {
    }

    private final void onDismissed(DexterError dexterError) {
    }

    private final void onGranted(DexterError dexterError) {
    }

    private final void onRationale(DexterError dexterError) {
    }

    private final void onDenied(DexterError dexterError) {
    }

    private final void onIdle() {
    }

    private final void onTimeout(DexterError dexterError) {
    }
}
