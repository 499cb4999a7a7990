package com.talrono.obcollaggrid.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.DeviceMedia;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CollageColorBottomSheet;
import unnamed.CollageGridFragment;
import unnamed.CollagePhotoPickerSheet;
import unnamed.CollageView;
import unnamed.ColorViewHolder;
import unnamed.GalleryPickerDialog;
import unnamed.HomeToolsFragment;
import unnamed.ImageItemViewHolder;
import unnamed.ImageViewHolder2;
import unnamed.SessionManager;

/**
 * Job 10: from the tools tab, the collage tool's sheet lists the device's photos; the tapped ones
 * open in the collage editor, whose background, page size, layout and Edit sheet (photos added)
 * change what is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    private NEWBusinessCardMainActivity home;
    private ActivityController<NEWBusinessCardMainActivity> homeShown;
    /** A media permission the user has not given (set before openSheet). */
    private String denied;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Two photos, a green background and a landscape page: the saved collage shows them. */
    @Test
    public void twoPhotosSaveWithBackgroundAndPageSize() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage(2);
        TestBackend.tap(collage.findViewById(R.id.btnBackground));
        View sheet = latestDialogRoot();
        // The Pattern card's sheet lists the backend's pattern catalogue, with no error label; its next page finds the connection down.
        TestBackend.offline("\"page\":2");
        TestBackend.tap(sheet.findViewById(R.id.card_pick_bg_pattern));
        CollageGridFragment patterns = (CollageGridFragment) collage.getSupportFragmentManager().getFragments().get(collage.getSupportFragmentManager().getFragments().size() - 1);
        // Dragged up, the sheet holds its list whole in the window (the sheet's bar lies over the list).
        dragUp(patterns.getView().findViewById(R.id.btnClose));
        TestBackend.idleUntil(() -> patterns.getView().findViewById(R.id.listAllBg) != null && ((RecyclerView) patterns.getView().findViewById(R.id.listAllBg)).getChildCount() > 0);
        View list = patterns.getView().findViewById(R.id.listAllBg);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        assertTrue(at[1] + list.getHeight() <= list.getRootView().getHeight());
        ArrayList<View> errors = new ArrayList<>();
        patterns.getView().findViewsWithText(errors, collage.getString(R.string.ob_collage_grid_err_error_list, collage.getString(R.string.app_name)), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, errors.size());
        // Dragged to its end, the 40 patterns end in the arrow row, whose tap, back online, brings the 41st.
        RecyclerView grid = (RecyclerView) list;
        List<?> items = ((unnamed.ColorAdapter) grid.getAdapter()).items;
        TestBackend.idleUntil(() -> {
            dragUp(grid);
            return items.size() == 41 && grid.findViewHolderForAdapterPosition(40) != null;
        });
        View arrow = grid.findViewHolderForAdapterPosition(40).itemView;
        assertTrue("the row shows its arrow", ((android.widget.ImageView) arrow.findViewById(R.id.btnLoadMore)).getDrawable() != null);
        TestBackend.offline(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the snackbar slides out
        TestBackend.tap(arrow);
        TestBackend.idleUntil(() -> items.size() == 41 && items.get(40) != null && ((unnamed.ImageItem4) items.get(40)).getImgId() != -11);
        // the back-to-top button brings the first patterns back
        TestBackend.tap(patterns.getView().findViewById(R.id.imgBottomTop));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
        // A cell shows its thumbnail (the stand-in's purple pattern); the tapped one is the saved background.
        View cell = ((RecyclerView) patterns.getView().findViewById(R.id.listAllBg)).getChildAt(0).findViewById(R.id.tagItem);
        Bitmap thumb = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        // The thumbnail arrives from the backend after the cell is laid out.
        TestBackend.idleUntil(() -> {
            thumb.eraseColor(0);
            cell.draw(new Canvas(thumb));
            return thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2) == 0xFFAB47BC;
        });
        TestBackend.tap(cell);
        TestBackend.tap(patterns.getView().findViewById(R.id.btnClose));
        // each sheet lies over the Save and the tool bar: its close first
        closeSheet(sheet);
        // the picked pattern arrives from the backend after the tap: Save once the collage shows it
        TestBackend.idleUntil(() -> showsPictureBackground(collage));
        assertEquals(0xFFAB47BC, save(collage).getPixel(2, 540));
        TestBackend.tap(collage.findViewById(R.id.btnBackground));
        sheet = latestDialogRoot();
        TestBackend.tap(sheet.findViewById(R.id.card_pick_bg_color));
        shadowOf(Looper.getMainLooper()).idle();
        CollageColorBottomSheet colors = (CollageColorBottomSheet) collage.getSupportFragmentManager().findFragmentByTag("LQ");
        // A free user's tap on the sheet's pro colour picker opens the upgrade screen, not the picker.
        Dialog colorSheet = ShadowDialog.getLatestDialog();
        TestBackend.tap(colors.pickColorButton);
        assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
        assertEquals(colorSheet, ShadowDialog.getLatestDialog());
        tap(colors.themeMenu, 2, 0); // green, the third colour of colors.json
        TestBackend.tap(colors.closeButton);
        closeSheet(sheet);
        TestBackend.tap(collage.findViewById(R.id.btnRatio));
        View ratios = latestDialogRoot();
        tap(ratios.findViewById(R.id.rvRatio), 2, R.id.ivRatio); // Landscape (1080 x 566)
        closeSheet(ratios);

        Bitmap saved = save(collage);
        assertEquals(1080, saved.getWidth());
        assertEquals(566, saved.getHeight());
        // The background shows at the border, the photos side by side inside it.
        assertEquals(Color.rgb(0x4C, 0xAF, 0x50), saved.getPixel(2, 283) | 0xFF000000);
        // (The photos load side by side in the order their decodes finish.)
        assertEquals(java.util.Set.of(Color.RED, Color.BLUE), java.util.Set.of(saved.getPixel(270, 283), saved.getPixel(810, 283)));
    }

    /** The Image card's background screen: its first background, cropped, is the collage's background, also once Edit added a photo. */
    @Test
    public void imageBackgroundStaysWhenEditAddsAPhoto() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage(2);
        TestBackend.tap(collage.findViewById(R.id.btnBackground));
        View sheet = latestDialogRoot();
        TestBackend.tap(sheet.findViewById(R.id.card_pick_bg_image));
        ActivityController<? extends Activity> backgrounds = Robolectric.buildActivity(BackgroundActivityPortrait.class, shadowOf(home).getNextStartedActivity()).setup().visible();
        // the list's page is added after the screen starts, and its catalogue comes from the backend
        TestBackend.idleUntil(() -> backgrounds.get().findViewById(R.id.listAllBg) instanceof RecyclerView
                && ((RecyclerView) backgrounds.get().findViewById(R.id.listAllBg)).getChildCount() > 0);
        RecyclerView list = backgrounds.get().findViewById(R.id.listAllBg);
        TestBackend.tap(list.getChildAt(0));
        Intent crop = shadowOf(backgrounds.get()).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap magenta = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        magenta.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            magenta.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(backgrounds.get()).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertTrue(backgrounds.get().isFinishing());
        backgrounds.pause().stop().destroy();
        closeSheet(sheet);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // Edit ignores taps within 1.5 s of the last
        TestBackend.tap(collage.findViewById(R.id.btnEdit));
        shadowOf(Looper.getMainLooper()).idle();
        GalleryPickerDialog edit = (GalleryPickerDialog) collage.getSupportFragmentManager().findFragmentByTag(GalleryPickerDialog.class.getSimpleName());
        TestBackend.idleUntil(() -> edit.imageGrid.getAdapter().getItemCount() == 3);
        TestBackend.tap(((ImageViewHolder2) edit.imageGrid.findViewHolderForAdapterPosition(2)).photoCell.photoView);
        TestBackend.tap(edit.addButton);
        TestBackend.idleUntil(() -> collage.selectedPaths.size() == 3 && !collage.isBusy && showsPictureBackground(collage));
        assertEquals(Color.MAGENTA, save(collage).getPixel(2, 540));
    }

    /** The ratio list's Custom Size: 8 x 4 typed in inches (the unit picked from its label) saves 768 x 384 px. */
    @Test
    public void customSizeInInchesIsTheSavedSize() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage(2);
        TestBackend.tap(collage.findViewById(R.id.btnRatio));
        View ratios = latestDialogRoot();
        tap(ratios.findViewById(R.id.rvRatio), 0, R.id.ivRatio);
        View custom = latestDialogRoot();
        TestBackend.tap(custom.findViewById(R.id.txt_selected_unit));
        TestBackend.tap(collage.txtInches); // the unit popup's "in"
        // a width begun as a lone decimal point, then another unit and back: the sheet stays
        ((TextView) custom.findViewById(R.id.edit_text_width)).setText(".");
        ((TextView) custom.findViewById(R.id.edit_text_height)).setText("4");
        TestBackend.tap(custom.findViewById(R.id.txt_selected_unit));
        TestBackend.tap(collage.txtCentimeters);
        TestBackend.tap(custom.findViewById(R.id.txt_selected_unit));
        TestBackend.tap(collage.txtInches);
        ((TextView) custom.findViewById(R.id.edit_text_width)).setText("8");
        ((TextView) custom.findViewById(R.id.edit_text_height)).setText("4");
        TestBackend.tap(custom.findViewById(R.id.btnOk));
        closeSheet(ratios);
        Bitmap saved = save(collage);
        assertEquals(768, saved.getWidth());
        assertEquals(384, saved.getHeight());
    }

    /** The custom size's paper-size list: A4, tapped in its drop-down, fills the fields with its size in cm. */
    @Test
    public void aPickedPaperSizeFillsTheCustomSize() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage(2);
        TestBackend.tap(collage.findViewById(R.id.btnRatio));
        tap(latestDialogRoot().findViewById(R.id.rvRatio), 0, R.id.ivRatio);
        View custom = latestDialogRoot();
        TestBackend.tap(custom.findViewById(R.id.spinner_paper_size));
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View list = roots.get(roots.size() - 1); // the drop-down's window, down to its list
        while (!(list instanceof ListView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        TestBackend.tap(((ListView) list).getChildAt(5 - ((ListView) list).getFirstVisiblePosition())); // A4, after the header and US Letter, Half Letter, Legal and A3
        TestBackend.idleUntil(() -> { // the row takes the tap after its pressed look (64 ms); the spinner tells its listener on its next layout
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return ((TextView) custom.findViewById(R.id.edit_text_width)).length() > 0;
        });
        assertEquals("21.0", ((TextView) custom.findViewById(R.id.edit_text_width)).getText().toString());
        assertEquals("29.7", ((TextView) custom.findViewById(R.id.edit_text_height)).getText().toString());
    }

    /** The Gradient sheet, dragged up, lists its gradients; the tapped black-to-white one is the saved collage's border, unmarked in the next collage. */
    @Test
    public void aTappedGradientIsTheSavedBackground() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage(2);
        TestBackend.tap(collage.findViewById(R.id.btnBackground));
        View sheet = latestDialogRoot();
        TestBackend.tap(sheet.findViewById(R.id.card_pick_bg_gradiant));
        shadowOf(Looper.getMainLooper()).idle();
        dragUp(collage.gradientSheet.btnClose);
        // A free user's tap on the pro custom card opens the upgrade screen, not the gradient picker.
        Dialog gradientSheet = ShadowDialog.getLatestDialog();
        tap(collage.gradientSheet.menuThemeList, 1, R.id.btn_pick_gradient);
        assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
        assertEquals(gradientSheet, ShadowDialog.getLatestDialog());
        tap(collage.gradientSheet.menuThemeList, 3, 0); // the first linear gradient, after two headers and the custom card
        TestBackend.tap(collage.gradientSheet.btnClose);
        // Opened again, the sheet marks the picked gradient (its list comes 200 ms later, at the pick; the card takes one tap in 500 ms).
        TestBackend.tap(sheet.findViewById(R.id.card_pick_bg_gradiant));
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return collage.gradientSheet.menuThemeList.findViewHolderForAdapterPosition(3) != null && !collage.isBusy;
        });
        assertEquals(Color.BLACK, ((ColorViewHolder) collage.gradientSheet.menuThemeList.findViewHolderForAdapterPosition(3)).selectCard.getCardBackgroundColor().getDefaultColor());
        TestBackend.tap(collage.gradientSheet.btnClose);
        closeSheet(sheet);
        Bitmap saved = save(collage);
        assertEquals(Color.BLACK, saved.getPixel(2, 540));
        assertTrue(Color.red(saved.getPixel(1077, 540)) > 240);
        // A new collage's Gradient sheet marks no gradient: the pick was the collage before's.
        ObCollageGrid_CollageActivity next = openCollage(2);
        TestBackend.tap(next.findViewById(R.id.btnBackground));
        TestBackend.tap(latestDialogRoot().findViewById(R.id.card_pick_bg_gradiant));
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return next.gradientSheet.menuThemeList.findViewHolderForAdapterPosition(3) != null;
        });
        assertEquals(Color.WHITE, ((ColorViewHolder) next.gradientSheet.menuThemeList.findViewHolderForAdapterPosition(3)).selectCard.getCardBackgroundColor().getDefaultColor());
    }

    /**
     * Two photos on a green background and a third added in the Edit sheet: another layout is for
     * paying users (the upgrade screen opens); the first layout saves the three, still on green.
     */
    @Test
    public void thirdPhotoByEditProLayoutGoesToUpgradeFirstLayoutSaves() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage(2);
        TestBackend.tap(collage.findViewById(R.id.btnBackground));
        View sheet = latestDialogRoot();
        TestBackend.tap(sheet.findViewById(R.id.card_pick_bg_color));
        shadowOf(Looper.getMainLooper()).idle();
        CollageColorBottomSheet colors = (CollageColorBottomSheet) collage.getSupportFragmentManager().findFragmentByTag("LQ");
        tap(colors.themeMenu, 2, 0); // green
        TestBackend.tap(colors.closeButton);
        closeSheet(sheet);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // Edit ignores taps within 1.5 s of the last
        TestBackend.tap(collage.findViewById(R.id.btnEdit));
        shadowOf(Looper.getMainLooper()).idle();
        GalleryPickerDialog edit = (GalleryPickerDialog) collage.getSupportFragmentManager().findFragmentByTag(GalleryPickerDialog.class.getSimpleName());
        TestBackend.idleUntil(() -> edit.imageGrid.getAdapter().getItemCount() == 3);
        TestBackend.tap(((ImageViewHolder2) edit.imageGrid.findViewHolderForAdapterPosition(2)).photoCell.photoView);
        TestBackend.tap(edit.addButton);
        TestBackend.idleUntil(() -> collage.selectedPaths.size() == 3 && !collage.isBusy);
        RecyclerView layouts = openLayouts(collage);
        tap(layouts, 1, 0);
        closeSheet(layouts);
        TestBackend.tap(collage.findViewById(R.id.btnSave));
        Intent upgrade = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(3, upgrade.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        layouts = openLayouts(collage);
        tap(layouts, 0, 0);
        closeSheet(layouts);
        Bitmap saved = save(collage);
        int red = 0, blue = 0, green = 0;
        for (int x = 0; x < saved.getWidth(); x += 8) {
            for (int y = 0; y < saved.getHeight(); y += 8) {
                int pixel = saved.getPixel(x, y);
                if (pixel == Color.RED) red++;
                if (pixel == Color.BLUE) blue++;
                if (pixel == Color.GREEN) green++;
            }
        }
        assertTrue(red > 0 && blue > 0 && green > 0);
        assertEquals(Color.rgb(0x4C, 0xAF, 0x50), saved.getPixel(2, 540));
    }

    /**
     * A buyer (the test's own stored purchase flag) saves every layout of two and of three photos:
     * each saved collage differs from the others, a grid layout's photos lie in its thumbnail's
     * cells, and a shape layout's centre shows its photo.
     */
    @Test
    public void buyerSavesEveryLayoutEachDifferent() throws Exception {
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            for (int count = 2; count <= 3; count++) {
                ObCollageGrid_CollageActivity collage = openCollage(count);
                RecyclerView layouts = openLayouts(collage);
                // the shape layouts (a photo in a centre shape) come after the grids: 2-12 of two photos, 4-13 of three
                int firstShape = 2 * count - 2, firstFree = count + 11;
                Set<Integer> seen = new HashSet<>();
                for (int layout = 0; layout < layouts.getAdapter().getItemCount(); layout++) {
                    if (layout > 0) {
                        layouts = openLayouts(collage);
                    }
                    layouts.scrollToPosition(layout);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    View row = layouts.findViewHolderForAdapterPosition(layout).itemView;
                    ViewGroup thumbs = row.findViewById(R.id.view_layouts);
                    CollageView thumb = (CollageView) thumbs.getChildAt(thumbs.getChildCount() - 1);
                    thumb.draw(new Canvas(Bitmap.createBitmap(thumb.getWidth(), thumb.getHeight(), Bitmap.Config.ARGB_8888)));
                    TestBackend.tap(row);
                    closeSheet(layouts);
                    Bitmap saved = save(collage);
                    int[] pixels = new int[saved.getWidth() * saved.getHeight()];
                    saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
                    assertTrue(count + " photos, layout " + layout + " repeats another", seen.add(Arrays.hashCode(pixels)));
                    if (layout < firstShape) {
                        // each cell the thumbnail outlines shows one photo throughout, each cell another one
                        Set<Integer> photos = new HashSet<>();
                        for (Object outline : thumb.paths) {
                            RectF cell = new RectF();
                            ((Path) outline).computeBounds(cell, true);
                            int photo = photoAt(saved, thumb, cell.left + cell.width() / 4, cell.top + cell.height() / 4);
                            assertEquals(count + " photos, layout " + layout, photo, photoAt(saved, thumb, cell.right - cell.width() / 4, cell.bottom - cell.height() / 4));
                            photos.add(photo);
                        }
                        assertTrue(count + " photos, layout " + layout, photos.size() == count && !photos.contains(-1));
                    }
                    if (layout >= firstShape && layout < firstFree) {
                        assertTrue(count + " photos, layout " + layout, Set.of(Color.RED, Color.BLUE, Color.GREEN).contains(saved.getPixel(540, 540)));
                    }
                }
            }
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    /** A buyer's shape layout of two photos (13): a photo held down and dragged onto the other piece swaps the two in the saved collage. */
    @Test
    public void heldPhotoDraggedOntoTheOtherPieceSwapsThem() throws Exception {
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            ObCollageGrid_CollageActivity collage = shapeLayout(13);
            Bitmap before = save(collage);
            View pieces = collage.layMain.getChildAt(0);
            View root = pieces.getRootView();
            int[] at = new int[2];
            pieces.getLocationInWindow(at);
            float x = at[0] + pieces.getWidth() * 0.3f, y = at[1] + pieces.getHeight() * 0.5f; // the left piece
            float toX = at[0] + pieces.getWidth() * 0.8f, toY = at[1] + pieces.getHeight() * 0.6f; // the right piece
            long time = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held past the long press
            root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, toX, toY, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
            Bitmap after = save(collage);
            // the red disc's photo was in one piece, the blue square's in the other; now the other way round
            boolean leftRed = before.getPixel(324, 540) == Color.RED;
            assertTrue(leftRed != (before.getPixel(864, 648) == Color.RED));
            assertEquals(!leftRed, after.getPixel(324, 540) == Color.RED);
            assertEquals(leftRed, after.getPixel(864, 648) == Color.RED);
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    /**
     * A buyer's first shape layout of two photos (2): the centre's photo held and dragged onto the
     * frame swaps the two; held again and let go above the collage, off every piece, it stays.
     */
    @Test
    public void photoLetGoOffEveryPieceAfterASwapStays() throws Exception {
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            ObCollageGrid_CollageActivity collage = shapeLayout(2);
            Bitmap before = save(collage);
            View pieces = collage.layMain.getChildAt(0);
            View root = pieces.getRootView();
            int[] at = new int[2];
            pieces.getLocationInWindow(at);
            float x = at[0] + pieces.getWidth() * 0.5f, y = at[1] + pieces.getHeight() * 0.5f; // the centre
            float[] drops = {at[0] + pieces.getWidth() * 0.1f, y, x, at[1] - 20}; // the frame, then above the collage
            Bitmap swapped = null;
            for (int drop = 0; drop < 4; drop += 2) {
                long time = SystemClock.uptimeMillis();
                root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held past the long press
                root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, drops[drop], drops[drop + 1], 0));
                root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, drops[drop], drops[drop + 1], 0));
                Bitmap saved = save(collage);
                assertTrue(drop == 0 ? !saved.sameAs(before) : saved.sameAs(swapped));
                swapped = saved;
            }
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    /** A buyer's first shape layout of two photos (2): a photo dragged down, then double-tapped, is back where it was in the saved collage. */
    @Test
    public void doubleTapRefitsADraggedPhoto() throws Exception {
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            ObCollageGrid_CollageActivity collage = shapeLayout(2);
            Bitmap before = save(collage);
            View pieces = collage.layMain.getChildAt(0);
            View root = pieces.getRootView();
            int[] at = new int[2];
            pieces.getLocationInWindow(at);
            float x = at[0] + pieces.getWidth() * 0.3f, y = at[1] + pieces.getHeight() * 0.5f;
            long time = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y + 100, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y + 100, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(!save(collage).sameAs(before));
            for (int tap = 0; tap < 2; tap++) {
                time = SystemClock.uptimeMillis();
                root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                root.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(save(collage).sameAs(before));
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    /**
     * One photo, whose name holds % and #: the layout list shows its layouts' square thumbnails;
     * the first saves the photo, and the fourth (shape 30) shows it.
     */
    @Test
    public void onePhotoLayoutListAndSave() throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage(1, DeviceMedia.blueSquare("memo 50% #1.png"));
        RecyclerView layouts = openLayouts(collage);
        View thumb = layouts.getChildAt(0).findViewById(R.id.view_layouts);
        assertTrue(thumb.getWidth() > 0 && thumb.getWidth() == thumb.getHeight());
        TestBackend.tap(layouts.getChildAt(0));
        closeSheet(layouts);
        Bitmap saved = save(collage);
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        layouts = openLayouts(collage);
        tap(layouts, 3, 0);
        closeSheet(layouts);
        View single = collage.singleCollageView;
        Bitmap shown = Bitmap.createBitmap(single.getWidth(), single.getHeight(), Bitmap.Config.ARGB_8888);
        single.draw(new Canvas(shown));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /**
     * The photo sheet draws the cell of a photo whose name holds % and #; its album name opens its
     * album list, whose rows draw their first photo (its name holds %), and, tapped again, closes it.
     */
    @Test
    public void albumNameOpensAndClosesTheAlbumList() throws Exception {
        CollagePhotoPickerSheet sheet = openSheet(DeviceMedia.redDisc("memo 50% #1.png"));
        // Each check reads the cell where it lies at that moment, as the lists may lay out again while images load.
        TestBackend.idleUntil(() -> isRed(((ImageViewHolder2) sheet.rvPhotoList.findViewHolderForAdapterPosition(3)).photoCell.photoView));
        TestBackend.tap(sheet.txtAlbumName);
        assertEquals(View.VISIBLE, sheet.rvAlbumList.getVisibility());
        TestBackend.idleUntil(() -> isRed(((ImageItemViewHolder) sheet.rvAlbumList.getChildViewHolder(sheet.rvAlbumList.getChildAt(1))).thumbnail));
        TestBackend.tap(sheet.txtAlbumName);
        assertEquals(View.GONE, sheet.rvAlbumList.getVisibility());
    }

    /** With only chosen photos shared, Manage access -> the app's settings and back: the sheet's photo cells keep their size. */
    @Test
    public void photoCellsKeepTheirSizeBackFromTheSettings() throws Exception {
        denied = "android.permission.READ_MEDIA_IMAGES";
        CollagePhotoPickerSheet sheet = openSheet();
        assertEquals(View.VISIBLE, sheet.layLimitedAccess.getVisibility());
        int cell = sheet.rvPhotoList.getChildAt(0).getWidth();
        TestBackend.tap(sheet.altBtnManageAccess);
        TestBackend.tap(sheet.getChildFragmentManager().findFragmentByTag("GS").getView().findViewById(unnamed.ViewIds3.laySetting));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        homeShown.pause().stop().restart().resume();
        TestBackend.idleUntil(() -> sheet.rvPhotoList.getAdapter().getItemCount() == 3 && sheet.rvPhotoList.getChildCount() > 0);
        assertEquals(cell, sheet.rvPhotoList.getChildAt(0).getWidth());
    }

    /** A tenth photo tapped in the photo sheet is refused with the limit's message, shown over the sheet. */
    @Test
    public void tenthPhotoShowsTheLimitMessage() throws Exception {
        File[] more = new File[7];
        for (int i = 0; i < more.length; i++) {
            more[i] = DeviceMedia.redDisc("disc" + i + ".png");
        }
        CollagePhotoPickerSheet sheet = openSheet(more);
        for (int i = 0; i < 10; i++) {
            sheet.rvPhotoList.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TestBackend.tap(((ImageViewHolder2) sheet.rvPhotoList.findViewHolderForAdapterPosition(i)).photoCell.photoView);
        }
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.ob_collage_grid_error_maximun_nine_photos), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        TestBackend.tap(alert.findViewById(android.R.id.button1)); // its OK, over the sheet
        assertFalse(alert.isShowing());
    }

    /** A 16 MB photo picked in the photo sheet is refused on Add with the size message; the editor stays closed. */
    @Test
    public void photoOver15MbIsRefusedOnAdd() throws Exception {
        File large = DeviceMedia.redDisc("large 50% #1.png");
        try (FileOutputStream out = new FileOutputStream(large, true)) {
            out.write(new byte[16 * 1024 * 1024]); // past the picture's end: it still decodes, at 16 MB
        }
        CollagePhotoPickerSheet sheet = openSheet(large);
        TestBackend.tap(((ImageViewHolder2) sheet.rvPhotoList.findViewHolderForAdapterPosition(3)).photoCell.photoView);
        TestBackend.tap(sheet.altBtnAdd);
        assertNull(shadowOf(home).getNextStartedActivity());
        TestBackend.idleUntilShown(sheet.getView().getRootView(), home.getString(R.string.ob_collage_grid_err_img_too_large));
    }

    /**
     * Tools tab -> collage -> the sheet's first photos (or the given ones, listed after the three)
     * tapped -> Add: the editor opens on them.
     */
    private ObCollageGrid_CollageActivity openCollage(int count, File... more) throws Exception {
        CollagePhotoPickerSheet sheet = openSheet(more);
        for (int i = 0; i < count; i++) {
            TestBackend.tap(((ImageViewHolder2) sheet.rvPhotoList.findViewHolderForAdapterPosition(more.length > 0 ? 3 + i : i)).photoCell.photoView);
        }
        TestBackend.tap(sheet.altBtnAdd);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ObCollageGrid_CollageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(count, intent.getStringArrayListExtra("EXTRA_RESULT_SELECTION").size());
        ObCollageGrid_CollageActivity collage = Robolectric.buildActivity(ObCollageGrid_CollageActivity.class, intent).setup().visible().get();
        TestBackend.idleUntil(() -> (collage.multiCollageView != null || collage.singleCollageView != null) && !collage.isBusy);
        return collage;
    }

    /** Tools tab -> collage: the photo sheet lists the device's three photos (and any more given). */
    private CollagePhotoPickerSheet openSheet(File... more) throws Exception {
        File disc = DeviceMedia.redDisc("disc 50%.png");
        File square = DeviceMedia.blueSquare("square.png");
        Bitmap green = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File third = DeviceMedia.write(green, "green.png");
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(disc.getPath(), square.getPath(), third.getPath()));
        for (File file : more) {
            paths.add(file.getPath());
        }
        DeviceMedia.install(paths.toArray(new String[0]));
        if (denied != null) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(denied);
        TestBackend.allowExactAlarms();
        homeShown = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup();
        home = homeShown.get();
        TestBackend.tap(home.bottomNavigation.findViewById(2)); // the bar's Tools item
        // The collage card ignores taps within 800 ms of the clock's start, as of its last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();
        TestBackend.tap(tools.getView().findViewById(R.id.collage_grids));
        shadowOf(Looper.getMainLooper()).idle();

        CollagePhotoPickerSheet sheet = (CollagePhotoPickerSheet) home.getSupportFragmentManager()
                .findFragmentByTag(CollagePhotoPickerSheet.class.getSimpleName());
        TestBackend.idleUntil(() -> sheet.rvPhotoList.getAdapter().getItemCount() == paths.size());
        return sheet;
    }

    /** The view's centre, as the screen draws it now (the clock moved on a frame, so animations and fades go on). */
    private static boolean isRed(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        View root = view.getRootView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return screen.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2) == Color.RED;
    }

    /** A buyer's collage of two photos in the given shape layout, its sheet closed. */
    private ObCollageGrid_CollageActivity shapeLayout(int layout) throws Exception {
        ObCollageGrid_CollageActivity collage = openCollage(2);
        RecyclerView layouts = openLayouts(collage);
        tap(layouts, layout, 0);
        closeSheet(layouts);
        return collage;
    }

    /** A background picture (pattern or image) loads after the collage is laid out: shown, it is the collage view's background. */
    private static boolean showsPictureBackground(ObCollageGrid_CollageActivity collage) {
        return Stream.of(collage.singleCollageView, collage.multiCollageView, collage.mixedCollageView, collage.largeCollageView)
                .anyMatch(view -> view != null && view.isShown() && view.getBackground() instanceof BitmapDrawable);
    }

    /** Save: the collage goes to the device's pictures and the tools' share screen opens on it (once its photos are in). */
    private Bitmap save(ObCollageGrid_CollageActivity collage) throws Exception {
        TestBackend.idleUntil(() -> !collage.isBusy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(collage.findViewById(R.id.btnSave));
        Intent[] share = {null};
        TestBackend.idleUntil(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && BgRemoveShareImgActivity.class.getName().equals(next.getComponent().getClassName())) {
                share[0] = next;
            }
            return share[0] != null;
        });
        return DeviceMedia.read(share[0].getStringExtra(
                "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4"));
    }

    /** Which photo shows at a point of the thumbnail: 0 the red disc on white, 1 the blue square on yellow, 2 green. */
    private static int photoAt(Bitmap saved, View thumb, float x, float y) {
        int pixel = saved.getPixel((int) (x * saved.getWidth() / thumb.getWidth()), (int) (y * saved.getHeight() / thumb.getHeight()));
        return Color.red(pixel) == 255 && Color.green(pixel) == Color.blue(pixel) ? 0
                : pixel == Color.BLUE || pixel == Color.YELLOW ? 1 : pixel == Color.GREEN ? 2 : -1;
    }

    private static View latestDialogRoot() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The Grid button's sheet of layouts (the button takes one tap in 500 ms). */
    private static RecyclerView openLayouts(ObCollageGrid_CollageActivity collage) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestBackend.tap(collage.findViewById(R.id.btnGrid));
        return latestDialogRoot().findViewById(R.id.recyclerVGrid);
    }

    /** The close button of the sheet that holds the view. */
    private static void closeSheet(View inSheet) {
        TestBackend.tap(inSheet.getRootView().findViewById(R.id.dialogClose));
    }

    /** A finger on the view drags its sheet up to the window's top in 5 px steps (past the drag slop while still on the sheet). */
    private static void dragUp(View grip) {
        View root = grip.getRootView();
        int[] at = new int[2];
        grip.getLocationInWindow(at);
        float x = at[0] + grip.getWidth() / 2f, y = at[1] + grip.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        int step = 0;
        while (y - 5 * (step + 1) > 0) {
            step++;
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * step, MotionEvent.ACTION_MOVE, x, y - 5 * step, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * step + 10, MotionEvent.ACTION_UP, x, y - 5 * step, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls a list to a row as a finger would and taps the row (or its view with the given id). */
    private static void tap(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TestBackend.tap(viewId == 0 ? row : row.findViewById(viewId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
