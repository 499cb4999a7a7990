package com.talrono.obfontpicker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.EditorTextToolsTest;
import unnamed.JsonRequest;
import unnamed.SessionManager;
import unnamed.TypedHolder;

/**
 * Job 13: the text panel's font picker, opened from the text panel's Font tab (a font downloaded
 * and picked there goes on the text: EditorTextToolsTest). Its paid tab lists the paid catalogue
 * only, marked PRO, its custom tab offers its button, and its search finds a catalogue by name.
 */
@RunWith(RobolectricTestRunner.class)
public class FontPickerTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    ObFontMainActivity picker;

    @Before
    public void openFromTheTextPanel() throws Exception {
        TestBackend.start();
        picker = EditorTextToolsTest.fontPicker();
    }

    @Test
    public void paidTabListsThePaidCatalogueMarkedPro() throws Exception {
        RecyclerView paid = EditorTextToolsTest.pickerTab(picker, 2).findViewById(R.id.listAllFont);
        TestBackend.idleUntil(() -> paid.getChildCount() == 1);
        assertNotNull(EditorTextToolsTest.fontRow(paid, "Mono"));
        assertEquals(View.VISIBLE, paid.getChildAt(0).findViewById(R.id.proLabel).getVisibility());
        View custom = EditorTextToolsTest.pickerTab(picker, 3);
        assertEquals("Add font", ((TextView) custom.findViewById(R.id.btnAddCustomFont)).getText().toString());
    }

    /** A PRO font opens the upgrade screen; a purchase made there frees the paid tab on the way back. */
    @Test
    public void aPurchaseFromAProFontDropsItsProLabel() throws Exception {
        RecyclerView paid = EditorTextToolsTest.pickerTab(picker, 2).findViewById(R.id.listAllFont);
        TestBackend.idleUntil(() -> paid.getChildCount() == 1);
        TestBackend.tap(EditorTextToolsTest.fontRow(paid, "Mono"));
        Intent upgrade = shadowOf(picker).getNextStartedActivity();
        assertEquals(3, upgrade.getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
        // the purchase's answer, as PremiumFragment.handlePurchaseSuccess gives it
        SessionManager.getInstance().setPurchasedAdFree(true);
        SessionManager.setPurchaseAdFree(true);
        try {
            // back from the upgrade screen: the picker pauses and resumes, as its controller does it
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(picker);
            ReflectionHelpers.callInstanceMethod(android.app.Activity.class, picker, "performResume",
                    ReflectionHelpers.ClassParameter.from(boolean.class, true), ReflectionHelpers.ClassParameter.from(String.class, "resume"));
            // the list lays its rows out again at the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.GONE, paid.getChildAt(0).findViewById(R.id.proLabel).getVisibility());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
            SessionManager.setPurchaseAdFree(false);
        }
    }

    @Test
    public void searchFindsAFontByNameAndNotAnUnknownWord() throws Exception {
        // Its tags, asked for as it opens, find the connection down: the error view shows. Back online,
        // its tap lists them, and a tag's tap lists its fonts.
        TestBackend.offline("getSearchTagBySubCategoryId");
        TestBackend.tap(picker.findViewById(R.id.btnSearchFont));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(ObFontBaseFragmentActivity.class.getName(), intent.getComponent().getClassName());
        ObFontBaseFragmentActivity search = Robolectric.buildActivity(ObFontBaseFragmentActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> search.findViewById(R.id.searchFont) != null && search.findViewById(R.id.errorView_search).isShown());
        TextView field = search.findViewById(R.id.searchFont);
        RecyclerView results = search.findViewById(R.id.listAllFont);
        TestBackend.offline(null);
        TestBackend.tap(search.findViewById(R.id.errorView_search));
        RecyclerView tags = search.findViewById(R.id.tagsRecyclerView);
        TestBackend.idleUntil(() -> tags.getChildCount() == 2);
        TestBackend.tap(tags.getChildAt(0));
        TestBackend.idleUntil(() -> results.isShown() && EditorTextToolsTest.fontRow(results, "Serif") != null);

        // A word's next page, asked for at the list's end, that lands after another word's search is
        // not listed under that word.
        boolean[] landed = {false};
        RequestQueue.RequestEventListener late = (request, event) -> landed[0] |= event == RequestQueue.RequestEvent.REQUEST_FINISHED
                && request instanceof JsonRequest && ((JsonRequest<?>) request).body.contains("\"page\":2");
        TypedHolder.sInstance.getRequestQueue().addRequestEventListener(late);
        field.setText("script");
        TestBackend.tap(search.findViewById(R.id.btnSearchFont));
        TestBackend.idleUntil(() -> results.getAdapter().getItemCount() == 10);
        results.scrollBy(0, results.getHeight());
        field.setText("serif");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> landed[0] && EditorTextToolsTest.fontRow(results, "Serif") != null);
        TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(late);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(EditorTextToolsTest.fontRow(results, "Script 11"));

        // The shown word searched again in other capitals starts no new search: the list's next page,
        // asked for at its end, is still listed.
        field.setText("script");
        TestBackend.tap(search.findViewById(R.id.btnSearchFont));
        TestBackend.idleUntil(() -> results.getAdapter().getItemCount() == 10);
        field.setText("Script ");
        TestBackend.tap(search.findViewById(R.id.btnSearchFont));
        // dragged on to the list's end until its last font shows
        TestBackend.idleUntil(() -> {
            results.scrollBy(0, results.getHeight());
            return EditorTextToolsTest.fontRow(results, "Script 11") != null;
        });

        field.setText("qwzx");
        TestBackend.tap(search.findViewById(R.id.btnSearchFont));
        TestBackend.idleUntil(() -> search.findViewById(R.id.emptyView_catalog).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());

        // A search that finds fonts after one that found none takes the "No fonts found." line away.
        field.setText("serif");
        TestBackend.tap(search.findViewById(R.id.btnSearchFont));
        TestBackend.idleUntil(() -> results.getChildCount() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.emptyView_catalog).getVisibility());

        // Its letters deleted one by one from the keyboard and typed again, the word lists its fonts again.
        TestBackend.tap(field);
        for (int i = 0; i < 5; i++) {
            field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        assertEquals("", field.getText().toString());
        field.setText("serif");
        TestBackend.tap(search.findViewById(R.id.btnSearchFont));
        TestBackend.idleUntil(() -> results.isShown() && results.getChildCount() == 1);

        // A finger held on a recent search offers its removal; Remove takes it off and searches nothing.
        TestBackend.tap(search.findViewById(R.id.btnClearEdtTx));
        RecyclerView recent = search.findViewById(R.id.tagsHistoryRecyclerView);
        View row = recent.getChildAt(1);
        assertEquals("qwzx", ((TextView) row.findViewById(R.id.tagName)).getText().toString());
        longPress(row);
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals("", field.getText().toString());
        // serif and script stay
        assertEquals(2, recent.getAdapter().getItemCount());
    }

    /**
     * The download tab's Sort offers its orders: A to Z lists a downloaded font after Montserrat. Its
     * search box's word that finds nothing, deleted from the keyboard, shows the fonts again.
     */
    @Test
    public void sortListsTheDownloadedFontsAToZ() throws Exception {
        RecyclerView free = EditorTextToolsTest.pickerTab(picker, 1).findViewById(R.id.listAllFont);
        TestBackend.idleUntil(() -> EditorTextToolsTest.fontRow(free, "Sans") != null);
        TestBackend.tap(EditorTextToolsTest.fontRow(free, "Sans"));
        TestBackend.idleUntil(() -> SessionManager.getInstanceE().getFontListJson().contains("dejavu_sans.ttf")
                && !ShadowDialog.getLatestDialog().isShowing());
        View downloaded = EditorTextToolsTest.pickerTab(picker, 0);
        RecyclerView list = downloaded.findViewById(R.id.listDownloadFont);
        TestBackend.idleUntil(() -> EditorTextToolsTest.fontRow(list, "Sans") != null);
        assertEquals(0, list.indexOfChild(EditorTextToolsTest.fontRow(list, "Sans")));
        // A finger held still on a font's name lifts its row to be moved, and picks no font.
        longPress(EditorTextToolsTest.fontRow(list, "Sans").findViewById(R.id.txtFontFamilyName));
        assertFalse(picker.isFinishing());

        TestBackend.tap(downloaded.findViewById(R.id.layFilterList));
        PopupWindow sort = shadowOf(picker.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestBackend.tap(sort.getContentView().findViewById(R.id.txt_op_sort_AZ));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.indexOfChild(EditorTextToolsTest.fontRow(list, "Sans")));

        TextView search = downloaded.findViewById(R.id.searchIP);
        TestBackend.tap(search);
        search.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q));
        assertEquals(View.VISIBLE, downloaded.findViewById(R.id.emptyView).getVisibility());
        search.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(View.GONE, downloaded.findViewById(R.id.emptyView).getVisibility());
        assertTrue(list.isShown());
    }

    /** A finger held still on the view's centre, through its window, past the long-press time. */
    static void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        view.getRootView().dispatchTouchEvent(press);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        press.setAction(MotionEvent.ACTION_UP);
        view.getRootView().dispatchTouchEvent(press);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
