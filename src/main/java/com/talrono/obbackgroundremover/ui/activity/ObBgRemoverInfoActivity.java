package com.talrono.obbackgroundremover.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BgRemoverLauncher;
import unnamed.ImageLoader2;
import unnamed.MultiTypeAdapter;
import unnamed.SlideItem;

/**
 * "How to capture the image" tips of the background remover: one slide per tip, with the example
 * pictures the launcher was configured with.
 */
public class ObBgRemoverInfoActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public RecyclerView infoList;
    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_bg_remover_activity_info);
        backButton = findViewById(R.id.btnBackInfo);
        infoList = findViewById(R.id.listInfo);
        backButton.setOnClickListener(this);

        BgRemoverLauncher launcher = BgRemoverLauncher.getInstance();
        ArrayList<SlideItem> slides = new ArrayList<>();
        slides.add(new SlideItem(getString(R.string.obBgRemoverInfoSurfaceTitle), getString(R.string.obBgRemoverInfoSurfaceDesc), launcher.surfaceFirstUrl, launcher.surfaceSecondUrl));
        slides.add(new SlideItem(getString(R.string.obBgRemoverInfoBackgroundTitle), getString(R.string.obBgRemoverInfoBackgroundDesc), launcher.backgroundFirstUrl, launcher.backgroundSecondUrl));
        slides.add(new SlideItem(getString(R.string.obBgRemoverInfoLightingTitle), getString(R.string.obBgRemoverInfoLightingDesc), launcher.lightingFirstUrl, launcher.lightingSecondUrl));
        slides.add(new SlideItem(getString(R.string.obBgRemoverInfoTakeCareTitle), getString(R.string.obBgRemoverInfoTakeCareDesc), launcher.takeCareFirstUrl, launcher.takeCareSecondUrl));
        // A single picture: the adapter shows it in the one-image layout.
        slides.add(new SlideItem(getString(R.string.obBgRemoverInfoFlashTitle), getString(R.string.obBgRemoverInfoFlashDesc), launcher.flashUrl));

        adapter = new MultiTypeAdapter(1);
        adapter.context = this;
        adapter.imageLoader = new ImageLoader2(this);
        adapter.items = slides;
        infoList.setLayoutManager(new LinearLayoutManager(this));
        infoList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBackInfo) {
            finish();
        }
    }
}
