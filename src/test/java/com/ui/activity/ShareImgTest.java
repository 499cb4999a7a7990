package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.nra.productmarketingmaker.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CanvasHelper;

/** Job 7: the editor's export opens the share screen, which previews the saved image and shares it. */
@RunWith(RobolectricTestRunner.class)
public class ShareImgTest {
    static final String PREVIEW_KEY = "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4";

    @Test
    public void sharesTheSavedImage() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The image the editor's export wrote, and the design it stored for re-editing.
        File saved = new File(app.getFilesDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String json = "{\"jsonListObjArrayList\":[{\"width\":1080.0,\"height\":1620.0,\"sample_image\":\"" + saved.getAbsolutePath() + "\"}]}";
        int id = Integer.parseInt(new CanvasHelper(app).insertDesign(json));

        // A share target on the device.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.viewer";
        target.activityInfo.name = "com.example.viewer.Share";
        target.activityInfo.exported = true;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), target);

        // As EditorFragment.goToFinalScreen starts it.
        Intent intent = new Intent(app, ShareImgActivity.class)
                .putExtra("re_edit_id", id)
                .putExtra("is_come_from_text_on_image_tools", false)
                .putExtra("file_width_height", "1080 X 1620")
                .putExtra("file_type", "PNG")
                .putExtra(PREVIEW_KEY, saved.getAbsolutePath());
        ShareImgActivity activity = Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.sampleImagePaths.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPrint).getVisibility());

        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.nra.productmarketingmaker.provider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith("card.png"));
    }
}
