/*
 * Shows one image full screen, with zoom buttons, a close button and, in portrait mode, a banner
 * ad. onCreate reads the image source and orientation from the launching intent and fixes the
 * screen orientation. It starts the image load, sets the zoom buttons' transparency and wires the
 * touch and zoom listeners. Touching a zoom button posts pressRunnable on the shared handler.
 * Lifting the finger or cancelling the touch clears that handler's queue. onDestroy removes the
 * pending task and drops the view and loader references.
 */
package com.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nra.productmarketingmaker.R;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.util.ArrayList;

import unnamed.TouchHandler;
import unnamed.ImageLoader2;
import unnamed.AppUtils;
import unnamed.ImageLoadCallback3;
import unnamed.LoadPriority;
import unnamed.ReleaseTask;
import unnamed.ErrorHandler2;
import unnamed.SessionManager;
import unnamed.ChildFontSelectListener;
import unnamed.ZoomChangeListener;
import unnamed.AdPosition;
import unnamed.AdManager;
import unnamed.AppFileUtils;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher2;
import unnamed.DispatchingGestureListener;

public class FullScreenToolsActivity extends BaseActivity implements View.OnTouchListener {
    public String imageUrl;
    public ProgressBar progressBar;
    public static String TAG = "FullScreenToolsActivity";

    public ImageLoader2 imageLoader;
    public int orientation;
    public ImageView closeButton,finalImageView,tempImageView;
    public RelativeLayout rootView;

    public ImageView zoomInImage, zoomOutImage;
    public PreviewZoomLayout zoomLayout;
    /**
     * Keeps 500 only when zoomLayout is missing; otherwise onCreate replaces it with the layout's
     * own duration.
     */
    public int zoomAnimationDuration = 500;

    /**
     * Holds the id of the view where the latest ACTION_DOWN landed, so later code can tell which
     * zoom button is held.
     */
    public int pressedViewId;
    /**
     * Created in onCreate, posted by onTouch, and removed and nulled in onDestroy; onTouch skips
     * posting once it is null.
     */
    public ReleaseTask pressRunnable;
    public Handler handler;

