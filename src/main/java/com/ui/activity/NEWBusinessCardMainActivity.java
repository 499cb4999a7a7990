package com.ui.activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.yalantis.ucrop.UCrop;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher2;
import unnamed.IconItem2;
import unnamed.CategoryListFragment;
import unnamed.ContentHelper;
import unnamed.DesignRepository;
import unnamed.DeviceInfo2;
import unnamed.HomeFragment;
import unnamed.HomeToolsFragment;
import unnamed.MultiPageJsonList;
import unnamed.MyDesign;
import unnamed.NewCardTemplateFragment;
import unnamed.SessionManager;
import unnamed.ShareFragment;

/**
 * Home host that the splash screen opens: one tab each for the templates (HomeFragment), the
 * tools, the categories and the user's saved designs, with a bottom bar to switch between them.
 * The home fragments call back into it to show messages, open the image picker, open a picked
 * card and reopen a saved design in the editor.
 */
public class NEWBusinessCardMainActivity extends BaseActivity {
    public static String TAG = "NEWBusinessCardMainActivity";
    public static String appNameWithVersion = "";
    /**
     * Asks for the exact-alarm permission; the dialog's button handler dismisses it.
     */
    public static Dialog alarmPermissionDialog;

    // Request code under which the tools tab receives the picked image.
    public static final int REQUEST_PICK_IMAGE = 3111;

    private static final int TAB_HOME = 1;
    private static final int TAB_TOOLS = 2;
    private static final int TAB_CATEGORIES = 3;
    private static final int TAB_MY_DESIGN = 4;

    public FrameLayout container;
    public BottomNavigationView bottomNavigation;
    public int selectedTab = 0;

    // Banner slider and collapsing toolbar state, driven by BannerAutoScroller and
    // AppBarOffsetListener2.
    public ViewPager viewPager;
    public Handler autoScrollHandler;
    public int currentPage = 0;
    public boolean autoScrolling = false;
    public boolean isCollapsed = false;
    public View collapsedTitleView;
    public View toolbarBackgroundView;
    public View collapsedContentView;
    public TransitionDrawable toolbarTransitionDrawable;
    public Handler handler = new Handler();
    public Runnable delayedRunnable;

    // The design shown in the "continue editing" dialog.
    public MultiPageJsonList currentJson;
    public ContentHelper databaseUtils;
    public DesignRepository repository;
    public Gson gson;

    // Product ids that count as the ad-free purchase when found in the user's purchases.
    public String oneTimeSku = "";
    public String planSku = "";
    public String altPlanSku = "";
    public String promoPlanSku = "";
    public String legacyPlanSku = "";
    public boolean inAppMessagingChecked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        // Fixed ids: after a turn of the phone the tab's fragment comes back into its container and the bar marks its tab.
        container.setId(R.id.container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        bottomNavigation = new BottomNavigationView(this);
        bottomNavigation.setId(R.id.tabs);
        Menu menu = bottomNavigation.getMenu();
        menu.add(Menu.NONE, TAB_HOME, Menu.NONE, "Home");
        menu.add(Menu.NONE, TAB_TOOLS, Menu.NONE, "Tools");
        menu.add(Menu.NONE, TAB_CATEGORIES, Menu.NONE, "Categories");
        menu.add(Menu.NONE, TAB_MY_DESIGN, Menu.NONE, "My Design");
        // Four tabs would show only the selected one's label; each tab keeps its word.
        bottomNavigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        root.addView(bottomNavigation, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        appNameWithVersion = getString(R.string.app_name) + " " + DeviceInfo2.getInstance().getAppVersion();
        gson = new Gson();
        databaseUtils = new ContentHelper(this);
        repository = new DesignRepository(this);
        oneTimeSku = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        planSku = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        altPlanSku = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        promoPlanSku = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        legacyPlanSku = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);

        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // The first tab is checked from the start; its fragment is added here. A recreated screen
        // gets its fragment back from the fragment manager, and a turn doesn't ask again.
        if (savedInstanceState == null) {
            showTab(TAB_HOME);
            // Asked once the home is up (its window shown), so the question stands over it.
            handler.post(this::showAlarmPermissionDialog);
        }
    }

