package unnamed;

import android.content.Intent;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One class serves many unrelated callback interfaces; the kind number chosen at construction
 * decides how target and payload are cast, so a mismatched kind fails with a ClassCastException
 * when the callback runs.
 */
public final class CallbackDispatcher
        implements Continuation,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        DefaultTrackSelector.TrackInfo.Factory,
        OnCompleteListener,
        Response.ErrorListener,
        SynchronizationGuard.CriticalSection {

    /**
     * Selects the branch inside each callback method; it must match the types stored in target and
     * payload.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackDispatcher(int k, Object target, Object payload) {
        this.kind = k;
        this.target = target;
        this.payload = payload;
    }


    @Override
    public final void invoke(Object obj) {
        int k = this.kind;
        List list;
        // Each kind value selects which collector helper receives the listener; kinds 3 to 12
        // treat target as the event time and payload as the event value, and any kind not listed
        // falls through to the video size case.
        switch (k) {
            case 3:
                AudioAttributes attributes = (AudioAttributes) this.payload;
                AnalyticsListener listener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.z(eventTime, attributes, listener);
                return;
            case 4:
                PlaybackParameters p = (PlaybackParameters) this.payload;
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime1 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.Z(eventTime1, p, listener2);
                return;
            case 6:
                CueGroup cueGroup = (CueGroup) this.payload;
                AnalyticsListener listener3 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.c0(eventTime2, cueGroup, listener3);
                return;
            case 7:
                Player.Commands commands = (Player.Commands) this.payload;
                AnalyticsListener listener4 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime3 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.D(eventTime3, commands, listener4);
                return;
            case 8:
                TrackSelectionParameters params = (TrackSelectionParameters) this.payload;
                AnalyticsListener listener5 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime4 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.n(eventTime4, params, listener5);
                return;
            case 9:
                list = (List) this.payload;
                AnalyticsListener listener6 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime5 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.g0(eventTime5, list, listener6);
                return;
            case 10:
                Tracks tracks = (Tracks) this.payload;
                AnalyticsListener listener7 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime6 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.T(eventTime6, tracks, listener7);
                return;
            case 11:
                DeviceInfo info = (DeviceInfo) this.payload;
                AnalyticsListener listener8 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime7 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.F(eventTime7, info, listener8);
                return;
            case 12:
                Metadata metadata = (Metadata) this.payload;
                AnalyticsListener listener9 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime8 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.X(eventTime8, metadata, listener9);
                return;
            // Every unlisted kind ends up here, so a wrong kind gives a cast failure on VideoSize
            // instead of being ignored.
            default:
                VideoSize videoSize = (VideoSize) this.payload;
                AnalyticsListener listener10 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime9 = (AnalyticsListener.EventTime) this.target;
                DefaultAnalyticsCollector.M(eventTime9, videoSize, listener10);
                return;
        }
    }


    /**
     * This iteration-finished callback ignores kind and always expects the collector as target and
     * the player as payload.
     */
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) this.target;
        Player player = (Player) this.payload;
        AnalyticsListener listener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.W(defaultAnalyticsCollector, player, listener, flagSet);
    }


    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        int k = this.kind;
        List list;
        DefaultTrackSelector.Parameters parameters;
        // Kind 14 passes an int array as payload; every other kind passes a language string to the
        // other selector helper.
        switch (k) {
            case 14:
                parameters = (DefaultTrackSelector.Parameters) this.target;
                int[] support = (int[]) this.payload;
                list = DefaultTrackSelector.b(parameters, support, i, trackGroup, iArr);
                break;
            default:
                String language = (String) this.payload;
                parameters = (DefaultTrackSelector.Parameters) this.target;
                list = DefaultTrackSelector.e(parameters, language, i, trackGroup, iArr);
                break;
        }
        return list;
    }


    @Override
    public final Object execute() {
        Object result;
        int k = this.kind;
        switch (k) {
            case 18:
                Uploader uploader = (Uploader) this.target;
                Iterable iterable = (Iterable) this.payload;
                result = Uploader.e(uploader, iterable);
                break;
            default:
                Uploader uploader2 = (Uploader) this.target;
                Map map = (Map) this.payload;
                result = Uploader.h(uploader2, map);
                break;
        }
        return result;
    }


    @Override
    public final void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) this.target, (Intent) this.payload, task);
    }


    /**
     * Both flags are set before branching, so every error path begins with processing allowed and
     * marked finished; the branches for 400 and 413 then clear them again.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ObBgRemoverMainActivity mainActivity = (ObBgRemoverMainActivity) this.target;
        mainActivity.canStartProcessing = true;
        mainActivity.finishedProcessing = true;
        if (volleyError instanceof NoConnectionError) {
            mainActivity.showSnackbar(mainActivity.getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoInternetConnectionText));
            mainActivity.resetToInitialState();
        } else if (volleyError instanceof ApiError2) {
            ActivityCallback callback = mainActivity.callback;
            if (callback != null) {
                ErrorLogger.logEvent("ai_bg_remove_result_error", callback);
            }

            ApiError2 apiError = (ApiError2) volleyError;
            int code = apiError.getCode();
            // Passed as the option layout index on the 413 path.
            int i = 0;
            // A 400 needs a new guest login, a 401 stores a fresh token taken from the error
            // cause, a 413 retries after compressing the image held in payload, and any other code
            // shows the server message and resets.
            if (code != 400) {
                if (code != 401) {
                    if (code != 413) {
                        mainActivity.showSnackbar(apiError.getMessage());
                        mainActivity.resetToInitialState();
                    } else {
                        mainActivity.changeOptLayouts(i);
                        mainActivity.cancelPendingCallbacks();
                        mainActivity.finishedProcessing = false;
                        mainActivity.isOutputReady = false;
                        mainActivity.canStartProcessing = false;
                        String filePath = (String) this.payload;
                        mainActivity.compressImage(FileUtils2.toFile(filePath), FileUtils2.isPngFile(filePath), true);
                    }
                } else {
                    String errCause = apiError.getErrCause();
                    Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "Token Expired new Token: " + errCause);
                    // A null or empty cause leaves the stored title unchanged.
                    if (errCause != null && !errCause.isEmpty() && BgRemoverLauncher.getInstance() != null) {
                        BgRemoverLauncher.getInstance().title = errCause;
                    }
                }
            } else {
                mainActivity.canStartProcessing = false;
                mainActivity.requestGuestLogin();
            }
        } else {
            String errorMsg = ErrorLogger.getErrorMessage(volleyError);
            mainActivity.showSnackbar(errorMsg);
            mainActivity.resetToInitialState();
        }
    }


    @Override
    public final Object then(Task task) {
        Object result;
        int k = this.kind;
        ConfigFetchHandler handler;
        // Kinds 0 and 1 continue a config fetch using a Date or a Map payload; any other kind
        // expects a client target and a Task payload.
        switch (k) {
            case 0:
                handler = (ConfigFetchHandler) this.target;
                Date date = (Date) this.payload;
                result = ConfigFetchHandler.c(handler, date, task);
                break;
            case 1:
                handler = (ConfigFetchHandler) this.target;
                Map map = (Map) this.payload;
                result = ConfigFetchHandler.d(handler, map, task);
                break;
            default:
                ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) this.target;
                Task complete = (Task) this.payload;
                result = ConfigRealtimeHttpClient.a(client, complete, task);
                break;
        }
        return result;
    }
}
