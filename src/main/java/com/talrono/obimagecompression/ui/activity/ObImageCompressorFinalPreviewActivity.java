/*
 * Shows the output images whose Uris arrive under "final_folder_op_path", in a pager with a dot
 * indicator and a label with the current file's path. onCreate first hands the same list to the
 * compression listener stored in AppConfig, if both exist, and then binds the views. The pager and
 * indicator are set up only for a non-empty list, and onPageSelected keeps the label in step with
 * the page index. showFilePath resolves content Uris to a file path and shows any other Uri as its
 * string.
 */
package com.talrono.obimagecompression.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrono.obimagecompression.ui.view.ObImageCompressorCirclePageIndicator;
import com.talrono.obimagecompression.ui.view.ObImageCompressorMyViewPager;

import java.util.ArrayList;

import unnamed.ResourceIds;
import unnamed.ImageLoader2;
import unnamed.ViewIds6;
import unnamed.BgRemoveListener;
import unnamed.AppConfig;
import unnamed.ImageFileUtils;
import unnamed.PagerImageAdapter;
import unnamed.BaseActivity;
import unnamed.PageChangeListener2;
import unnamed.CompressorLayoutIds;
import androidx.viewpager.widget.ViewPager;

public class ObImageCompressorFinalPreviewActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public ObImageCompressorMyViewPager viewPager;

    public ImageView backButton;
    public TextView filePathText;
    public ObImageCompressorCirclePageIndicator dotsIndicator;
    public BgRemoveListener compressor;
    /**
     * Replaced in onCreate by the intent's list, which is null when the key is absent; every later
     * use checks for null and empty.
     */
    public ArrayList<Uri> selectedPaths = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(CompressorLayoutIds.ob_compressor_activity_final_preview);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedPaths = bundle.getParcelableArrayList("final_folder_op_path");
        }



        compressor = AppConfig.getInstance().compressionListener;

        // The listener gets the list before any view is bound, and only when both the list and the
        // listener are present.
        if (selectedPaths != null && !selectedPaths.isEmpty() && compressor != null) {
            Log.println(Log.INFO, "FinalActivity", "onCreate: "+ selectedPaths+"-----"+ compressor);
            compressor.getCompressedImages(selectedPaths);
        }

        filePathText = findViewById(ViewIds6.tv_filePath);
        backButton = findViewById(ViewIds6.iv_back);
        viewPager = findViewById(ViewIds6.view_pager);
        dotsIndicator = findViewById(ViewIds6.dots_indicator);

        backButton.setOnClickListener(this);

        if (selectedPaths != null && !selectedPaths.isEmpty()) {
            // The label starts on the first Uri, matching the pager's first page.
            showFilePath(selectedPaths.get(0));
        }
        viewPager.setClipChildren(true);

        if (selectedPaths != null && !selectedPaths.isEmpty()) {
            // The adapter is made from the same list that onPageSelected indexes, so a page
            // position is also a valid list index.
            PagerImageAdapter adapter = new PagerImageAdapter(new ImageLoader2(getApplicationContext()),selectedPaths);
            viewPager.setAdapter(adapter);
            dotsIndicator.setViewPager(viewPager);
            dotsIndicator.setOnPageChangeListener(new PageChangeListener2(this, 7));
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back icon acts like the system back key.
        if (id == ViewIds6.iv_back) {
            onBackPressed();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dropping the view references lets the destroyed layout be collected even while this
        // object is still referenced.
        if (backButton != null) {
            backButton = null;
        }
        if (filePathText != null) {
            filePathText = null;
        }



        // The intent's list is let go, not emptied: the tools tab shares it, and the screen made again after a turn reads it.
        if (selectedPaths != null) {
            selectedPaths = null;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // position comes from a pager built on selectedPaths, so get(position) stays in range
        // while the list is unchanged.
        if(selectedPaths != null && !selectedPaths.isEmpty()){
            showFilePath(selectedPaths.get(position));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    public final void showFilePath(Uri path) {
        // Nothing is shown for a null or empty Uri or before the label is bound.
        if (filePathText != null && path != null && path.toString() != null && !path.toString().isEmpty()) {
            // A content Uri has no file path of its own, so ImageFileUtils resolves one; any other
            // Uri is shown as it is.
            if (path.toString().startsWith("content://")) {
                String filPath = ImageFileUtils.getPathFromUri(this, path);
                filePathText.setText(getResources().getString(ResourceIds.ob_compressor_path) + " " + filPath);
            } else {
                filePathText.setText(getResources().getString(ResourceIds.ob_compressor_path) + " " + path);
            }

        }
    }
}
