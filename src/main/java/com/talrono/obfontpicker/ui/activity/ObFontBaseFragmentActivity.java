package com.talrono.obfontpicker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseGboardFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSamsungFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSwiftFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontTutorialVideoFragment;

import unnamed.AppLocaleManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BaseProgressFragment2;
import unnamed.ConstantsBase;
import unnamed.FontConfigManager;
import unnamed.FontDownloadFragment;
import unnamed.FontSearchFragment;
import unnamed.HowToUseFragment;
import unnamed.LayoutIds2;
import unnamed.MenuIds;
import unnamed.ObFontInstallFontsFragment;
import unnamed.SerialExecutor;
import unnamed.ToolbarClickListener;
import unnamed.ViewIds5;

/**
 * Common base activity for the font picker screens.
 *
 * This activity:
 * - Hosts fragments dynamically based on {@code EXTRA_FRAGMENT_SIGNUP}
 * - Manages toolbar setup, back button, and tutorial video action
 */
public class ObFontBaseFragmentActivity extends BaseActivity implements View.OnClickListener {


    public Fragment currentFragment;

    private static final String TAG = "BaseFragmentActivity";

    /**
     * Toolbar buttons.
     */
    public ImageView tutorialVideoButton, backButton;
    public TextView toolBarTitle;
    /**
     * Indicates if the activity's state has been saved, typically before going into the background.
     * The fragment is only added when this is false.
     */
    public boolean isStateSaved = false;

    static {
        // Loads these classes together with this activity.
        SerialExecutor executor = AppLocaleManager.serialExecutor;
        int defaultValue = ConstantsBase.DEFAULT;
    }

    /**
     * Sets up the activity's layout and initializes the UI components, including the toolbar,
     * its elements, and the fragment to be displayed. It also handles the initial state
     * restoration if the activity is being recreated.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in {@link #onSaveInstanceState(Bundle)}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.logVerbose(TAG, "onCreate");

        setContentView(LayoutIds2.ob_font_base_activity);

        if (null != savedInstanceState) {
            // After a restart this flag is true, so the fragment is not added a second time; the
            // fragment manager restores the earlier one.
            this.isStateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        } else {
            AppUtils.logVerbose(TAG, "** savedInstanceState is null **");
        }

        toolBarTitle = findViewById(ViewIds5.toolBarTitle);
        this.backButton = findViewById(ViewIds5.btnBack);
        // The back icon resource comes from FontConfigManager; an invalid id is caught so the
        // screen still opens.
        int backIcon = FontConfigManager.getInstance().onlineCount;//BACK Icon
        try {
            this.backButton.setImageResource(backIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tutorialVideoButton = findViewById(ViewIds5.btnTutorialVideo);

        toolBarTitle.setText("");


        // Without a download manager the screen closes, but finish() does not return, so the rest
        // of onCreate still runs.
        if (null == FontConfigManager.getInstance().sessionCallbacks)
            finish();


        // Back button click action.
        backButton.setOnClickListener(new ToolbarClickListener(this, 0));
        // The action bar may be absent depending on the theme, so it is checked before use.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();

        }

        // Tutorial video button click action.
        tutorialVideoButton.setOnClickListener(new ToolbarClickListener(this, 1));


        // Getting the fragment indicator from the calling activity.
        final int FRAGMENT_ID = getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0);

        // The tutorial video button is only shown with the search font screen.
        if (FRAGMENT_ID == 8) {
            tutorialVideoButton.setVisibility(View.VISIBLE);
        } else {
            tutorialVideoButton.setVisibility(View.GONE);
        }

        // Any id outside 1 to 8, including the default 0 when the extra is missing, leaves no
        // fragment and the container stays empty.
        this.currentFragment = null;
        // mapping the current fragment as per the requirement.
        switch (FRAGMENT_ID) {

            case 1:
                //Tutorial Video Fragment
                this.currentFragment = new ObFontTutorialVideoFragment();
                break;

            case 2:
                //HOW TO USE GENERIC Fragment
                this.currentFragment = new HowToUseFragment();
                break;

            case 3:
                //DOWNLOAD FONT Fragment
                this.currentFragment = new FontDownloadFragment();
                break;

            case 4:
                //INSTALL FONT Fragment
                this.currentFragment = new ObFontInstallFontsFragment();
                break;

            case 5:
                //HOW TO USE GBOARD Fragment
                this.currentFragment = new ObFontHowToUseGboardFragment();
                break;

            case 6:
                //HOW TO USE SAMSUNG Fragment
                this.currentFragment = new ObFontHowToUseSamsungFragment();
                break;

            case 7:
                //HOW TO USE SWIFT KEY Fragment
                this.currentFragment = new ObFontHowToUseSwiftFragment();
                break;

            case 8:
                //SEARCH FONT Fragment
                this.currentFragment = new FontSearchFragment();
                break;

            default:
                this.currentFragment = null;
        }


        if (null != this.currentFragment) {
            // passing the arguments(via Bundle) from calling activity to here.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // The caller's "bundle" extra is passed on as is; when it is absent the fragment gets
            // null arguments.
            this.currentFragment.setArguments(bundle);

            AppUtils.logInfo(TAG, "current fragment: " + this.currentFragment.getClass().getName());

            /* the fragment is only added while the state has not been saved */
            if (!this.isStateSaved) {
                Fragment fragment = this.currentFragment;
                AppUtils.logVerbose(TAG, "ChangeCurrentFragment");
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The class name doubles as the fragment tag.
                transaction.replace(ViewIds5.layoutFHostFragment, fragment, fragment.getClass().getName());
                transaction.commit();
            }

