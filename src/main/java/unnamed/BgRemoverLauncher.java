/*
 * Keeps shared state for the background-remover feature in one lazily created instance and runs
 * three UI actions from it. getInstance builds that instance on first use and fills its defaults:
 * empty strings, pendingRequest of -1, internal storage, and the tutorial image addresses.
 * showFeedBackSheet builds a feedback bottom sheet from either an Activity or a Fragment,
 * preferring the Activity, and wires its close and submit buttons. openLibrary starts
 * ObBgRemoverMainActivity for a result. prepareVideo releases any player held by the shared
 * PlayerManager, then builds a new looping ExoPlayer and binds it to the given view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class BgRemoverLauncher {
    /**
     * Public and non-final, so other code can replace or clear it; getInstance rebuilds it with
     * defaults whenever it is null.
     */
    public static BgRemoverLauncher instance;
    public BottomSheetDialog mainSheet, feedbackSheet, exitSheet;
    public View rootView;
    public String title, subtitle;
    public Context context;
    public FeedbackSheetHelper feedbackHelper;
    public ActivityCallback prefs;
    /**
     * Starts at -1 and is put back to -1 by openLibrary after each launch attempt.
     */
    public int pendingRequest;
    public boolean isLoaded, isShown, isDismissed;
    public StorageLocation storageType;
    public String tag;
    public int mode;
    public String label;
    public String surfaceFirstUrl;
    public String surfaceSecondUrl;
    public String backgroundFirstUrl;
    public String backgroundSecondUrl;
    public String lightingFirstUrl;
    public String lightingSecondUrl;
    public String takeCareFirstUrl;
    public String takeCareSecondUrl;
    public String flashUrl;

    public boolean isReady;
    /** Whether the how-to-use tutorial is offered; the application turns it off. */
    public boolean tutorialEnabled;

    public String tempName;
    public String tempPath;

    /**
     * Fields are filled only when the instance is created, either on the first call or after
     * instance has been set to null. Later calls return the same object untouched, so values set
     * by callers persist between uses.
     */
    public static BgRemoverLauncher getInstance() {
        if (instance == null) {
            instance = new BgRemoverLauncher();
            instance.mainSheet = null;
            instance.feedbackSheet = null;
            instance.exitSheet = null;
            instance.rootView = null;
            instance.title = "";
            instance.subtitle = "";
            instance.tag = "";
            instance.pendingRequest = -1;
            instance.isLoaded = false;
            instance.isShown = false;
            instance.isDismissed = false;
            instance.storageType = StorageLocation.INTERNAL;
            instance.mode = 0;
            instance.label = "";
            // Tutorial images come in first/second pairs per topic, plus one flash image; they are
            // plain public fields, so callers can override them.
            instance.surfaceFirstUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_surface_first.webp";
            instance.surfaceSecondUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_surface_second.webp";
            instance.backgroundFirstUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_background_first.webp";
            instance.backgroundSecondUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_background_second.webp";
            instance.lightingFirstUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_lighting_first.webp";
            instance.lightingSecondUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_lighting_second.webp";
            instance.takeCareFirstUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_take_care_first.webp";
            instance.takeCareSecondUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_take_care_second.webp";
            instance.flashUrl = "https://static.example/app_static_resource/how_to_use_bg_remover/bg_remover_flash.webp";

            instance.isReady = false;

            instance.tempName = "";
            instance.tempPath = "";
        }
        return instance;
    }

    /**
     * Picks the host in this order: a non-null activity wins, the fragment is used only if it is
     * attached to an activity, and with neither it logs and shows nothing. The key listener gets 0
     * in the activity branch and 1 in the fragment branch.
     */
    public final void showFeedBackSheet(Activity activity, Fragment fragment) {
        Log.i("kO", "showFeedBackSheet");
        // Stays null when there is no host or inflation throws, which makes the showing block
        // below skip.
        View feedbackSheetView = null;
        try {
            if (activity != null) {
                feedbackSheet = new BottomSheetDialog(activity, StyleIds.ObBgRemoverAppBottomSheetDialogTheme);
                feedbackSheetView = activity.getLayoutInflater().inflate(LayoutIds.ob_bg_remover_bottom_sheet_feedback, null);
                feedbackSheet.setContentView(feedbackSheetView);
                if (feedbackSheet != null) {
                    feedbackSheet.setOnKeyListener(new CancelOnBackKeyListener(this, 0));
                }
            } else if (fragment != null && fragment.getActivity() != null) {
                feedbackSheet = new BottomSheetDialog(fragment.getActivity(), StyleIds.ObBgRemoverAppBottomSheetDialogTheme);
                feedbackSheetView = fragment.getLayoutInflater().inflate(LayoutIds.ob_bg_remover_bottom_sheet_feedback, null);
                feedbackSheet.setContentView(feedbackSheetView);
                if (feedbackSheet != null) {
                    feedbackSheet.setOnKeyListener(new CancelOnBackKeyListener(this, 1));
                }
            } else {
                Log.i("kO", "you must call from() first");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (feedbackSheetView != null && feedbackSheet != null) {
            ImageView closeButton = feedbackSheetView.findViewById(ViewIds2.btnCloseFeedBackSheet);
            EditText feedbackInput = feedbackSheetView.findViewById(ViewIds2.editTextFeedBackSheet);
            LinearLayout submitButton = feedbackSheetView.findViewById(ViewIds2.btnSubmitFeedBackSheet);
            // Expanded, not draggable, not cancelable and not closed by outside touches, so
            // swipes, taps outside and default back handling don't dismiss it; closing is left to
            // the listeners attached here.
            feedbackSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            feedbackSheet.getBehavior().setDraggable(false);
            feedbackSheet.setCancelable(false);
            feedbackSheet.setCanceledOnTouchOutside(false);
            feedbackSheet.show();
            // Buttons get listeners only once the dialog reports that it is showing.
            if (feedbackSheet.isShowing()) {
                if (closeButton != null) {
                    closeButton.setOnClickListener(new CloseClickListener(this, 4));
                }
                if (submitButton != null) {
                    // The submit listener receives the input field and both possible hosts, so it
                    // can work with whichever one built the sheet.
                    submitButton.setOnClickListener(new SheetSubmitListener(this, feedbackInput, activity, fragment, 4));
                }
            }
        }
    }

    /**
     * Does nothing unless CollageGridPrefs.getInstance() returns non-null. When started from a
     * fragment, Android delivers the result to that fragment's onActivityResult rather than the
     * activity's. Either receiver must match request code 2699.
     */
    public static void openLibrary(Activity activity, Fragment fragment) {
        if (CollageGridPrefs.getInstance() != null) {
            Log.i("kO", "openLibrary");
            try {
                Intent intent = new Intent();
                if (activity != null) {
                    intent.setClass(activity, ObBgRemoverMainActivity.class);
                    activity.startActivityForResult(intent, 2699);
                } else if (fragment != null && fragment.getActivity() != null) {
                    intent.setClass(fragment.getActivity(), ObBgRemoverMainActivity.class);
                    fragment.startActivityForResult(intent, 2699);
                } else {
                    Log.i("kO", "you must call from() first");
                }
                // Reset even when no host was available and nothing was launched.
                if (getInstance() != null) {
                    getInstance().pendingRequest = -1;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * The eraser's refined cut-out (refine edges) becomes the output; the remover screen that
     * opened the eraser (feedbackHelper) shows it again.
     */
    public final void resultFromEraser(String path) {
        // tag is updated even when feedbackHelper is null; in that case nothing is reloaded.
        tag = path;
        if (feedbackHelper != null) {
            ((ObBgRemoverMainActivity) feedbackHelper).reloadOutputImage();
        }
    }

    /**
     * Runs only with a non-empty url, a player view and an error view; progressBar and shimmerView
     * may be null because they only go into the ImageLoader2. The track selector, renderers and
     * player all take PlayerManager's context field.
     */
    public final void prepareVideo(String url, StyledPlayerView playerView, ProgressBar progressBar, RelativeLayout errorView, LinearLayout shimmerView) {
        Log.i("kO", "prepareVideo:videoPath " + url);
        if (url != null && !url.isEmpty() && playerView != null && errorView != null) {
            // The PlayerManager is created on demand and shared across calls, so each call
            // replaces the previous call's player and view.
            if (PlayerManager.instance == null) {
                PlayerManager.instance = new PlayerManager();
            }
            PlayerManager pm = PlayerManager.instance;
            ImageLoader2 loader = new ImageLoader2(this, progressBar, shimmerView, errorView);
            try {
                // The old player is stopped and released before a new one is built, so two players
                // never exist at once. Teardown errors are printed, and the new view is assigned
                // anyway.
                if (pm.player != null) {
                    pm.player.stop();
                    pm.player.release();
                    pm.player = null;
                }
                if (pm.playerView != null) {
                    pm.playerView = null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            pm.playerView = playerView;
            AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(pm.context, factory);
            // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
            // initialise.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(pm.context.getApplicationContext()).setEnableDecoderFallback(true);
            pm.player = new ExoPlayer.Builder(pm.context, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(new CachingDataSourceFactory(pm.context)))
                    .build();
            if (pm.playerView != null) {
                pm.playerView.setPlayer(pm.player);
                // No on-screen controls, and RESIZE_MODE_FILL stretches the video to the view's
                // bounds, ignoring its aspect ratio.
                pm.playerView.setUseController(false);
                pm.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                pm.container = pm.playerView.getVideoSurfaceView();
            }
            // The loader holds the progress, shimmer and error views, and is stored on the
            // manager, which is registered below as the player's listener.
            pm.loader = loader;
            if (pm.player != null && url.length() > 0) {
                Log.i("oO", "prepareVideo: videoPath : " + url);
                MediaItem mediaItem = MediaItem.fromUri(url);
                // Clearing first leaves exactly one item. REPEAT_MODE_ALL loops it without end,
                // and playWhenReady starts playback as soon as prepare finishes.
                if (pm.player.getMediaItemCount() > 0) {
                    pm.player.clearMediaItems();
                }
                pm.player.setMediaItem(mediaItem);
                pm.player.setRepeatMode(Player.REPEAT_MODE_ALL);
                pm.player.setPlayWhenReady(true);
                pm.player.setVolume(1.0f);
                pm.player.seekTo(0, 0L);
                pm.player.addListener(pm);
                pm.player.prepare();
            }
            // Binds the surface explicitly only when the view's video surface is a SurfaceView;
            // other surface types rely on setPlayer above.
            if (pm.container != null && pm.player != null && (pm.container instanceof SurfaceView)) {
                pm.player.setVideoSurfaceView((SurfaceView) pm.container);
            }
        }
    }
}
