/*
 * One callback object serves several libraries: player analytics events, a Volley error listener,
 * Task completion and continuation, a track-info factory and a transport critical section. The
 * kind code chooses the branch inside each method that has more than one. target and payload are
 * the receiver and the argument that branch casts and uses. invoke forwards player events to an
 * AnalyticsListener, then chains Remote Config fetch steps, and onErrorResponse drives the
 * background-remover activity's recovery from a failed request.
 */
package unnamed;

import android.content.Intent;
import android.util.SparseArray;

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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class CallbackDispatcher
        implements Continuation,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        OnCompleteListener,
        Response.ErrorListener,
        SynchronizationGuard.CriticalSection {

    /**
     * Codes: invoke uses 3, 4 and 6 to 12, with any other code treated as a video-size change.
     * create uses 14 or other. execute uses 18 or other. then uses 0, 1 or other. A kind that does
     * not match the stored object types fails with ClassCastException.
     */
    public final int kind;
    /**
     * The receiver of the chosen branch: an event time, analytics collector, track selector
     * parameters, uploader, intent service, activity, config fetch handler or realtime client.
     */
    public final Object target;
    /**
     * The argument passed to or used by the chosen branch, such as event data, a player, an
     * intent, a file path, a Date, a Map or a Task.
     */
    public final Object payload;

    public CallbackDispatcher(int k, Object target, Object payload) {
        this.kind = k;
        this.target = target;
        this.payload = payload;
    }


    @Override
    public final void invoke(Object obj) {
        // obj is the listener being notified, and target supplies the event time. For example,
        // kind 4 calls onPlaybackParametersChanged(eventTime, payload) with a PlaybackParameters
        // payload.
        int k = this.kind;
        List list;
        switch (k) {
            case 3:
                AudioAttributes attributes = (AudioAttributes) this.payload;
                AnalyticsListener listener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                listener.onAudioAttributesChanged(eventTime, attributes);
                return;
            case 4:
                PlaybackParameters p = (PlaybackParameters) this.payload;
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime1 = (AnalyticsListener.EventTime) this.target;
                listener2.onPlaybackParametersChanged(eventTime1, p);
                return;
            case 6:
                CueGroup cueGroup = (CueGroup) this.payload;
                AnalyticsListener listener3 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) this.target;
                listener3.onCues(eventTime2, cueGroup);
                return;
            case 7:
                Player.Commands commands = (Player.Commands) this.payload;
                AnalyticsListener listener4 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime3 = (AnalyticsListener.EventTime) this.target;
                listener4.onAvailableCommandsChanged(eventTime3, commands);
                return;
            case 8:
                TrackSelectionParameters params = (TrackSelectionParameters) this.payload;
                AnalyticsListener listener5 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime4 = (AnalyticsListener.EventTime) this.target;
                listener5.onTrackSelectionParametersChanged(eventTime4, params);
                return;
            case 9:
                // Kind 9 carries a plain List of cues and uses the list overload of onCues, while
                // kind 6 passes a CueGroup.
                list = (List) this.payload;
                AnalyticsListener listener6 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime5 = (AnalyticsListener.EventTime) this.target;
                listener6.onCues(eventTime5, list);
                return;
            case 10:
                Tracks tracks = (Tracks) this.payload;
                AnalyticsListener listener7 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime6 = (AnalyticsListener.EventTime) this.target;
                listener7.onTracksChanged(eventTime6, tracks);
                return;
            case 11:
                DeviceInfo info = (DeviceInfo) this.payload;
                AnalyticsListener listener8 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime7 = (AnalyticsListener.EventTime) this.target;
                listener8.onDeviceInfoChanged(eventTime7, info);
                return;
            case 12:
                Metadata metadata = (Metadata) this.payload;
                AnalyticsListener listener9 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime8 = (AnalyticsListener.EventTime) this.target;
                listener9.onMetadata(eventTime8, metadata);
                return;
            default:
                // Any kind without its own case ends up here, so its payload must be a VideoSize.
                VideoSize videoSize = (VideoSize) this.payload;
                AnalyticsListener listener10 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime9 = (AnalyticsListener.EventTime) this.target;
                listener10.onVideoSizeChanged(eventTime9, videoSize);
                return;
        }
    }


    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // Runs once a batch of listener events has been delivered. target is the collector and
        // payload is the player whose flagged events are reported together through onEvents.
        DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) this.target;
        Player player = (Player) this.payload;
        AnalyticsListener listener = (AnalyticsListener) obj;
        // The collector keeps the event times of the flagged events private; its sendEvent fills
        // them, and the listener reads them through the events.
        try {
            // The private field is looked up by name. If the library renames or removes it, the
            // failure surfaces as IllegalStateException instead of a checked exception.
            Field eventTimes = DefaultAnalyticsCollector.class.getDeclaredField("eventTimes");
            eventTimes.setAccessible(true);
            listener.onEvents(player, new AnalyticsListener.Events(flagSet, (SparseArray) eventTimes.get(defaultAnalyticsCollector)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * The track selector's per-track info types are private to the library, so outside it a
     * track group yields no entries.
     */
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Both branches return a new empty list. The casts still run, so a wrong target or payload
        // type throws before the list is made. The arguments i, trackGroup and iArr are not read.
        int k = this.kind;
        List list;
        DefaultTrackSelector.Parameters parameters;
        switch (k) {
            case 14:
                parameters = (DefaultTrackSelector.Parameters) this.target;
                int[] support = (int[]) this.payload;
                list = new java.util.ArrayList();
                break;
            default:
                String language = (String) this.payload;
                parameters = (DefaultTrackSelector.Parameters) this.target;
                list = new java.util.ArrayList();
                break;
        }
        return list;
    }


    @Override
    public final Object execute() {
        Object result;
        int k = this.kind;
        // Both steps write to the uploader's event and health stores, which the library keeps
        // private; outside it the step has nothing to write to and yields no result.
        switch (k) {
            case 18:
                // Kind 18 expects an Iterable payload and any other kind a Map. The casts are the
                // only checks, and null is returned either way.
                Uploader uploader = (Uploader) this.target;
                Iterable iterable = (Iterable) this.payload;
                result = null;
                break;
            default:
                Uploader uploader2 = (Uploader) this.target;
                Map map = (Map) this.payload;
                result = null;
                break;
        }
        return result;
    }


    @Override
    public final void onComplete(Task task) {
        // The intent's work is done. The service's own finishing step, which the library keeps
        // private, releases the intent's wake lock and stops the service only once no other
        // intent is still running, with the last start id.
        try {
            // target must be an EnhancedIntentService and payload the Intent that was being
            // handled. A failed reflective lookup or call becomes IllegalStateException.
            Method finishTask = EnhancedIntentService.class.getDeclaredMethod("finishTask", Intent.class);
            finishTask.setAccessible(true);
            finishTask.invoke(this.target, this.payload);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }


    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Every error first sets canStartProcessing and finishedProcessing to true. The branch
        // below then picks the recovery: no connection, an API error with a status code, or any
        // other error.
        ObBgRemoverMainActivity mainActivity = (ObBgRemoverMainActivity) this.target;
        mainActivity.canStartProcessing = true;
        mainActivity.finishedProcessing = true;
        if (volleyError instanceof NoConnectionError) {
            // No connection: shows the no-internet message and returns the screen to its initial
            // state.
            mainActivity.showSnackbar(mainActivity.getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoInternetConnectionText));
            mainActivity.resetToInitialState();
        } else if (volleyError instanceof ApiError2) {
            ActivityCallback callback = mainActivity.callback;
            // The result-error event is logged only when the activity has a callback attached.
            if (callback != null) {
                ErrorLogger.logEvent("ai_bg_remove_result_error", callback);
            }

            ApiError2 apiError = (ApiError2) volleyError;
            int code = apiError.getCode();
            int i = 0;
            // Status 400 asks for a guest login. Status 401 stores a new token and does not reset
            // the screen. Status 413 shrinks the image and retries. Any other code shows the
            // server message and resets the screen.
            if (code != 400) {
                if (code != 401) {
                    if (code != 413) {
                        mainActivity.showSnackbar(apiError.getMessage());
                        mainActivity.resetToInitialState();
                    } else {
                        // i is always 0 at this point.
                        mainActivity.changeOptLayouts(i);
                        mainActivity.cancelPendingCallbacks();
                        // Clears the flags set at the top and marks the output as not ready, so
                        // the activity treats the compression and retry as work still in progress.
                        mainActivity.finishedProcessing = false;
                        mainActivity.isOutputReady = false;
                        mainActivity.canStartProcessing = false;
                        String filePath = (String) this.payload;
                        // payload holds the path of the image that was sent. Whether it is a PNG
                        // is taken from that path before compressing.
                        mainActivity.compressImage(FileUtils2.toFile(filePath), FileUtils2.isPngFile(filePath), true);
                    }
                } else {
                    String errCause = apiError.getErrCause();
                    Logger.debug("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "Token Expired new Token: " + errCause);
                    // The token is replaced only when the error cause is non-empty and a launcher
                    // instance exists. Otherwise the old title stays.
                    if (errCause != null && !errCause.isEmpty() && BgRemoverLauncher.getInstance() != null) {
                        BgRemoverLauncher.getInstance().title = errCause;
                    }
                }
            } else {
                // Undoes the flag set at the top, so processing cannot start until the guest login
                // completes.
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
        // Kind 0 hands the handler a Date, kind 1 hands it a Map, and any other kind hands the
        // realtime client a second Task. Each returns what the static helper returns for the
        // finished task.
        int k = this.kind;
        ConfigFetchHandler handler;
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
