package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CanvasHelper;
import unnamed.JsonListObj;
import unnamed.MultiPageJsonList;
import unnamed.SessionManager;
import unnamed.ShareFragment;
import unnamed.TextJson2;

/**
 * Job 4: a home card's preview fetches its design (getJsonData) on Edit and hands it to EditorActivity;
 * an expired session is renewed on the way, a pro template without a purchase goes to premium, a
 * template the server lacks offers Try again, and a saved design reopens from its stored row.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTemplateTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    /** Each test starts with FileProvider's roots cleared: a second share would find its file under no root. */
    @org.junit.Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void editFetchesTheDesignAndOpensTheEditor() throws Exception {
        EditActivity edit = tapHomeCard(0);
        assertEquals(101, edit.getIntent().getIntExtra("json_id", 0));
        // The preview shows the template's page at its ratio (1050x600), and Edit with its word.
        View card = edit.findViewById(R.id.layoutRatio);
        assertTrue(card.isShown());
        assertEquals(1050f / 600f, card.getWidth() / (float) card.getHeight(), 0.02f);
        assertEquals(edit.getString(R.string.edit), ((TextView) edit.findViewById(R.id.txt_edit_loading_label)).getText().toString());

        TestBackend.tap(edit.findViewById(R.id.btnEdit));
        TestBackend.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        MultiPageJsonList design = (MultiPageJsonList) bundle.getSerializable("multiple_page_json_obj");
        assertNotNull(design);
        JsonListObj page = (JsonListObj) design.getJsonListObjArrayList().get(0);
        assertEquals("Modern business card", ((TextJson2) page.getTextJson().get(0)).getText());
        assertEquals(true, bundle.getBoolean("is_fresh_card"));
    }

    @Test
    public void anExpiredSessionIsRenewedAndTheDesignStillOpens() throws Exception {
        // The backend answers an unknown token with 401 and a fresh token in the reply.
        SessionManager.getInstance().setSessionToken("expired-token");
        EditActivity edit = tapHomeCard(1);
        assertEquals(102, edit.getIntent().getIntExtra("json_id", 0));

        TestBackend.tap(edit.findViewById(R.id.btnEdit));
        TestBackend.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        assertEquals(EditorActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals("expired-token", SessionManager.getInstance().getSessionToken());
    }

    @Test
    public void aProTemplateWithoutPurchaseOpensThePremiumScreen() throws Exception {
        // The lists send a pro card to the upgrade screen before the preview; the preview holds
        // the same gate for a pro template that reaches it.
        EditActivity edit = preview(103, 0);

        TestBackend.tap(edit.findViewById(R.id.btnEdit));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
        assertEquals("103", next.getBundleExtra("bundle").getString("extra_parameter_1"));
        assertFalse(edit.isFinishing());
        TestBackend.tap(edit.findViewById(R.id.btnClose));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aTemplateTheServerLacksOffersTryAgain() throws Exception {
        EditActivity edit = preview(999, 1);
        TestBackend.tap(edit.findViewById(R.id.btnEdit));
        View retry = edit.findViewById(R.id.btnReTry);
        TestBackend.idleUntil(retry::isShown);
        assertTrue(edit.findViewById(R.id.layDisableView).isShown());

        // Try again asks once more, loading meanwhile, and comes back to it (the reply may come back
        // within the tap, so the label's words are caught as they are set).
        java.util.List<String> label = new java.util.ArrayList<>();
        ((TextView) edit.findViewById(R.id.txt_edit_loading_label)).addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) { }
            public void onTextChanged(CharSequence text, int start, int before, int count) { label.add(text.toString()); }
            public void afterTextChanged(android.text.Editable text) { }
        });
        TestBackend.tap(retry);
        assertTrue(label.toString(), label.contains(edit.getString(R.string.loading)));
        TestBackend.idleUntil(retry::isShown);
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void aSavedDesignReopensFromMyDesignsByItsRow() throws Exception {
        // A design the user saved before (tbl_re_edit row), reopened from its card in the home
        // screen's My Designs tab.
        int row = insertSavedDesign(2);
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        RecyclerView designs = openMyDesigns(home);
        // The tab shows the design as its card with its first page's picture.
        View card = designs.findViewHolderForAdapterPosition(0).itemView;
        ImageView picture = card.findViewById(R.id.imgDesign);
        assertTrue(picture.isShown());
        Bitmap shown = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertEquals(" 1 of 2 ", ((TextView) card.findViewById(R.id.txtDesignPages)).getText().toString());
        TestBackend.tap(card);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(row, intent.getIntExtra("re_edit_id", -1));
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Its page and the page's thumbnail show the saved image, not the loader's grey placeholder.
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return centre(edit.viewPager) == Color.RED && centre(edit.previewRecycler.getChildAt(0)) == Color.RED;
        });
        // A swipe to the second page moves the strip's mark (its border art) to that page's thumbnail.
        int[] page = new int[2];
        edit.viewPager.getLocationInWindow(page);
        float y = page[1] + edit.viewPager.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        edit.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 20; x -= 20) {
            edit.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + (300 - x) / 2, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        edit.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 160, android.view.MotionEvent.ACTION_UP, 20, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, edit.viewPager.getCurrentItem());
        assertFalse(edit.previewRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layPreviewImg).getBackground() instanceof android.graphics.drawable.ColorDrawable);

        // Its share menu's button, with its art, lies clear of the page thumbnails; it opens the
        // menu, whose Share (with its art and word) sends both pages' images.
        View menu = edit.shareMenu.menuButton;
        int[] at = new int[2];
        menu.getLocationInWindow(at);
        int[] strip = new int[2];
        View thumbnails = edit.findViewById(R.id.previewImgRecycler);
        thumbnails.getLocationInWindow(strip);
        assertTrue(thumbnails.isShown());
        assertFalse(Rect.intersects(new Rect(at[0], at[1], at[0] + menu.getWidth(), at[1] + menu.getHeight()),
                new Rect(strip[0], strip[1], strip[0] + thumbnails.getWidth(), strip[1] + thumbnails.getHeight())));
        assertNotNull(edit.shareMenu.menuButton.getDrawable());
        TestBackend.tap(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(edit.shareButton.getDrawable());
        assertEquals(edit.getString(R.string.screens_share), ((TextView) edit.shareButton.getTag(R.id.fab_label)).getText().toString());
        assertTrue(((View) edit.shareButton.getTag(R.id.fab_label)).isShown());
        acceptShares(edit, new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*"));
        TestBackend.tap(edit.shareButton);
        Intent send = shadowOf(edit).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // The top bar's Share, clear of the open menu's buttons, closes the menu and sends both pages;
        // tapped again it opens the menu and sends nothing.
        TestBackend.tap(edit.findViewById(R.id.btnTextShare));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(edit.shareMenu.menuOpened);
        assertEquals(2, shadowOf(edit).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        TestBackend.tap(edit.findViewById(R.id.btnTextShare));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(edit.shareButton.isShown());
        assertNull(shadowOf(edit).getNextStartedActivity());

        TestBackend.tap(edit.findViewById(R.id.btnEdit));
        TestBackend.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(row, next.getBundleExtra("bundle").getInt("re_edit_id"));
        assertTrue(next.getBundleExtra("bundle").getBoolean("is_come_from_my_design"));

        // The card's select button opens the design's options sheet: Duplicate adds a card, Delete
        // (once confirmed) takes the original away again.
        int count = designs.getAdapter().getItemCount();
        TestBackend.tap(designs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDesignSelect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDuplicate));
        TestBackend.idleUntil(() -> designs.getAdapter().getItemCount() == count + 1 && designs.findViewHolderForAdapterPosition(1) != null);
        TestBackend.tap(designs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDesignSelect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete));
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idleUntil(() -> designs.getAdapter().getItemCount() == count && designs.findViewHolderForAdapterPosition(0) != null);
        // The copy is stored under its own row: its sheet's Auto resize, on the pages screen, sends the tapped size on (a free user's upgrade screen).
        TestBackend.tap(designs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDesignSelect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.google.android.material.bottomsheet.BottomSheetDialog options = (com.google.android.material.bottomsheet.BottomSheetDialog) ShadowDialog.getLatestDialog();
        options.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(options.findViewById(R.id.btnCanvasAutoResize));
        com.ui.canvas_resize.activity.CanvasAutoPostActivity pages = Robolectric.buildActivity(com.ui.canvas_resize.activity.CanvasAutoPostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.tap(pages.findViewById(R.id.btnNext));
        unnamed.CanvasAutoResizeSheet sizes = (unnamed.CanvasAutoResizeSheet) pages.getSupportFragmentManager().findFragmentByTag("kd");
        unnamed.CanvasResizeTest.tapSize((unnamed.CanvasResizeListFragment) sizes.pagerAdapter.fragments.get(0), 1080, 1080);
        TestBackend.tap(sizes.applyButton);
        Intent upgrade = shadowOf(pages).getNextStartedActivity();
        assertNotNull("no upgrade screen", upgrade);
        assertEquals(3, upgrade.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        TestBackend.tap(sizes.closeButton);
        // Its Resize opens the editor with the resize panel open on the design's size (the editor's filters need OpenGL ES 2.0).
        android.content.pm.ConfigurationInfo gles2 = new android.content.pm.ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) home.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        TestBackend.tap(designs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDesignSelect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        options = (com.google.android.material.bottomsheet.BottomSheetDialog) ShadowDialog.getLatestDialog();
        options.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(options.findViewById(R.id.btnCanvasResize));
        EditActivity resize = Robolectric.buildActivity(EditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> shadowOf(resize).peekNextStartedActivity() != null);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(resize).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return editor.getSupportFragmentManager().findFragmentByTag(unnamed.CanvasResizeFragment.class.getName()) != null;
        });
        unnamed.CanvasResizeFragment panel = (unnamed.CanvasResizeFragment) editor.getSupportFragmentManager().findFragmentByTag(unnamed.CanvasResizeFragment.class.getName());
        assertTrue(panel.getView().isShown());
        assertEquals(1050f, panel.sampleWidth, 0f);
        assertEquals(600f, panel.sampleHeight, 0f);
        // Its Share sends both pages' images.
        TestBackend.tap(designs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDesignSelect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnShare));
        send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Its Preview opens the full-screen preview of both pages.
        TestBackend.tap(designs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDesignSelect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPreview));
        assertEquals(2, ((ArrayList<?>) shadowOf(home).getNextStartedActivity().getSerializableExtra("preview_img_path_list")).size());
    }

    /** A one-page design's sheet prints its page: the print system gets the page's picture; turned, the tab stays. */
    @Test
    public void aOnePageDesignPrintsFromMyDesigns() throws Exception {
        insertSavedDesign(1);
        TestBackend.allowExactAlarms();
        ActivityController<NEWBusinessCardMainActivity> screen = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup();
        NEWBusinessCardMainActivity home = screen.get();
        RecyclerView designs = openMyDesigns(home);
        Object[] printed = ShareImgTest.catchPrintJobs(home);
        TestBackend.tap(designs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDesignSelect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPrint));
        TestBackend.idleUntil(() -> printed[0] != null);
        assertEquals(Color.RED, ((Bitmap) ReflectionHelpers.getField(printed[0], "mBitmap")).getPixel(5, 5));
        // The phone turned: the new screen shows the tab's card in its list, with its tab marked.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, screen.get().bottomNavigation.getSelectedItemId());
        RecyclerView turned = ((ShareFragment) screen.get().getCurrentFragment()).listDesigns;
        TestBackend.idleUntil(() -> turned.findViewHolderForAdapterPosition(0) != null && turned.isShown());
    }

    /** Turned, the open share menu stays below the top bar: the bar's Share closes it and sends the page. */
    @Test
    public void turnedTheTopBarShareClosesTheShareMenu() throws Exception {
        insertSavedDesign(1);
        RuntimeEnvironment.setQualifiers("+land");
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        TestBackend.tap(openMyDesigns(home).findViewHolderForAdapterPosition(0).itemView);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        acceptShares(edit, new Intent(Intent.ACTION_SEND).setType("image/*"));
        TestBackend.tap(edit.shareMenu.menuButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(edit.findViewById(R.id.btnTextShare));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(edit.shareButton.isShown());
        Intent send = shadowOf(edit).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getPackage());
    }

    /** A share app on the phone that takes {@code intent}, so the preview's shares go out. */
    private static void acceptShares(EditActivity edit, Intent intent) {
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.gallery";
        target.activityInfo.name = "com.example.gallery.Share";
        target.activityInfo.exported = true;
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(intent, target);
    }

    /** Stores a design of {@code pageCount} pages as the editor's save does, each page's image solid red; returns its row. */
    private static int insertSavedDesign(int pageCount) throws Exception {
        JsonElement record = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/cards.json")))).getAsJsonArray().get(1);
        ArrayList<JsonListObj> pages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            JsonListObj page = new Gson().fromJson(record.getAsJsonObject().get("json_data"), JsonListObj.class);
            File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved_" + i + ".png");
            Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(image)) {
                red.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            page.setSaveFilePath(image.getPath());
            page.setSampleImg("file://" + image.getPath());
            pages.add(page);
        }
        MultiPageJsonList saved = new MultiPageJsonList();
        saved.setJsonListObjArrayList(pages);
        return Integer.parseInt(new CanvasHelper(RuntimeEnvironment.getApplication()).insertDesign(new Gson().toJson(saved)));
    }

    /** Taps the home bar's My Designs tab and waits for its first card's picture. */
    public static RecyclerView openMyDesigns(NEWBusinessCardMainActivity home) throws Exception {
        TestBackend.tap(home.bottomNavigation.findViewById(4));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView designs = ((ShareFragment) home.getCurrentFragment()).listDesigns;
        TestBackend.idleUntil(() -> designs.findViewHolderForAdapterPosition(0) != null
                && !designs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progressDesign).isShown());
        return designs;
    }

    /** The home list (the splash's next screen) lists the backend's templates; a tap opens the preview. */
    private static EditActivity tapHomeCard(int position) throws Exception {
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(list.findViewHolderForAdapterPosition(position).itemView);
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(EditActivity.class, next).setup().get();
    }

    /** The preview of a server template, started as HomeFragment.openEditor starts it. */
    private static EditActivity preview(int jsonId, int isFree) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("is_offline", 0);
        intent.putExtra("json_id", jsonId);
        intent.putExtra("sample_img", "card_" + jsonId + ".png");
        intent.putExtra("sample_width", 1050f);
        intent.putExtra("sample_height", 600f);
        intent.putExtra("is_free_template", isFree);
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /** The colour that view draws at its centre. */
    private static int centre(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