            // Rebuilds the menu so onPrepareOptionsMenu hides the add and save items.
            invalidateOptionsMenu();
        } else {
            AppUtils.logVerbose(TAG, "fragment is null");
        }

    }

    /**
     * Saves the state of the activity, marking it as saved.
     *
     * @param savedInstanceState The Bundle to save the state in.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // adds a field with a value of true to the bundle, this is how we know the bundle has previously been saved
        savedInstanceState.putBoolean("isStateSaved", true);
        // The flag is put before calling super so it is part of the saved bundle.
        super.onSaveInstanceState(savedInstanceState);

        AppUtils.logVerbose(TAG, "onSaveInstanceState");
    }

    /**
     * Creates the options menu for the activity.
     *
     * @param menu The options menu in which you place your items.
     *
     * @return You must return true for the menu to be displayed;
     * if you return false it will not be shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.ob_font_menu_base, menu);

        AppUtils.logVerbose(TAG, "onCreateOptionsMenu()");

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Prepares the options menu for display. The add new and save items are hidden.
     *
     * @param menu The options menu as last shown or first initialized by
     *        onCreateOptionsMenu().
     * @return You must return true for the menu to be displayed;
     *         if you return false it will not be shown.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        // Both items must exist in the inflated menu, or findItem returns null and this throws.
        menu.findItem(ViewIds5.menu_add_new).setVisible(false);
        menu.findItem(ViewIds5.menu_save).setVisible(false);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Handles the result from an activity that was started for a result.
     *
     * @param requestCode The request code that was passed when the activity was started.
     * @param resultCode  The result code returned by the child activity.
     * @param data        An Intent, which can return result data to the caller.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppUtils.logVerbose(TAG, "**onActivityResult()**");

        FragmentManager fragmentManager = getSupportFragmentManager();

    }

    /**
     * Runs when the user presses the back button on the device.
     */
    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        AppUtils.logInfo(TAG, "onBackPressed()");

    }


    /**
     * Called whenever an item in your options menu is selected.
     *
     *
     * @param item The menu item that was selected.
     *
     * @return Returning false allows normal menu processing to proceed,
     * true consumes it here.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        boolean consumed = false;
        switch (item.getItemId()) {

            default:
                break;
        }
        return consumed || super.onOptionsItemSelected(item);
    }

    /**
     * Releases the toolbar views and their click listeners.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        AppUtils.logInfo(TAG, "onDestroy()");

        // toolbars and their children views.
        if (null != toolBarTitle) {
            toolBarTitle = null;
        }

        // Listeners are cleared before dropping the buttons because they hold a reference to this
        // activity.
        if (null != backButton) {
            backButton.setOnClickListener(null);
            backButton = null;
        }

        if (null != tutorialVideoButton) {
            tutorialVideoButton.setOnClickListener(null);
            tutorialVideoButton = null;
        }

    }

    /**
     * Click events are not handled here.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

    }
}
