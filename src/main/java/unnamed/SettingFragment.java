/*
 * Builds and runs the app's settings screen: links, notification and alarm permission rows, and
 * four editor toggles (snapping, gridlines, haptic, safe area). onCreateView only looks up views,
 * and onViewCreated then wires click and check listeners and restores the toggles from
 * SessionManager preferences. onClick dispatches every tap by view id, either flipping a switch or
 * launching another screen through BaseFragmentActivity, a browser or a chooser. onResume re-reads
 * the system notification state on every return, and a change to that switch can raise the
 * exact-alarm permission dialog. The snapping and gridlines handlers are coupled, so flipping one
 * can flip the other, and each switch's listener writes its value to SessionManager.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.user_guide.UserGuideActivity;

/**
 * Fragment implements View.OnClickListener itself, so one onClick handles every row and icon
 * registered with this, and tells them apart by view id.
 */
public class SettingFragment extends BaseProgressFragment implements View.OnClickListener {

    public static String TAG = "SettingFragment";

    /**
     * Holds the same object as baseActivity from the moment onAttach runs; onClick, openFragment
     * and the share action check this reference rather than baseActivity.
     */
    Activity activity;
    /**
     * These are row layouts used as buttons; switchNotification is also a row, not a switch, and
     * its tap opens the system notification settings.
     */
    private LinearLayout btnMoreApp, btnPrivacyPolicy, btnFeedBack, btnShare, btnRateUs, btnAboutUs, btnUserGuide, switchNotification, btnVideoTutorial,btnHowToUse;

    private ImageView btnBack, btnPro;
    private ImageView btnYouTube, btnLinkIn, btnTwitter, btnInstagram, btnFacebook;
    /**
     * Display-only switch mirroring whether notifications are enabled system-wide for the app; it
     * is set non-clickable, so only onResume changes its state.
     */
    private SwitchCompat switchNotification1;
    private LinearLayout laySnapping, layoutGridlines, layoutHaptic, layoutSafeArea;
    private SwitchCompat switchSnapping, switchGridlines, switchHaptic, switchSafeArea;
    private ImageView imgGuideSnapping, imgGuideGridLines, imgGuideHaptic, imgGuideSafeArea;
    /**
     * Single alarm-permission dialog instance; showAlarmPermissionDialog checks it so a second
     * copy is not stacked on a visible one, and onDestroyView dismisses and clears it.
     */
    AlertDialog dialog;
    TextView txtEditorSetting;

    private RelativeLayout btnPremium;

    /**
     * Filled from the "come_from" argument in onViewCreated; when it equals "new_editor" the
     * editor-settings header is flashed to draw attention to it.
     */
    private String IS_COME_FROM = "";

    /**
     * Last notification state read in onResume, also written to SessionManager so other code sees
     * the same value.
     */
    boolean isSwitchOpenNotification;

