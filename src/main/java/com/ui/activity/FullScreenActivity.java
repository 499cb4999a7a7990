/*
 * Full-screen preview of image paths passed in the intent. A ViewPager2 inside a zoomable
 * PreviewZoomLayout shows one image per page, and a horizontal RecyclerView below shows the same
 * list with center snapping. Both adapters share the imagePaths list. onItemClick(int, String)
 * resets the zoom, moves the pager and smooth-scrolls the strip to the chosen position. The zoom
 * buttons use onTouch to start and stop a repeating ReleaseTask on the handler.
 */
package com.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.nra.productmarketingmaker.R;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.util.ArrayList;

import unnamed.ActivityHolder2;
import unnamed.Analytics;
import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.ApiEndpoints;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CenterSnapHelper;
import unnamed.ClickDispatcher2;
import unnamed.DispatchingGestureListener;
import unnamed.DividerDecoration;
import unnamed.ImageLoader2;
import unnamed.ItemClickListener;
import unnamed.LogTagFactory;
import unnamed.MultiTypeAdapter;
import unnamed.PageAdapter;
import unnamed.PageChangeCallback2;
import unnamed.PreviewSmoothScroller;
import unnamed.ReleaseTask;
import unnamed.ScreenUtils;
import unnamed.SessionManager;
import unnamed.SnapHelperBase;
import unnamed.ZoomChangeListener;

public class FullScreenActivity extends BaseActivity implements View.OnClickListener, ItemClickListener, View.OnTouchListener {
    public static String TAG = "FullScreenActivity";
    public ImageView closeButton, zoomInButton, zoomOutButton;
    public ViewPager2 imagePager;
    public RecyclerView previewRecycler;
    /**
     * Raw list assigned as items to both adapters, so the pager and the strip see the same
     * entries.
     */
    public final ArrayList imagePaths = new ArrayList<>();
    public MultiTypeAdapter imageAdapter;
    public PageAdapter previewAdapter;
    public PreviewZoomLayout zoomLayout;
    public float zoomScale = 1.0f;
    public LinearLayoutManager previewLayoutManager;
    public int orientation;
    public float defaultZoom = 0;
    public float touchDownX;
    public float touchDownY;
    public int touchSlop;
    public long lastTapTime = 0;
    /**
     * Defaults to 500, replaced by the zoom layout's own duration in onCreate.
     */
    public int zoomAnimationDuration = 500;