    /**
     * The settings screen's exact-alarm question, under the same preference for its don't-ask-again
     * box: without exact alarms no reminder is set. Yes opens the system's page (ClickDispatcher2 18).
     */
    public final void showAlarmPermissionDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ((AlarmManager) getSystemService(ALARM_SERVICE)).canScheduleExactAlarms()
                || SessionManager.getInstanceG().preferences.getBoolean("is_alarm_permission_dialog_show", false)) {
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alarm_permission, null);
        ((AppCompatCheckBox) dialogView.findViewById(R.id.checkboxRE)).setOnCheckedChangeListener(
                (box, isChecked) -> SessionManager.getInstanceG().setAlarmPermissionDialogShow(isChecked));
        Dialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.txtViewRE_Yes).setOnClickListener(new ClickDispatcher2(this, 18));
        dialogView.findViewById(R.id.txtViewRE_No).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.imageViewRE_close).setOnClickListener(v -> dialog.dismiss());
        alarmPermissionDialog = dialog;
        dialog.show();
    }

    /**
     * Replaces the shown fragment with the tab's one; the tab's fragment is made anew each time.
     */
    public final void showTab(int tab) {
        if (tab == selectedTab) {
            return;
        }
        Fragment fragment;
        switch (tab) {
            case TAB_TOOLS:
                fragment = new HomeToolsFragment();
                break;
            case TAB_CATEGORIES:
                fragment = new CategoryListFragment();
                break;
            case TAB_MY_DESIGN:
                fragment = new ShareFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        selectedTab = tab;
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * The tools tab starts the crop screen from this activity (UCrop.start(hostActivity)), so its
     * result is handed on to the tab, which routes it by its toolMode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        if (requestCode == UCrop.REQUEST_CROP && fragment instanceof HomeToolsFragment && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final Fragment getCurrentFragment() {
        return container == null ? null : getSupportFragmentManager().findFragmentById(container.getId());
    }

    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Messages from the home tab are shown like any other message.
     */
    public final void handleFragmentMessage(String message) {
        showMessage(message);
    }

    public final void showMessage(String message) {
        if (AppUtils.isContextValid(this) && message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system image picker; the result goes to the tools tab under REQUEST_PICK_IMAGE.
     */
    public final void openPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        Fragment fragment = getCurrentFragment();
        try {
            if (fragment instanceof HomeToolsFragment && fragment.isAdded()) {
                fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
            } else {
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            showMessage(getString(R.string.err_no_img));
        }
    }

    /**
     * Called once the storage permission is granted: the picker opens for the pending tool.
     */
    public final void loadBusinessCards() {
        openPicker();
    }

    /**
     * Opens the card that the shown template list selected, as HomeFragment opens one.
     */
    public final void openSelectedCard() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareFragment && ((ShareFragment) fragment).openMode == 1 && ((ShareFragment) fragment).selectedDesign != null) {
                // A tapped My Designs card opens its design's preview from its stored row, as the sheet's re-edit does.
                MyDesign design = ((ShareFragment) fragment).selectedDesign;
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("re_edit_id", design.getReEdit_Id().intValue());
                intent.putExtra("is_come_from_my_design", true);
                startActivity(intent);
                return;
            }
            if (fragment instanceof NewCardTemplateFragment && ((NewCardTemplateFragment) fragment).selectedCard != null) {
                IconItem2 card = ((NewCardTemplateFragment) fragment).selectedCard;
                Intent intent = new Intent(this, EditActivity.class);
                // Template cards come from the server, so they are opened as online designs.
                intent.putExtra("is_offline", 0);
                intent.putExtra("json_id", card.getJsonId() != null ? card.getJsonId().intValue() : 0);
                intent.putExtra("sample_img", card.getSampleImage());
                intent.putExtra("sample_width", card.getWidth());
                intent.putExtra("sample_height", card.getHeight());
                intent.putExtra("is_free_template", card.getIsFree() != null ? card.getIsFree().intValue() : 0);
                startActivity(intent);
                return;
            }
        }
    }

    /**
     * Reopens currentJson in the editor. Mode 1 is a design kept offline; reEditId is its saved
     * row, or -1 for none.
     */
    public final void openEditor(int mode, int reEditId) {
        if (!AppUtils.isContextValid(this) || currentJson == null) {
            return;
        }
        Intent intent = new Intent(this, EditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        bundle.putInt("re_edit_id", reEditId);
        bundle.putInt("is_offline", mode);
        bundle.putBoolean("is_fresh_card", false);
        bundle.putSerializable("multiple_page_json_obj", currentJson);
        bundle.putBoolean("is_come_from_my_design", false);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    public final boolean isSubscriptionSku(String sku) {
        return sku.equals(planSku);
    }

    public final boolean isDiscountSku(String sku) {
        return sku.equals(altPlanSku);
    }

    public final boolean isOfferSku(String sku) {
        return sku.equals(promoPlanSku);
    }

    public final boolean isExtraSku(String sku) {
        return sku.equals(legacyPlanSku);
    }

    /**
     * A purchase found on start-up restores the ad-free state; oneTime tells the one-time product
     * from a subscription.
     */
    public final void handlePurchase(Purchase purchase, boolean oneTime) {
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.setPurchasedAdFree(true);
        sessionManager.setPurchasedDetail(purchase.getOriginalJson());
    }

    /**
     * No active purchase: the app is not ad-free.
     */
    public static void onNoPurchaseFound() {
        SessionManager.getInstance().setPurchasedAdFree(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (alarmPermissionDialog != null) {
            alarmPermissionDialog.dismiss();
            alarmPermissionDialog = null;
        }
    }
}
