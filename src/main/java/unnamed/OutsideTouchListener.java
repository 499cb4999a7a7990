/*
 * One adapter object serving many unrelated callback interfaces. The constructor stores a target
 * and a kind number; each callback casts target to the type it needs and, where several uses share
 * one method, switches on kind. The caller must pair the target type and kind with the interface
 * through which the object is handed over, because a mismatch only surfaces as a
 * ClassCastException when the callback fires. Several callbacks do nothing but throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

public final class OutsideTouchListener implements DialogChoiceListener, SuccessContinuation, Deferred.DeferredHandler, RequirementsWatcher.Listener, com.google.android.datatransport.Transformer, Continuation, CanvasCompat.CanvasOperation, DialogClickListener3, OnCompleteListener2, Marker4, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ViewCommand, SynchronizationGuard.CriticalSection, android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Read only by then(Task), execute, handle and run: 5 and 21 pick branches of then(Task), 22
     * to 24 of execute, 2 of handle and 9 of run, and any other value takes the default branch.
     */
    public final int kind;
    /**
     * Never null-checked; each method casts it to its own expected type.
     */
    public final Object target;

    public OutsideTouchListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public Task then(Object container) {
        // Used as a SuccessContinuation, so target must be a ConfigFetchHandler.FetchResponse and
        // container the ConfigContainer produced by the previous task.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) container);
    }

    /**
     * Used as a Continuation. The default branch releases the latch whether the task succeeded or
     * failed, so a thread waiting on it is released either way.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 5:
                // Passes the stored task and the completed task to FirebaseRemoteConfig.d and
                // returns its result unchanged.
                return FirebaseRemoteConfig.d((Task) this.target, task);
            case 21:
                // The coordinator's report-sent step: a sent report's file is deleted.
                if (task.isSuccessful()) {
                    ((com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId) task.getResult()).getReportFile().delete();
                    return Boolean.TRUE;
                }
                // A failed task yields FALSE and the report file stays on disk; getResult is not
                // called, so the failure's exception is not rethrown here.
                return Boolean.FALSE;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    /**
     * Only -2 and -1 act, the values of DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; any
     * other value does nothing. The dialog is cancelled only when one was passed.
     */
    @Override
    public void onChoice(DialogInterface dialogInterface, int i) {
        EditorFragment editorFragment = (EditorFragment) this.target;
        if (i != -2) {
            if (i == -1) {
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                Bundle bundle = new Bundle();
                // The sign-up screen opens only while activity12 passes AppUtils.isContextValid;
                // otherwise the positive choice just closes the dialog.
                if (AppUtils.isContextValid(editorFragment.activity12)) {
                    Intent intent = new Intent(editorFragment.activity12, BaseFragmentActivity.class);
                    bundle.putString("come_from", "water_mark");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    // The origin tag travels inside a nested Bundle under "bundle", not as a
                    // top-level extra.
                    intent.putExtra("bundle", bundle);
                    editorFragment.startActivity(intent);
                    return;
                }
                return;
            }
            return;
        }
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
        editorFragment.showExportDialog();
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object event) {
        // The logger's own encode step: the event as its JSON text.
        return com.google.firebase.sessions.SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode((SessionEvent) event).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public void onOutsideTouch() {
        ((DrawingEditorFragment) this.target).dismissColorPicker();
    }

    /**
     * Stores the color picked at position i: it records the opaque color on the fragment and on
     * its selected swatch, reconciles the preset selection with the rebuilt color list, then
     * rewrites the hex and RGB inputs.
     */
    public void applyColor(int i, int colorInt) {
        ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.target;
        GradientColorItem gradientColorItem = colorPickerFragment.selectedItem;
        if (gradientColorItem != null) {
            gradientColorItem.blackAndWhitePosition = i;
        }
        // Rebuilding from the channels drops alpha, because Color.rgb always sets it to 0xFF; for
        // example 0x80FF0000 becomes 0xFFFF0000, and the red, green and blue fields then read 255,
        // 0 and 0.
        int rgb = Color.rgb(Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt));
        colorPickerFragment.hexString = ErrorLogger.toHexColor(Integer.toHexString(rgb));
        colorPickerFragment.redValue = Color.red(rgb);
        colorPickerFragment.greenValue = Color.green(rgb);
        colorPickerFragment.blueValue = Color.blue(rgb);
        GradientColorItem selectedItem = colorPickerFragment.selectedItem;
        if (selectedItem != null) {
            selectedItem.color = rgb;
            View view = selectedItem.colorImageView;
            int cornerRadius = colorPickerFragment.cornerRadius;
            // RoundRectShape takes eight radii, an x and y pair per corner, so repeating
            // cornerRadius rounds all four corners equally; each call replaces previewDrawable
            // with a new drawable.
            float radius = cornerRadius;
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            colorPickerFragment.previewDrawable = shapeDrawable;
            shapeDrawable.getPaint().setColor(rgb);
            view.setBackground(colorPickerFragment.previewDrawable);
        }
        colorPickerFragment.colorList = colorPickerFragment.buildColorList();
        ColorGradientPreset gradientColorPreset;
        GradientColorAdapter gradientColorAdapter;
        // A selected preset whose colors no longer equal the rebuilt list is deselected in both
        // the adapter and the fragment; otherwise, including when nothing was selected, the
        // adapter is asked for a preset matching the new colors.
        if (colorPickerFragment.selectedPosition != -1 && (gradientColorPreset = colorPickerFragment.selectedPreset) != null && !Arrays.equals(gradientColorPreset.getColorList(), colorPickerFragment.colorList) && (gradientColorAdapter = colorPickerFragment.gradientAdapter) != null) {
            int selectedPosition = colorPickerFragment.selectedPosition;
            GradientViewHolder gradientViewHolder = (GradientViewHolder) gradientColorAdapter.recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            gradientColorAdapter.selectedPosition = -1;
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // only a visible row gets its icon and border reset; the adapter's selectedPosition is
            // cleared either way.
            if (gradientViewHolder != null) {
                gradientViewHolder.selectIcon.setVisibility(View.GONE);
                gradientViewHolder.selectCard.setBackgroundResource(DrawableResources3.ob_color_picker_selectborder_transperant);
            }
            colorPickerFragment.selectedPreset = null;
            colorPickerFragment.selectedPosition = -1;
        } else {
            int selectByColors = colorPickerFragment.gradientAdapter.selectByColors(colorPickerFragment.colorList);
            // A negative index means no preset matches and the current selection is kept; a match
            // is applied only when presets is non-empty.
            if (selectByColors >= 0) {
                ArrayList arrayList = colorPickerFragment.presets;
                if (arrayList != null && arrayList.size() > 0) {
                    colorPickerFragment.selectedPreset = colorPickerFragment.presets.get(selectByColors);
                    colorPickerFragment.selectedPosition = selectByColors;
                    colorPickerFragment.gradientAdapter.notifyDataSetChanged();
                }
            }
        }
        // The flag stays false while the preview and every input field are rewritten, and returns
        // to true only after the last write, so anything reading it during these updates sees
        // false.
        colorPickerFragment.suppressListeners = false;
        colorPickerFragment.updatePreview();
        String hexString = colorPickerFragment.hexString;
        // A null hexString gives an empty label; otherwise every '#' is removed and the result
        // trimmed before formatting.
        String replace = (hexString != null ? hexString.replace("#", "") : "").trim();
        TextView textView = colorPickerFragment.hexInput;
        if (textView != null) {
            textView.setText(ErrorLogger.toHexLabel(replace));
        }
        if (colorPickerFragment.redInput != null && colorPickerFragment.blueInput != null && colorPickerFragment.greenInput != null) {
            colorPickerFragment.redInput.setText(String.valueOf(colorPickerFragment.redValue));
            colorPickerFragment.greenInput.setText(String.valueOf(colorPickerFragment.greenValue));
            colorPickerFragment.blueInput.setText(String.valueOf(colorPickerFragment.blueValue));
        }
        EditText editText = colorPickerFragment.hexInput;
        if (editText != null) {
            editText.setSelection(editText.getText().length());
        }
        colorPickerFragment.suppressListeners = true;
    }

    /**
     * Each call creates an unseeded java.util.Random, so track choices differ between runs and
     * between selections.
     */
    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, new java.util.Random());
    }

    /**
     * Wraps the stored ExtractorsFactory; playerId is ignored, so every player gets an equivalent
     * extractor.
     */
    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new com.google.android.exoplayer2.source.BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    /**
     * Runs as a critical section whose return value the guard hands back: kinds 22 and 23 return
     * the store call's result, and the default returns null after scheduling.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 22:
                return ((EventStore) this.target).cleanUp();
            case 23:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 24:
                // The uploader's step runs on its private stores, which the library keeps to itself.
                throw new UnsupportedOperationException("Uploader runs this step itself");
            default:
                // The initializer's public entry schedules the active contexts.
                ((WorkInitializer) this.target).ensureContextsScheduled();
                return null;
        }
    }

    /**
     * Runs once the deferred provider is available; the default registers target as the
     * rollouts-state subscriber for the "firebase" namespace on the instance the provider returns.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        switch (this.kind) {
            case 2:
                // The proxy keeps the native component in a private field that only it sets.
                throw new UnsupportedOperationException("the native component proxy sets this itself");
            default:
                ((com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", (CrashlyticsRemoteConfigListener) this.target);
                return;
        }
    }

    // The helper's display listener type is private to the library, which updates its own state.
    public void onDefaultDisplayChanged(Display display) {
        throw new UnsupportedOperationException("VideoFrameReleaseHelper handles display changes itself");
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener
    public void onProgress(long j, long j2, long j3) {
        // The downloader reports progress to its own private listener.
        throw new UnsupportedOperationException("ProgressiveDownloader reports its progress itself");
    }

    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        // The manager keeps its requirement state private and watches the requirements itself.
        throw new UnsupportedOperationException("DownloadManager watches its requirements itself");
    }

    /**
     * Mirrors the accessibility state: with touch exploration on, the search bar becomes focusable
     * in touch mode, and turning it off clears that.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        ((SearchBar) this.target).setFocusableInTouchMode(enabled);
    }

    /**
     * Returns performClick's result; view and arguments are not used.
     */
    @Override
    public boolean perform(View view, ViewCommandArguments arguments) {
        // A click on the handle expands or collapses its sheet.
        return ((BottomSheetDragHandleView) this.target).performClick();
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        switch (this.kind) {
            case 9:
                // The layout's own super.draw, which only the layout can call.
                throw new UnsupportedOperationException("MaskableFrameLayout draws itself");
            default:
                // The view's own super.dispatchDraw, which only the view can call.
                throw new UnsupportedOperationException("NavigationView draws itself");
        }
    }

    // The seeker's converter type is protected in the library.
    public long timeUsToTargetTime(long timeUs) {
        // Converts a time in microseconds to a FLAC sample number using the stream metadata held
        // in target.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