    /**
     * Id of the button that last received ACTION_DOWN in onTouch.
     */
    public int touchedViewId;
    public Handler handler;
    public FrameLayout bannerAdView;
    /**
     * Built with code 3; posted on ACTION_DOWN and removed with all handler messages on ACTION_UP
     * or ACTION_CANCEL.
     */
    public ReleaseTask zoomRepeatRunnable;
    public RelativeLayout rootView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_new);
        rootView = findViewById(R.id.rootView);
        imagePager = (ViewPager2) findViewById(R.id.imgPreviewViewpager);
        previewRecycler = (RecyclerView) findViewById(R.id.previewImgRecycler);
        closeButton = findViewById(R.id.btnClose);
        ViewConfiguration config = ViewConfiguration.get(FullScreenActivity.this);
        // Minimum movement, scaled for the device, before a touch counts as a drag.
        touchSlop = config.getScaledTouchSlop();
        zoomOutButton = findViewById(R.id.btnCanvasZoomOut);
        zoomInButton = findViewById(R.id.btnCanvasZoomIn);
        zoomLayout = findViewById(R.id.zoomCanvasLay);
        bannerAdView = findViewById(R.id.bannerAdView);
        handler = new Handler();
        zoomScale = ScreenUtils.getZoomScale(FullScreenActivity.this);
        defaultZoom = ScreenUtils.getDefaultZoom(FullScreenActivity.this);


        if (getIntent() != null) {
            // Defaults to 1 when the extra is missing; the banner condition below compares it with
            // ApiEndpoints.defaultVersion.
            orientation = (getIntent().getIntExtra("orientation", 1));

            // The path list is a top-level serializable extra, but it is only read when a "bundle"
            // extra is also present.
            if (getIntent().getBundleExtra("bundle") != null) {
                if (getIntent().getSerializableExtra("preview_img_path_list") != null)
                    imagePaths.addAll((ArrayList) getIntent().getSerializableExtra("preview_img_path_list"));
            }
        }

        if (!SessionManager.getInstanceG().isPurchasedAdFree() && orientation == ApiEndpoints.defaultVersion) {
            if (bannerAdView != null)
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, FullScreenActivity.this, true, AdPosition.TOP, null);
        }

        if (closeButton != null) {
            // Closing goes through ClickDispatcher2 with code 11; the activity's own onClick is
            // empty.
            closeButton.setOnClickListener(new ClickDispatcher2(FullScreenActivity.this, 11));
        }

        if (zoomInButton != null) {
            // Touch listeners rather than click listeners let a held button keep zooming.
            zoomInButton.setOnTouchListener(this);
        }

        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(this);
        }

        zoomRepeatRunnable = new ReleaseTask(FullScreenActivity.this, 3);

        // Alpha 255 marks an enabled button and 152 a dimmed one. Example: current zoom 4.0 with
        // max 4.0 dims zoom-in. Without a zoom layout, 1.0 and 4.0 are used.
        if (zoomInButton != null) {
            float cardZoom = zoomLayout != null ? zoomLayout.getCurrentZoom() : 1.0f;
            float maxZoom = zoomLayout != null ? zoomLayout.getMaxZoom() : 4.0f;
            int enableAlphaIn = (255);
            int disableAlphaIn = 152;
            if (cardZoom >= maxZoom) {
                zoomInButton.setImageAlpha(disableAlphaIn);
            } else {
                zoomInButton.setImageAlpha(enableAlphaIn);
            }
        }

        if (zoomOutButton != null) {
            int enableAlphaOut = (255);
            int disableAlphaOut = 152;
            float cardZoom = zoomLayout != null ? zoomLayout.getCurrentZoom() : 1.0f;
            // Zoom-out is dimmed at or below the minimum; without a zoom layout, current and
            // minimum are both 1.0, so it starts dimmed.
            if (cardZoom <= getMinZoomScale()) {
                zoomOutButton.setImageAlpha(disableAlphaOut);
            } else {
                zoomOutButton.setImageAlpha(enableAlphaOut);
            }
        }

        // A horizontal, non-reversed strip that snaps items to the center.
        previewLayoutManager = new LinearLayoutManager(FullScreenActivity.this, LinearLayoutManager.HORIZONTAL, false);
        previewRecycler.setLayoutManager(previewLayoutManager);
        SnapHelperBase snapHelper = new CenterSnapHelper(1);
        snapHelper.attachToRecyclerView(previewRecycler);
        previewRecycler.setOnFlingListener(snapHelper);
        previewRecycler.addItemDecoration(new DividerDecoration(this, 2));

        DispatchingGestureListener listener = new DispatchingGestureListener(FullScreenActivity.this, 2);

        if (zoomLayout != null) {
            zoomAnimationDuration = zoomLayout.getZoomAnimationDuration();
            // Touches on the zoom layout pass through an Analytics wrapper with code 12, which
            // holds the gesture listener.
            zoomLayout.setSetOnTouchLayout(new Analytics(FullScreenActivity.this, 12, listener, false));

            ZoomChangeListener zoomListener = new ZoomChangeListener(FullScreenActivity.this, 0);
            // The listener lists may be null, so they are created before the first add.
            if (zoomLayout.zoomChangeListeners == null) {
                zoomLayout.zoomChangeListeners = new ArrayList<>();
            }
            zoomLayout.zoomChangeListeners.add(zoomListener);
            if (zoomLayout != null) {
                ActivityHolder2 zoomEndListener = new ActivityHolder2(FullScreenActivity.this);
                if (zoomLayout.zoomEndListeners == null) {
                    zoomLayout.zoomEndListeners = new ArrayList<>();
                }
                zoomLayout.zoomEndListeners.add(zoomEndListener);
            }
        }


        if (imagePager != null) {
            ImageLoader2 imageLoader2 = new ImageLoader2(FullScreenActivity.this);
            // Fields are set directly; items points at imagePaths rather than at a copy.
            MultiTypeAdapter adapter = new MultiTypeAdapter(0);
            new ArrayList<>();
            adapter.context = FullScreenActivity.this;
            adapter.imageLoader = imageLoader2;
            adapter.items = imagePaths;
            if (AppUtils.isContextValid(FullScreenActivity.this)) {
                ScreenUtils.getZoomScale(FullScreenActivity.this);
            }
            SessionManager.getInstanceG().getPrefixUrl();
            imageAdapter = adapter;

            try {
                if (imagePager != null) {
                    imagePager.setAdapter(adapter);
                    // LogTagFactory acts as the page transformer; PageChangeCallback2 with code 3
                    // receives page changes.
                    ViewPager2.PageTransformer transformer = new LogTagFactory(FullScreenActivity.this);
                    imagePager.setPageTransformer(transformer);
                    imagePager.registerOnPageChangeCallback(new PageChangeCallback2(FullScreenActivity.this, 3));
                }
            } catch (Throwable e) {
                e.printStackTrace();

            }


        }

        if (previewRecycler != null) {

            RecyclerView recycler = previewRecycler;
            ImageLoader2 imageLoader2 = new ImageLoader2(FullScreenActivity.this);
            PageAdapter adapter = new PageAdapter();
            new ArrayList<>();
            // Scale starts at 1.0 and becomes the screen zoom scale when the context is valid.
            adapter.scale = 1.0f;
            adapter.activity = FullScreenActivity.this;
            adapter.imageLoader = imageLoader2;
            adapter.items = imagePaths;
            adapter.recyclerView = recycler;

            if (AppUtils.isContextValid(FullScreenActivity.this)) {
                adapter.scale = ScreenUtils.getZoomScale(FullScreenActivity.this);
            }
            SessionManager.getInstanceG().getPrefixUrl();

            previewAdapter = adapter;
            // The activity itself is passed to the adapter as its emptyView.
            adapter.emptyView = FullScreenActivity.this;
            previewRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onItemClick(int position, String name) {

        // Zoom returns to 1.0 before the page changes.
        if (zoomLayout != null) {
            zoomLayout.setScale(1.0f);
        }

        if (imagePager != null) {
            // Positions at or beyond the item count are ignored: with 3 images, position 3 does
            // nothing and position 2 moves to the last page. A negative position passes this
            // check, but smoothScrollToPosition returns early for it.
            if (imageAdapter != null && ((ArrayList) imageAdapter.items).size() > position) {
                imagePager.setCurrentItem(position);
                smoothScrollToPosition(position);
            }
        }
    }

    /**
     * The remaining ItemClickListener callbacks do nothing here.
     */
    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final void onItemClick(int position, Object selected) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public final void onItemClick(int position, Bundle bundle) {

    }


    @Override
    public final void onPause() {
        super.onPause();
        // Hides the banner once the user is ad-free; the same check runs in onResume.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (bannerAdView != null)
                bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (bannerAdView != null)
                bannerAdView.setVisibility(View.GONE);
        }
    }


    public final float getMinZoomScale() {
        // Falls back to 1.0 when there is no zoom layout.
        return zoomLayout != null ? zoomLayout.getMinZoom() : 1.0f;
    }


    /**
     * Returns the signed distance from a child's center to the layout's center; negative means the
     * child sits left of center. Example: start 100 and width 200 give childCenter 200; with
     * clipToPadding, left padding 20 and total space 600, center is 320, so the result is -120.
     * Without clipToPadding, the center is width / 2. Only left padding and width are used, so it
     * fits horizontal layouts.
     */
    public static int calculateCenterOffset(RecyclerView.LayoutManager lm,
                                            View targetView,
                                            OrientationHelper orientationHelper) {
        int childStart = orientationHelper.getDecoratedStart(targetView);
        int childCenter = orientationHelper.getDecoratedMeasurement(targetView) / 2 + childStart;
        boolean clipToPadding = lm.getClipToPadding();
        // Padding and width are read from the layout manager the helper was made for
        RecyclerView.LayoutManager helperLayoutManager = lm;
        int center;
        if (clipToPadding) {
            int start = helperLayoutManager.getPaddingLeft();
            center = orientationHelper.getTotalSpace() / 2 + start;
        } else {
            center = helperLayoutManager.getWidth() / 2;
        }
        return childCenter - center;
    }

    /**
     * Scrolls smoothly to the target position using the preview layout manager.
     */
    public final void smoothScrollToPosition(final int position) {
        if (previewLayoutManager == null) return;
        if (position < 0) return;
        if (previewRecycler == null) return;

        // Create a smooth scroller and attach
        RecyclerView.SmoothScroller smoothScroller = new PreviewSmoothScroller(
                FullScreenActivity.this,
                previewRecycler.getContext(),
                previewLayoutManager,
                2
        );
        smoothScroller.setTargetPosition(position);
        previewLayoutManager.startSmoothScroll(smoothScroller);
    }


    /**
     * Starts the repeating zoom task on ACTION_DOWN and stops it on ACTION_UP.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records which zoom button started the repeat.
                touchedViewId = v.getId();
                if (handler != null && zoomRepeatRunnable != null) {
                    // Clears every pending message on this handler, not only the zoom task, before
                    // restarting the repeat. ACTION_CANCEL stops the repeat the same way as
                    // ACTION_UP.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(zoomRepeatRunnable, 0L); // start immediately
                }
                // Returning true skips the view's own touch handling, so pressed state is set by
                // hand here.
                v.setPressed(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (handler != null)
                    handler.removeCallbacksAndMessages(null);
                v.setPressed(false);
                break;
        }

        // Because every event is consumed, click listeners on these buttons never fire.
        return true; // consume touches
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Drops all pending handler work, including a zoom repeat still in progress.
            handler.removeCallbacksAndMessages(null);
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }

        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }

        if (bannerAdView != null) {
            bannerAdView = null;
        }

        // TAG is static, so this leaves it null for later instances in the same process.
        if (TAG != null) {
            TAG = null;
        }

        if (orientation != 0) {
            orientation = 0;
        }
    }


}