    // shows the exact alarm permission dialog when the permission is missing and the user did not opt out
    private void showAlarmPermissionDialog() {
        // canScheduleExactAlarms exists only from API 31 (S), so on older devices the whole dialog
        // is skipped; exact alarms need no user grant there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (AppUtils.isContextValid(baseActivity)) {
                AlarmManager alarmManager = (AlarmManager) baseActivity.getSystemService(Context.ALARM_SERVICE);
                // Three conditions must all hold: an AlarmManager exists, exact alarms are not yet
                // allowed, and the stored "is_alarm_permission_dialog_show" flag is false (default
                // false, so a fresh install shows it).
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()
                        && !SessionManager.getInstanceG().preferences.getBoolean("is_alarm_permission_dialog_show", false)) {
                    // The context and isAdded checks are repeated here because this runs from a
                    // check listener that can fire while the fragment is detaching.
                    if ((dialog == null || !dialog.isShowing()) && AppUtils.isContextValid(baseActivity) && isAdded()) {
                        View dialogView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_alarm_permission, null);
                        TextView txtYes = dialogView.findViewById(R.id.txtViewRE_Yes);
                        TextView txtNo = dialogView.findViewById(R.id.txtViewRE_No);
                        ImageView imgClose = dialogView.findViewById(R.id.imageViewRE_close);
                        AppCompatCheckBox checkBox = dialogView.findViewById(R.id.checkboxRE);
                        // Inflated view is placed in a minimum-width Material dialog theme; the
                        // layout supplies its own title and buttons.
                        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity,
                                android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                        builder.setView(dialogView);
                        dialog = builder.create();
                        if (dialog.getWindow() != null) {
                            // Transparent window background lets the inflated layout's own shape
                            // and corners show instead of the default dialog frame.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        if (dialog != null) {
                            // Outside taps do nothing, so only Yes, No or the close icon (or Back)
                            // dismiss the dialog.
                            dialog.setCanceledOnTouchOutside(false);
                        }
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // The flag is written on every toggle, not when a button is
                                // pressed: checking then unchecking leaves it false, and any close
                                // button keeps whatever the box shows at that moment.
                                SessionManager.getInstanceG().setAlarmPermissionDialogShow(isChecked);
                            }
                        });
                        txtNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        imgClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        // Yes dismisses first and then leaves for the system screen, so the dialog
                        // is not still showing when the user returns.
                        txtYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                openAlarmPermissionSettings();
                            }
                        });
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
            }
        }
    }

    // snapping on also turns gridlines on
    private void onSnappingChanged() {
        // Turning snapping on also checks gridlines; that setChecked fires the gridlines listener,
        // which stores gridlines as enabled. Example: snapping off, gridlines off, user turns
        // snapping on, so canvas and component snapping become true, then gridlines flips to true
        // and its handler saves true. Turning snapping off leaves gridlines as they are.
        if (switchSnapping != null) {
            if (switchSnapping.isChecked()) {
                SessionManager.getInstanceG().setCanvasSnappingEnabled(true);
                SessionManager.getInstanceG().setComponentSnappingEnabled(true);
                if (switchGridlines != null) {
                    switchGridlines.setChecked(true);
                }
            } else {
                SessionManager.getInstanceG().setCanvasSnappingEnabled(false);
                SessionManager.getInstanceG().setComponentSnappingEnabled(false);
            }
        }
    }

    // gridlines off also turns snapping off
    private void onGridlinesChanged() {
        // Mirror rule of onSnappingChanged: gridlines off forces snapping off through its
        // listener, which stores snapping false, while gridlines on never touches snapping. The
        // two rules cannot loop, because one only sets true and the other only sets false.
        if (switchGridlines != null) {
            if (switchGridlines.isChecked()) {
                SessionManager.getInstanceG().setCanvasGridlinesEnabled(true);
                SessionManager.getInstanceG().setComponentGridlinesEnabled(true);
            } else {
                SessionManager.getInstanceG().setCanvasGridlinesEnabled(false);
                SessionManager.getInstanceG().setComponentGridlinesEnabled(false);
                if (switchSnapping != null) {
                    switchSnapping.setChecked(false);
                }
            }
        }
    }

    /**
     * Stores the haptic switch's current checked state, so the saved value always matches what the
     * user sees.
     */
    private void onHapticChanged() {
        if (switchHaptic != null) {
            SessionManager.getInstanceG().setHapticEnabled(switchHaptic.isChecked());
        }
    }

    /**
     * Same pattern for the safe-area switch; no other setting depends on it.
     */
    private void onSafeAreaChanged() {
        if (switchSafeArea != null) {
            SessionManager.getInstanceG().setSafeAreaEnabled(switchSafeArea.isChecked());
        }
    }

    /**
     * Opens the system "allow exact alarms" page scoped to this app by a package: URI. It runs
     * only on API 31 and up, where that settings action exists.
     */
    void openAlarmPermissionSettings() {
        if (AppUtils.isContextValid(baseActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                intent.setData(Uri.parse("package:" + baseActivity.getPackageName()));
                // Every Throwable is caught and only printed, so a device without this settings
                // page leaves the user on the current screen with no message.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context argument is ignored; the field copies baseActivity, which the base class is
        // expected to have set by the time super.onAttach returns.
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks views up; listeners and restored states are applied in onViewCreated. Any id
        // missing from the layout yields null, which the later null checks tolerate.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        btnBack = view.findViewById(R.id.btnBack);
        btnPro = view.findViewById(R.id.btnPro);
        btnMoreApp = view.findViewById(R.id.btnMoreApp);
        btnFeedBack = view.findViewById(R.id.btnFeedBack);
        btnRateUs = view.findViewById(R.id.btnRateUs);
        btnShare = view.findViewById(R.id.btnShare);
        btnAboutUs = view.findViewById(R.id.btnAboutUs);
        btnPremium = view.findViewById(R.id.btnPremium);
        btnUserGuide = view.findViewById(R.id.btnUserGuide);
        btnVideoTutorial = view.findViewById(R.id.btnVideoTutorial);
        btnPrivacyPolicy = view.findViewById(R.id.btnPrivacyPolicy);
        switchNotification = view.findViewById(R.id.switchNotification);
        switchNotification1 = view.findViewById(R.id.switchNotification1);
        btnYouTube = view.findViewById(R.id.btnYouTube);
        btnLinkIn = view.findViewById(R.id.btnLinkIn);
        btnTwitter = view.findViewById(R.id.btnTwitter);
        btnInstagram = view.findViewById(R.id.btnInstagram);
        btnFacebook = view.findViewById(R.id.btnFacebook);
        btnHowToUse= view.findViewById(R.id.btnHowToUse);

        txtEditorSetting = view.findViewById(R.id.txtEditorSetting);
        laySnapping = view.findViewById(R.id.layoutSnapping);
        switchSnapping = view.findViewById(R.id.switchSnapping);
        layoutGridlines = view.findViewById(R.id.layoutGridlines);
        switchGridlines = view.findViewById(R.id.switchGridlines);
        layoutHaptic = view.findViewById(R.id.layoutHaptic);
        switchHaptic = view.findViewById(R.id.switchHaptic);
        layoutSafeArea = view.findViewById(R.id.layoutSafeArea);
        switchSafeArea = view.findViewById(R.id.switchSafeArea);

        imgGuideSnapping = view.findViewById(R.id.imgGuideSnapping);
        imgGuideGridLines = view.findViewById(R.id.imgGuideGridLines);
        imgGuideHaptic = view.findViewById(R.id.imgGuideHaptic);
        imgGuideSafeArea = view.findViewById(R.id.imgGuideSafeArea);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog is dismissed and dropped so it does not outlive the view hierarchy it was
        // built for; a later showAlarmPermissionDialog builds a new one.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        // Each cleared button has its click listener removed before its reference is nulled, so
        // the fragment and the views stop referring to each other after the view is destroyed.
        if (btnAboutUs != null) {
            btnAboutUs.setOnClickListener(null);
            btnAboutUs = null;
        }
        if (btnShare != null) {
            btnShare.setOnClickListener(null);
            btnShare = null;
        }
        if (btnRateUs != null) {
            btnRateUs.setOnClickListener(null);
            btnRateUs = null;
        }
        if (btnFeedBack != null) {
            btnFeedBack.setOnClickListener(null);
            btnFeedBack = null;
        }
        if (btnMoreApp != null) {
            btnMoreApp.setOnClickListener(null);
            btnMoreApp = null;
        }
        if (btnPremium != null) {
            btnPremium.setOnClickListener(null);
            btnPremium = null;
        }

        if (btnUserGuide != null) {
            btnUserGuide.setOnClickListener(null);
            btnUserGuide = null;
        }
        if (btnVideoTutorial != null) {
            btnVideoTutorial.setOnClickListener(null);
            btnVideoTutorial = null;
        }
        if (btnPrivacyPolicy != null) {
            btnPrivacyPolicy.setOnClickListener(null);
            btnPrivacyPolicy = null;
        }

        // The notification row only has its reference cleared; switchNotification1 also loses its
        // check listener so a late state change cannot call showAlarmPermissionDialog.
        if (switchNotification != null) {
            switchNotification = null;
        }
        if (switchNotification1 != null) {
            switchNotification1.setOnCheckedChangeListener(null);
            switchNotification1 = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Notification permission can change in system settings while the user is away (for
        // example after tapping the notification row), so the state is read again on every resume
        // rather than once.
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            NotificationChannels notificationChannels = new NotificationChannels(baseActivity);
            isSwitchOpenNotification = NotificationHelper.isNotificationEnabled(new NotificationChannels(baseActivity).notificationManager);
            SessionManager.getInstanceG().setNotificationStatus(isSwitchOpenNotification);

            // setChecked fires the check listener only when the state actually changes, so a
            // changed notification state here can also raise the alarm-permission dialog.
            if (isSwitchOpenNotification) {
                switchNotification1.setChecked(true);
            } else {
                switchNotification1.setChecked(false);
            }
        }
        // The toolbar is hidden again on resume as well as in onViewCreated, so it stays hidden
        // when the user returns from another screen.
        hideToolbar();
        Analytics.getInstance().logScreen(SettingFragment.class.getSimpleName(), null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideToolbar();

        // Arguments are optional; without them IS_COME_FROM stays empty and the header animation
        // is skipped.
        Bundle bundle = getArguments();
        if (bundle != null) {
            IS_COME_FROM = bundle.getString("come_from");
        }

        if (btnPrivacyPolicy != null) {
            btnPrivacyPolicy.setOnClickListener(this);
        }

        if(btnHowToUse!=null){
            btnHowToUse.setOnClickListener(this);
        }

        if (btnMoreApp != null) {
            btnMoreApp.setOnClickListener(this);
        }
        if (btnFeedBack != null) {
            btnFeedBack.setOnClickListener(this);
        }
        if (btnRateUs != null) {
            btnRateUs.setOnClickListener(this);
        }
        if (btnShare != null) {
            btnShare.setOnClickListener(this);
        }
        if (btnAboutUs != null) {
            btnAboutUs.setOnClickListener(this);
        }
        if (btnPremium != null) {
            btnPremium.setOnClickListener(this);
        }
        btnUserGuide.setOnClickListener(this);
        btnVideoTutorial.setOnClickListener(this);
        btnPro.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);
        btnInstagram.setOnClickListener(this);
        btnLinkIn.setOnClickListener(this);
        btnTwitter.setOnClickListener(this);
        btnYouTube.setOnClickListener(this);
        // Stored values are applied before any check listener is attached below, so restoring them
        // does not write back to preferences or trigger the snapping and gridlines coupling.
        // Defaults: snapping, gridlines and haptic on, safe area off.
        if (switchSnapping != null) {
            switchSnapping.setChecked(SessionManager.getInstanceG().preferences.getBoolean("is_canvas_snapping_enable", true));
        }
        if (switchGridlines != null) {
            switchGridlines.setChecked(SessionManager.getInstanceG().preferences.getBoolean("is_canvas_gridlines_enable", true));
        }
        if (switchHaptic != null) {
            switchHaptic.setChecked(SessionManager.getInstanceG().preferences.getBoolean("is_haptic_enable", true));
        }
        if (switchSafeArea != null) {
            switchSafeArea.setChecked(SessionManager.getInstanceG().preferences.getBoolean("is_safe_area_enable", false));
        }
        if (switchNotification != null) {
            switchNotification.setOnClickListener(this);
        }
        //disable click event as manage by layout click
        if (switchNotification1 != null) {
            switchNotification1.setClickable(false);
        }
        if (switchNotification1 != null) {
            // Any change of the notification switch, which in practice comes from onResume, is a
            // cue to check exact-alarm permission.
            switchNotification1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    showAlarmPermissionDialog();
                }
            });
        }
        // The rows around each switch take the click and toggle the switch in onClick, so tapping
        // anywhere on the row works.
        if (laySnapping != null) {
            laySnapping.setOnClickListener(this);
        }
        if (layoutGridlines != null) {
            layoutGridlines.setOnClickListener(this);
        }
        if (layoutHaptic != null) {
            layoutHaptic.setOnClickListener(this);
        }
        if (layoutSafeArea != null) {
            layoutSafeArea.setOnClickListener(this);
        }
        // Each guide icon opens a help screen for its setting through openFragmentWithBundle.
        if (imgGuideSnapping != null) {
            imgGuideSnapping.setOnClickListener(this);
        }
        if (imgGuideGridLines != null) {
            imgGuideGridLines.setOnClickListener(this);
        }
        if (imgGuideHaptic != null) {
            imgGuideHaptic.setOnClickListener(this);
        }
        if (imgGuideSafeArea != null) {
            imgGuideSafeArea.setOnClickListener(this);
        }

        // Each switch forwards to its handler, which reads isChecked() again instead of using the
        // callback argument; the result is the same because the listener runs after the state is
        // set.
        if (switchSnapping != null) {
            switchSnapping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onSnappingChanged();
                }
            });
        }

        if (switchGridlines != null) {
            switchGridlines.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onGridlinesChanged();
                }
            });
        }

        if (switchHaptic != null) {
            switchHaptic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onHapticChanged();
                }
            });
        }

        if (switchSafeArea != null) {
            switchSafeArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onSafeAreaChanged();
                }
            });
        }

        // For "new_editor", the editor-settings header background fades from the start color to
        // white over 800 ms; a repeat count of 3 gives four runs, about 3.2 seconds in all, and
        // ArgbEvaluator blends the color channels rather than the raw int.
        if(IS_COME_FROM!=null && !IS_COME_FROM.isEmpty()){
            if(IS_COME_FROM.equals("new_editor")){
                int colorFrom = getResources().getColor(R.color.animation_start);
                int colorTo = getResources().getColor(R.color.white);
                ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                anim.setDuration(800);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // The animator can outlive the view, so the header is null-checked on each
                        // frame.
                        if (txtEditorSetting != null) {
                            txtEditorSetting.setBackgroundColor((int) animator.getAnimatedValue());
                        }
                    }
                });
                anim.setRepeatCount(3);
                anim.start();
            }
        }
    }

    // open fragment
    public final void openFragment(int fragmentSignup) {
        if (AppUtils.isContextValid(activity)) {
            Intent i = new Intent(activity, BaseFragmentActivity.class);
            i.putExtra("EXTRA_FRAGMENT_SIGNUP", fragmentSignup);
            startActivity(i);
        }
    }

    // open fragment
    public final void openFragmentWithBundle(Bundle bundle) {
        if (AppUtils.isContextValid(activity)) {
            Intent i = new Intent(activity, BaseFragmentActivity.class);
            i.putExtra("bundle", bundle);
            i.putExtra("EXTRA_FRAGMENT_SIGNUP", 24);
            startActivity(i);
        }
    }

    /**
     * Resolves the handler first, and only starts it when one exists and is exported; otherwise a
     * long toast reports that no app was found, so an unresolvable URL does not throw.
     */
    public final void openUrl(String url) {
        if(AppUtils.isContextValid(baseActivity)){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ActivityInfo activityInfo = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());
            if (activityInfo != null && activityInfo.exported) {
                startActivity(intent);
            } else {
                Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Nothing is handled once the activity is gone. Most branches end with return; the toggle
        // rows and guide icons fall through, but no later id can match, so only one branch runs.
        int id = v.getId();
        if (!AppUtils.isContextValid(activity)) {
            return;
        }

        // Back finishes the host activity with its exit transition instead of popping a fragment.
        if (id == R.id.btnBack) {
            activity.finishAfterTransition();
            return;
        }

        // An analytics event is logged first, then both branches open code 3; only users who have
        // not bought ad-free get the extra bundle marking "setting" as the source.
        if (id == R.id.btnPremium) {

            Bundle bundle = new Bundle();
            bundle.putString("source", SettingFragment.class.getName());
            Analytics.getInstance().logEvent(bundle, "btnPremium");

            if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                openFragment(3);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString("come_from", "setting");
                if (AppUtils.isContextValid(activity)) {
                    Intent i = new Intent(activity, BaseFragmentActivity.class);
                    i.putExtra("bundle", mBundle);
                    i.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    startActivity(i);
                }
            }
            return;
        }

        // Flipping the switch fires its check listener, which saves the value and applies any
        // snapping or gridlines coupling.
        if(id == R.id.layoutSnapping){
            if(switchSnapping != null){
                switchSnapping.setChecked(!switchSnapping.isChecked());
            }
        }

        if(id == R.id.layoutGridlines){
            if(switchGridlines != null){
                switchGridlines.setChecked(!switchGridlines.isChecked());
            }

        }

        if(id == R.id.layoutHaptic){
            if(switchHaptic != null){
                switchHaptic.setChecked(!switchHaptic.isChecked());
            }
        }

        if(id == R.id.layoutSafeArea){
            if(switchSafeArea != null){
                switchSafeArea.setChecked(!switchSafeArea.isChecked());
            }
        }

        // Each guide icon sends a fixed question string as "learn_tools_tag"; the target screen
        // receives exactly these texts.
        if(id == R.id.imgGuideSnapping){
            Bundle bundle = new Bundle();
            bundle.putString("learn_tools_tag", "How does snapping work?");
            openFragmentWithBundle(bundle);
        }

        if(id == R.id.imgGuideGridLines){
            Bundle bundle = new Bundle();
            bundle.putString("learn_tools_tag", "How does gridline work?");
            openFragmentWithBundle(bundle);
        }

        if(id == R.id.imgGuideHaptic){
            Bundle bundle = new Bundle();
            bundle.putString("learn_tools_tag", "How does haptic work?");
            openFragmentWithBundle(bundle);
        }

        if(id == R.id.imgGuideSafeArea){
            Bundle bundle = new Bundle();
            bundle.putString("learn_tools_tag", "How does safe area work?");
            openFragmentWithBundle(bundle);
        }

        // Same destination as premium (code 3) but always with "toolbar" as the source, with no
        // purchase check and no analytics event.
        if (id == R.id.btnPro) {
            if(AppUtils.isContextValid(activity)){
                Intent i = new Intent(activity, BaseFragmentActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("come_from", "toolbar");
                i.putExtra("bundle", mBundle);
                i.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                startActivity(i);
            }

        }

        // Opens this app's notification settings page. Both the older "app_package"/"app_uid"
        // extras and the newer EXTRA_APP_PACKAGE key are set, so the page is found on both older
        // and newer Android versions.
        if (id == R.id.switchNotification) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                Intent intent = new Intent();
                // open the notification settings of this app directly
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", baseActivity.getPackageName());
                intent.putExtra("app_uid", baseActivity.getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", baseActivity.getPackageName());
                startActivity(intent);
            }
            return;
        }

        // The social icons open fixed public profile addresses through openUrl, which shows a
        // toast when no app can handle them.
        if (id == R.id.btnFacebook) {

            openUrl("https://www.facebook.com/photoadking/");
            return;
        }
        if (id == R.id.btnInstagram) {
            openUrl("https://www.instagram.com/photoadking/");
            return;
        }
        if (id == R.id.btnLinkIn) {
            openUrl("https://in.linkedin.com/showcase/photoadking");
            return;
        }
        if (id == R.id.btnTwitter) {
            openUrl("https://twitter.com/photoadking");
            return;
        }
        if (id == R.id.btnYouTube) {
            openUrl("https://www.youtube.com/channel/UCySoQCLtZI23JVqnsCyPaOg");
            return;
        }

        // An empty tag sends the user to the learning screen without picking a specific topic.
        if (id == R.id.btnHowToUse){
            Bundle bundle = new Bundle();
            bundle.putString("learn_tools_tag", "");
            openFragmentWithBundle(bundle);
        }

        // The analytics event is named after the button, while most other branches use the class
        // name as the event and the button as the source.
        if (id == R.id.btnUserGuide) {

            Bundle bundle = new Bundle();
            bundle.putString("source", SettingFragment.class.getName());
            Analytics.getInstance().logEvent(bundle, "btnUserGuide");

            Intent intent = new Intent(activity, UserGuideActivity.class);
            startActivity(intent);
            return;
        }
        // The tutorial address comes from ApiEndpoints.secondaryBaseUrl; a missing browser is
        // caught and shown as a toast.
        if (id == R.id.btnVideoTutorial) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "btnVideoTutorial");
            Analytics.getInstance().logEvent(bundle, SettingFragment.class.getName());
            try {
                String url = ApiEndpoints.secondaryBaseUrl;
                AppUtils.openUrlInBrowser(baseActivity, url);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            return;
        }

        // About Us is a BaseFragmentActivity screen chosen by code 5.
        if (id == R.id.btnAboutUs) {

            Bundle bundle = new Bundle();
            bundle.putString("source", "btnAboutUs");
            Analytics.getInstance().logEvent(bundle, SettingFragment.class.getName());

            openFragment(5);
            return;
        }

        // The privacy policy opens in a browser at a fixed address, with the same toast fallback
        // as the tutorial.
        if (id == R.id.btnPrivacyPolicy) {

            Bundle bundle = new Bundle();
            bundle.putString("source", "btnPrivacyPolicy");
            Analytics.getInstance().logEvent(bundle, SettingFragment.class.getName());

            try {
                String url = "https://postermaker.co.in/privacy-policy/";
                AppUtils.openUrlInBrowser(baseActivity, url);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The share text is the share_email_body format string filled with the app name, followed
        // by the store listing address built from this package name, and it is sent as plain text.
        if (id == R.id.btnShare) {

            Bundle bundle = new Bundle();
            bundle.putString("source", "btnShare");
            Analytics.getInstance().logEvent(bundle, SettingFragment.class.getName());

            // A local copy of the field is used for the whole share action, so every call in it
            // uses the same activity reference.
            final Activity activity = this.activity;
            final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String shareSubject = "Share Application";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            String shareMessage = String.format(activity.getString(R.string.share_email_body), activity.getString(R.string.app_name))
                    + " http://play.google.com/store/apps/details?id=" + activity.getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            try {
                // A chooser is always shown rather than a default app being picked; the activity
                // starts it, and the new-task flag is set on the inner intent.
                activity.startActivity(Intent.createChooser(sharingIntent, "Share with.."));

            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The rating dialog is configured and shown only while both activity references are valid.
        // DelegatingCallback receives this fragment and the number 10, and any Throwable while
        // building or showing the dialog is printed and swallowed.
        if (id == R.id.btnRateUs) {

            Bundle bundle = new Bundle();
            bundle.putString("source", "btnRateUs");
            Analytics.getInstance().logEvent(bundle, SettingFragment.class.getName());

            if(AppUtils.isContextValid(activity)){
                try {
                    if(AppUtils.isContextValid(baseActivity)){
                        RateUsDialogConfig config = new RateUsDialogConfig(baseActivity);
                        config.icon = ColorUtils2.getDrawable(getActivity(), R.drawable.ob_rate_us_app_logo_with_shadow);
                        config.subtitle = getString(R.string.display_name);
                        config.isDismissed = true;
                        config.isShown = Boolean.TRUE;
                        // The market link is built from the running package name, so it points at
                        // whichever build is installed.
                        config.marketUrl = "http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName();
                        config.dialogSettings = new DelegatingCallback(this, 10);

                        RatingDialog dialog = config.createDialog();
                        dialog.showRatingDialog(RatingType.BOTTOM_RATEING);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }

            }
            return;
        }
        // Feedback is a BaseFragmentActivity screen chosen by code 4.
        if (id == R.id.btnFeedBack) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "btnFeedBack");
            Analytics.getInstance().logEvent(bundle, SettingFragment.class.getName());

            openFragment(4);
            return;
        }
        // The more-apps link comes from a string resource and opens in a browser; a missing
        // browser gives the same no-app toast.
        if (id == R.id.btnMoreApp) {

            Bundle bundle = new Bundle();
            bundle.putString("source", "btnMoreApp");
            Analytics.getInstance().logEvent(bundle, SettingFragment.class.getName());

            try {
                AppUtils.openUrlInBrowser(activity, activity.getString(R.string.OB_LAB_PLAYSTORE_LINK));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            return;
        }
    }
}
