/*
 * Bottom-sheet dialog that plays a looping tutorial video, with a title and note picked by type.
 * onCreateView looks up the views. onViewCreated then attaches listeners, sets the texts, builds
 * videoUrl from AssetUtils.videoBucketName and a fixed file name, and calls playVideo, so type
 * must be set before the view is created. Playback runs through the shared PlayerHolder.instance,
 * which playVideo resets before building a new ExoPlayer and which onDestroy resets again. The
 * retry button replays the stored URL, and the cancel button dismisses the sheet.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nra.productmarketingmaker.R;

public class InfoDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach and cleared in both onDestroy and onDetach.
     */
    public Context context;

    /**
     * Passed to setStyle as the style value, together with the sheet theme.
     */
    public static final int STYLE_NONE = 0;

    /**
     * Empty until onViewCreated fills it for types 1 to 4, and null after onDestroy or onDetach.
     * Both retry and playVideo skip loading media when it is null or empty.
     */
    public String videoUrl = "";
    /**
     * A value outside 1 to 4 matches no case, so videoUrl stays empty and playVideo builds a
     * player with no media item.
     */
    public int type = 3; // 1= Link 2= Background remove, 3= Resize, 4= Auto resize


    public ImageView cancelButton;
    public StyledPlayerView playerView;

    public ProgressBar progressBar;
    public LinearLayout retryButton;

    public TextView titleView, subtitleView;


    public InfoDialogFragment() {
    }


    @Override
    public final void onClick(View view) {

        // Dispatches on the clicked view id; only the cancel and retry buttons register this
        // listener.
        switch (view.getId()) {
            case R.id.btnCancel:
                try {
                    // Dismisses only while the fragment is added. Allowing state loss lets the
                    // dismissal go through even after state has been saved, and any exception is
                    // only printed.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnReTry:
                // Retry shows the progress bar again and hides the retry button, then rebuilds the
                // player for the same URL. With a null or empty URL only the visibility changes.
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
                if (retryButton != null)
                    retryButton.setVisibility(View.GONE);
                if (videoUrl != null && !videoUrl.isEmpty())
                    playVideo(videoUrl);
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate so the theme is in place before the dialog is created.
        setStyle(STYLE_NONE, R.style.BottomSheetDialog1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.context != null) {
            this.context = null;
        }
        this.videoUrl = null;

        // The shared holder is created if needed, so reset() can run even when playVideo never
        // did. The AdManager singleton, if present, then has its timer cancelled and its callbacks
        // removed.
        if (PlayerHolder.instance == null) {
            PlayerHolder.instance = new PlayerHolder();
        }

        PlayerHolder.instance.reset();

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
            AdManager.getInstance().removeCallbacks();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Drops the view references of the destroyed hierarchy; the cancel button also loses this
        // fragment as its click listener.
        if (this.playerView != null) {
            this.playerView = null;
        }

        if (this.progressBar != null) {
            this.progressBar = null;
        }

        if (this.retryButton != null) {
            this.retryButton = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.context != null) {
            this.context = null;
        }

        this.videoUrl = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here and configured in onViewCreated, which runs afterwards with the
        // same root view.
        View view = inflater.inflate(R.layout.dialog_hylink_user_guide, container, false);

        cancelButton = view.findViewById(R.id.btnCancel);
        playerView = view.findViewById(R.id.playerView);
        progressBar = view.findViewById(R.id.progressBar);
        retryButton = view.findViewById(R.id.btnReTry);

        titleView = view.findViewById(R.id.txt_video_type_title);
        subtitleView = view.findViewById(R.id.txt_video_type_sub_text);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers a global layout listener built from this fragment and the root view. A
        // KeyListener2 is also set on the dialog when one exists.
        LayoutListener initListener = new LayoutListener(this, view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(initListener);

        if (getDialog() != null) {
            KeyListener2 listener = new KeyListener2(this, 2);
            getDialog().setOnKeyListener(listener);
        }


        // The progress bar starts out visible, and the retry path shows it again before replaying.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        if (cancelButton != null)
            cancelButton.setOnClickListener(this);

        if (retryButton != null)
            retryButton.setOnClickListener(this);

        // Each case sets the two texts and builds the URL by passing a fresh StringBuilder,
        // AssetUtils.videoBucketName and a fixed file name to StringUtils.appendPath. If either
        // text view is missing, nothing here runs and videoUrl keeps its previous value.
        if (titleView != null && subtitleView != null) {
            switch (type) {
                case 1:
                    titleView.setText(getString(R.string.link));
                    subtitleView.setText(getString(R.string.link_note));

                    String fileName = "Android_How_To_Add_Link_Ad_Maker_NRA.mp4";

                    StringBuilder builder = new StringBuilder();

                    fileName = StringUtils.appendPath(builder, AssetUtils.videoBucketName, fileName);

                    videoUrl = fileName;
                    break;

                case 2:
                    titleView.setText(getString(R.string.remove_background));
                    subtitleView.setText(getString(R.string.remove_background_note));

                    String fileName1 = "How_To_Remove_Bg_Ad_Maker_NRA.mp4";

                    StringBuilder builder1 = new StringBuilder();

                    fileName1 = StringUtils.appendPath(builder1, AssetUtils.videoBucketName, fileName1);

                    videoUrl = fileName1;
                    break;

                case 3:
                    titleView.setText(getString(R.string.resize));
                    subtitleView.setText(getString(R.string.resize_note));
                    String fileName2 = "Android_How_To_Resize_Template_Ad_Maker_NRA.mp4";

                    StringBuilder builder2 = new StringBuilder();

                    fileName2 = StringUtils.appendPath(builder2, AssetUtils.videoBucketName, fileName2);

                    videoUrl = fileName2;
                    break;

                case 4:
                    titleView.setText(getString(R.string.mydesign_auto_resize));
                    subtitleView.setText(getString(R.string.auto_resize_note));

                    String fileName3 = "Android_How_To_Multiple_Resize_Template_Ad_Maker_NRA.mp4";

                    StringBuilder builder3 = new StringBuilder();

                    fileName3 = StringUtils.appendPath(builder3, AssetUtils.videoBucketName, fileName3);

                    videoUrl = fileName3;
                    break;
            }
        }

        // Runs even when no case matched; playVideo then still builds a player but loads no media
        // for an empty URL.
        playVideo(videoUrl);
    }

    /**
     * Rebuilds the shared player on every call. It resets the holder, binds this dialog's player
     * view, and builds an ExoPlayer with adaptive track selection, decoder fallback and a caching
     * media source. It then loads the URL if there is one and routes video to the view's surface.
     * holder.context must already be non-null, since getApplicationContext is called on it.
     */
    public final void playVideo(String videoUrl1) {
        if (PlayerHolder.instance == null) {
            PlayerHolder.instance = new PlayerHolder();
        }
        PlayerHolder holder = PlayerHolder.instance;
        StyledPlayerView view = this.playerView;
        holder.reset();
        holder.playerView = view;
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(holder.context, trackSelectionFactory);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(holder.context.getApplicationContext())
                .setEnableDecoderFallback(true);
        // The new player is stored in holder.player and also kept in a local for binding to the
        // view.
        ExoPlayer player = holder.player = new ExoPlayer.Builder(holder.context, renderersFactory).setTrackSelector(trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new CachingDataSourceFactory(holder.context))).build();
        StyledPlayerView holderView = holder.playerView;
        // The view is null if this runs after onDestroyView; the player is then built without a
        // view, and no surface is read from one.
        if (holderView != null) {
            holderView.setPlayer(player);
            holder.playerView.setUseController(false);
            holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // The surface is taken from the view so it can be attached to the player further
            // below.
            holder.surfaceView = holder.playerView.getVideoSurfaceView();
        }
        holder.owner = this;
        // Media is loaded only for a non-empty URL; otherwise the player stays without items.
        if (holder.player != null && videoUrl1 != null && videoUrl1.length() > 0) {
            MediaItem item = MediaItem.fromUri(videoUrl1);
            if (holder.player.getMediaItemCount() > 0) {
                holder.player.clearMediaItems();
            }
            holder.player.setMediaItem(item);
            // The player loops the single item, starts playing as soon as it is ready, and seeks
            // to position 0 of item 0. The holder is registered as a listener before prepare, so
            // it is in place when loading starts.
            holder.player.setRepeatMode(Player.REPEAT_MODE_ALL);
            holder.player.setPlayWhenReady(true);
            holder.player.setVolume(1.0F);
            holder.player.seekTo(0, 0L);
            holder.player.addListener(holder);
            holder.player.prepare();
        }
        // setVideoSurfaceView only takes a SurfaceView. The view's surface may be another type,
        // such as a TextureView, and then nothing is attached here.
        View surface = holder.surfaceView;
        if (surface != null) {
            Player currentPlayer = holder.player;
            if (currentPlayer != null && surface instanceof SurfaceView) {
                currentPlayer.setVideoSurfaceView((SurfaceView) surface);
            }
        }
    }
}