    public FrameLayout bannerAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_screen_image);
        rootView = findViewById(R.id.rootView);
        finalImageView= findViewById(R.id.finalImg);
        progressBar=findViewById(R.id.progressBar);
        closeButton =findViewById(R.id.btnClose);
        tempImageView=findViewById(R.id.tempImageView);

        zoomOutImage = findViewById(R.id.btnCanvasZoomOut);
        zoomInImage = findViewById(R.id.btnCanvasZoomIn);
        zoomLayout = findViewById(R.id.zoomCanvasLay);
        handler = new Handler();

        Intent intent = getIntent();
        if(intent!=null)
        {
            imageUrl = intent.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
            // A missing extra gives 1 (portrait). If the intent is null, orientation stays 0, and
            // the check below picks landscape.
            orientation=intent.getIntExtra("orientation",1);
        }

        if(orientation==1){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        this.imageLoader = new ImageLoader2(this);

        bannerAdView = findViewById(R.id.bannerAdView);
        // All four conditions must hold, so landscape screens and ad-free users never request a
        // banner.
        if (orientation == 1 && !SessionManager.getInstance().isPurchasedAdFree() && bannerAdView != null && AppUtils.isContextValid(this)) {
            AdManager ads = AdManager.getInstance();
            ads.loadAdaptiveBannerAd(bannerAdView, FullScreenToolsActivity.this,
                    false, AdPosition.TOP, null);
        }

        if (zoomInImage != null) {
            zoomInImage.setOnTouchListener(this);

        }
        if (zoomOutImage != null) {
            zoomOutImage.setOnTouchListener(this);

        }

        // Must exist before any touch reaches the zoom buttons, because onTouch posts it only when
        // it is non-null.
        pressRunnable = new ReleaseTask(this, 4);


        if (zoomInImage != null) {
            // Without zoomLayout the fallbacks are 1.0 and 4.0, so 1.0 < 4.0 and zoom-in stays
            // fully opaque.
            float currentZoom = (zoomLayout != null) ? zoomLayout.getCurrentZoom() : 1.0f;
            float maxZoom = (zoomLayout != null) ? zoomLayout.getMaxZoom() : 4.0f;

            // Alpha 128 dims the button to half opacity once the zoom has reached its limit; 255
            // shows it fully.
            int newAlpha = (currentZoom >= maxZoom)
                    ? 128
                    : 255;

            zoomInImage.setImageAlpha(newAlpha);
        }

        if (zoomOutImage != null) {

            float currentZoom = (zoomLayout != null) ? zoomLayout.getCurrentZoom() : 1.0f;


            // Without a layout minZoom() returns 1.0, so 1.0 <= 1.0 and zoom-out starts dimmed at
            // 128.
            float minZoom = minZoom();

            int newAlpha = (currentZoom <= minZoom)
                    ? 128
                    : 255;

            zoomOutImage.setImageAlpha(newAlpha);
        }


        if (imageUrl != null && !imageUrl.isEmpty()) {
            String src = imageUrl;

            // Content URIs are passed on as they are; any other string goes through
            // ensureFileScheme first.
            if (imageUrl.startsWith("content://")) {
                src = imageUrl;
            } else {
                src = AppFileUtils.ensureFileScheme(imageUrl);
            }

            this.imageLoader.loadImage(src, new ImageLoadCallback3(this, 6), new ErrorHandler2(1), LoadPriority.NORMAL);
        } else {
            // No load is started here, so the progress bar is hidden at once.
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new ClickDispatcher2(this, 12));



        // The same listener instance serves both finalImageView and zoomLayout, so gestures on
        // either reach one dispatcher.
        DispatchingGestureListener dispatchingGestureListener = new DispatchingGestureListener(this,3);

        finalImageView.setOnTouchListener(new TouchHandler(dispatchingGestureListener, 1));

        if(zoomLayout!=null) {
            zoomAnimationDuration = zoomLayout.getZoomAnimationDuration();


                if (zoomLayout != null) {
                    zoomLayout.setSetOnTouchLayout(new ChildFontSelectListener(14, this,dispatchingGestureListener));
                }

                if (zoomLayout != null) {
                    ZoomChangeListener zoomChangeListener = new ZoomChangeListener(this, 1);
                    // Creates the list on first use so the add below cannot hit a null list.
                    if (zoomLayout.zoomListeners == null) {
                        zoomLayout.zoomListeners = new ArrayList<>();
                    }
                    zoomLayout.zoomListeners.add(zoomChangeListener);
                }


        }

    }

    /**
     * Falls back to 1.0 when the zoom layout is absent, matching the default current zoom used in
     * onCreate.
     */
    public final float minZoom() {
        return (zoomLayout != null) ? zoomLayout.getMinZoom() : 1.0f;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(progressBar!=null){
            progressBar=null;
        }

        if(closeButton!=null){
            closeButton.setOnClickListener(null);
            closeButton=null;
        }


        if(finalImageView!=null){
            finalImageView=null;
        }


        if(rootView!=null){
            rootView.removeAllViews();
            rootView=null;
        }

        if(tempImageView!=null){
            if(imageLoader!=null){
                // Runs before imageLoader is nulled further down; after that the loader could no
                // longer clear this view.
                imageLoader.clear(tempImageView);
            }
            tempImageView=null;
        }

        if(TAG!=null){
            TAG=null;
        }

        if(imageUrl!=null){
            imageUrl=null;
        }

        if(orientation!=0){
            orientation=0;
        }

        if(this.imageLoader!=null)
        {
            this.imageLoader=null;
        }

        // Removing pressRunnable keeps a posted task from running after destruction; if either
        // reference is already null, nothing is removed.
        if (handler != null && pressRunnable != null) {
            handler.removeCallbacks(pressRunnable);
            handler = null;
            pressRunnable = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides a banner loaded earlier once the ad-free purchase is recorded, for example after
        // returning from another screen.
        if(SessionManager.getInstance().isPurchasedAdFree()) {
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // The raw action is compared, so pointer-down and pointer-up events from a second finger
        // match neither case and are ignored.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                pressedViewId = v.getId();

                // Run the press task while a zoom button is held down
                if (handler != null && pressRunnable != null) {
                    // Clearing the whole queue first leaves at most one pending task; a delay of 0
                    // runs it on the next pass of the main loop.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(pressRunnable, 0);
                }

                // The pressed state is set by hand because this listener consumes the event before
                // the view's own handling.
                v.setPressed(true);

                break;

            // ACTION_UP and ACTION_CANCEL stop the task and release the view.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                v.setPressed(false);

                break;
        }

        // Consuming every event keeps the view receiving the stream, so the matching ACTION_UP or
        // ACTION_CANCEL arrives here.
        return true;
    }
}
