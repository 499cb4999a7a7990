/*
 * Dialog with a save layout whose OK button is handled by this class. Pressing OK updates the pro
 * label on the background-remover activity and closes the dialog. Unless the "ask_again"
 * preference is false, it then builds, shows and wires a non-cancelable rating bottom sheet owned
 * by BgRemoverLauncher. The activity field has to be set before OK is pressed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class SaveDialog extends Dialog implements View.OnClickListener {
    /**
     * Must hold an ObBgRemoverMainActivity before the OK click, because onClick casts it.
     */
    public BgRemoverCallback activity;

    @Override
    public final void cancel() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the OK button is handled; clicks from any other view do nothing.
        if (view.getId() == ViewIds2.btnOkSaveDialog) {
            ObBgRemoverMainActivity activity = (ObBgRemoverMainActivity) this.activity;
            BgRemoverLauncher launcher = BgRemoverLauncher.getInstance();
            // The label changes only when the launcher is dismissed and the label exists: it is
            // hidden if the launcher is shown, shown if prefs are missing or the library opens for
            // the first time, and hidden otherwise.
            if (launcher.isDismissed && activity.proLabel != null && BgRemoverLauncher.getInstance() != null) {
                if (BgRemoverLauncher.getInstance().isShown) {
                    activity.proLabel.setVisibility(View.GONE);
                } else if (CollageGridPrefs.getInstance() == null || CollageGridPrefs.getInstance().isLibraryOpensFirstTime()) {
                    activity.proLabel.setVisibility(View.VISIBLE);
                } else {
                    activity.proLabel.setVisibility(View.GONE);
                }
            }
            // The save dialog is closed before the rating sheet opens.
            cancel();
            BgRemoverLauncher sheetLauncher = BgRemoverLauncher.getInstance();
            // ask_again defaults to true, so the sheet keeps appearing until that preference is
            // stored as false; without prefs it never appears.
            if (CollageGridPrefs.getInstance() != null && CollageGridPrefs.getInstance().prefs.getBoolean("ask_again", true)) {
                Log.i("kO", "showRatingBottomSheet");
                // Building the sheet is wrapped so an inflate or theme failure is printed rather
                // than thrown; the null checks below then skip the wiring.
                try {
                    sheetLauncher.mainSheet = new BottomSheetDialog(activity, BottomSheetThemes.ObBgRemoverAppBottomSheetDialogTheme);
                    sheetLauncher.rootView = activity.getLayoutInflater().inflate(LayoutIds.ob_bg_remover_bottom_sheet_rating, null);
                    sheetLauncher.mainSheet.setContentView(sheetLauncher.rootView);
                    Dialog dialog = sheetLauncher.mainSheet;
                    if (dialog != null) {
                        dialog.setOnKeyListener(new CancelOnBackKeyListener(sheetLauncher, 3));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                View sheetView = sheetLauncher.rootView;
                if (sheetView != null && sheetLauncher.mainSheet != null) {
                    TextView excellentText = (TextView) sheetView.findViewById(ViewIds2.tvExcellent);
                    ImageView closeButton = (ImageView) sheetView.findViewById(ViewIds2.btnCloseRatingSheet);
                    LinearLayout poorButton = (LinearLayout) sheetView.findViewById(ViewIds2.btnPoorRatingSheet);
                    LinearLayout badButton = (LinearLayout) sheetView.findViewById(ViewIds2.btnBedRatingSheet);
                    LinearLayout okButton = (LinearLayout) sheetView.findViewById(ViewIds2.btnOkRatingSheet);
                    LinearLayout goodButton = (LinearLayout) sheetView.findViewById(ViewIds2.btnGoodRatingSheet);
                    LinearLayout excellentButton = (LinearLayout) sheetView.findViewById(ViewIds2.btnExcellentRatingSheet);
                    CompoundButton askAgainSwitch = (SwitchCompat) sheetView.findViewById(ViewIds2.askAgainSwitchRatingSheet);
                    LinearLayout linearLayout = (LinearLayout) sheetView.findViewById(ViewIds2.askAgainRatingSheet);
                    if (excellentText != null) {
                        excellentText.setSelected(true);
                    }
                    // The sheet is not cancelable, so back presses and outside taps do not close
                    // it; closing goes through the key listener set above and the buttons wired
                    // below.
                    sheetLauncher.mainSheet.setCancelable(false);
                    sheetLauncher.mainSheet.setCanceledOnTouchOutside(false);
                    sheetLauncher.mainSheet.show();
                    // Listeners are attached only when the sheet actually showed.
                    if (sheetLauncher.mainSheet.isShowing()) {
                        if (linearLayout != null) {
                            // Tapping the ask-again row is routed through ClickDispatcher2
                            // together with the switch.
                            linearLayout.setOnClickListener(new ClickDispatcher2(askAgainSwitch, 23));
                        }
                        if (askAgainSwitch != null) {
                            askAgainSwitch.setOnCheckedChangeListener(new SwitchToggleListener(1));
                        }
                        if (closeButton != null) {
                            closeButton.setOnClickListener(new CloseClickListener(sheetLauncher, 0));
                        }
                        if (poorButton != null) {
                            // Poor, bad and ok use DialogClickListener2 with the activity and
                            // kinds 0, 1 and 2, while close, good and excellent use
                            // CloseClickListener with kinds 0, 1 and 2.
                            poorButton.setOnClickListener(new DialogClickListener2(sheetLauncher, activity, 0));
                        }
                        if (badButton != null) {
                            badButton.setOnClickListener(new DialogClickListener2(sheetLauncher, activity, 1));
                        }
                        if (okButton != null) {
                            okButton.setOnClickListener(new DialogClickListener2(sheetLauncher, activity, 2));
                        }
                        if (goodButton != null) {
                            goodButton.setOnClickListener(new CloseClickListener(sheetLauncher, 1));
                        }
                        if (excellentButton != null) {
                            excellentButton.setOnClickListener(new CloseClickListener(sheetLauncher, 2));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the layout lacks the OK id, no click handler is set and the dialog has no working OK
        // action.
        setContentView(LayoutIds.ob_bg_remover_dialog_save);
        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds2.btnOkSaveDialog);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this);
        }
    }

    public SaveDialog(Context context) {
        super(context);
    }
}
