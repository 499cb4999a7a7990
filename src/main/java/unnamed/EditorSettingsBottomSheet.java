/*
 * Shows a bottom sheet of canvas editor settings. onCreateView inflates the layout and looks up
 * every view, and onViewCreated then restores four toggles (snapping, gridlines, haptic, safe
 * area) from SessionManager preferences and registers the click and switch listeners. All clicks
 * go through onClick: a toggle row flips its switch, a guide icon or the how-to-use button opens a
 * guide screen with a topic tag, and the user guide and video buttons open other screens. The
 * resize controls call the canvas resize callback and then close the sheet. The activity reference
 * is taken in onAttach and cleared in onDetach and onDestroy.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.user_guide.UserGuideActivity;

/**
 * Each view field stays null when its id is missing from the inflated layout, which is why
 * onViewCreated checks every one before use.
 */
public class EditorSettingsBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

  public RelativeLayout bottomContainer;// main container
  public ImageView closeButton;// close button
  public LinearLayout resizeButton;// resize button
  public TextView resizeText;// resize text
  public ImageView resizeImage;// resize image
  /**
   * Set from outside before the sheet is shown; onClick casts it to CanvasResizeHandler, so any
   * other implementation throws ClassCastException when a resize control is tapped.
   */
  public AdEventListener canvasResizeCallback;// Callback interface for canvas resize operation.
  public LinearLayout.LayoutParams layoutParams;
  /**
   * Used as the context for intents, toasts and the validity check in openGuide; it is null before
   * onAttach and after onDetach.
   */
  public FragmentActivity activity;
  public CoordinatorLayout rootLayout;

  public LinearLayout snappingLayout, gridlinesLayout, safeAreaLayout, hapticLayout;
  public LinearLayout userGuideButton, howToUseButton;
  public LinearLayout videoTutorialButton;
  public ImageView snappingGuideImage, gridlinesGuideImage, safeAreaGuideImage, hapticGuideImage;

  public SwitchCompat snappingSwitch, safeAreaSwitch, gridlinesSwitch, hapticSwitch;

  public static int optionOne, optionTwo, optionThree;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    final var dialog = super.onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(new BottomSheetShowListener(this, 1));
    dialog.onBackPressed();

    ((BottomSheetDialog) dialog).getBehavior().addBottomSheetCallback(new SettingsSheetCallback(this));

    dialog.setOnKeyListener(new DialogKeyListener(this, 3));
    // The show, bottom-sheet and key listeners all hold this fragment, so they act on the instance
    // that created the dialog.
    return dialog;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clear the activity reference
    if (activity != null) {
      activity = null;
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // Clear the activity reference
    if (activity != null) {
      activity = null;
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates with attachToRoot false because the fragment framework attaches the returned view
    // itself.
    View view = inflater.inflate(R.layout.editor_setting_bottom_sheet_popup, container, false);
    bottomContainer = view.findViewById(R.id.bottomContainer);
    closeButton = view.findViewById(R.id.btnClose);
    resizeButton = view.findViewById(R.id.btnResizeCanvas);
    resizeText = view.findViewById(R.id.txtResize);
    resizeImage = view.findViewById(R.id.imgResize);
    snappingLayout = view.findViewById(R.id.layoutSnapping);
    snappingSwitch = view.findViewById(R.id.switchSnapping);
    gridlinesLayout = view.findViewById(R.id.layoutGridlines);
    gridlinesSwitch = view.findViewById(R.id.switchGridlines);
    hapticLayout = view.findViewById(R.id.layoutHaptic);
    hapticSwitch = view.findViewById(R.id.switchHaptic);
    safeAreaLayout = view.findViewById(R.id.layoutSafeArea);
    safeAreaSwitch = view.findViewById(R.id.switchSafeArea);
    snappingGuideImage = view.findViewById(R.id.imgGuideSnapping);
    gridlinesGuideImage = view.findViewById(R.id.imgGuideGridLines);
    hapticGuideImage = view.findViewById(R.id.imgGuideHaptic);
    safeAreaGuideImage = view.findViewById(R.id.imgGuideSafeArea);
    howToUseButton = view.findViewById(R.id.btnHowToUse);
    rootLayout = view.findViewById(R.id.layCoordinate);
    userGuideButton = view.findViewById(R.id.btnUserGuide);
    videoTutorialButton = view.findViewById(R.id.btnVideoTutorial);
    return view;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    // Taken here rather than at construction because getActivity() returns null until the fragment
    // is attached.
    activity = getActivity();
  }

  @Override
  public final void onCreate(Bundle outState) {
    super.onCreate(outState);
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Defaults apply only when a key has never been written: snapping, gridlines and haptic start
    // on, safe area starts off.
    if (snappingSwitch != null) {
      snappingSwitch.setChecked(SessionManager.getInstance().preferences.getBoolean("is_canvas_snapping_enable", true));
    }
    if (gridlinesSwitch != null) {
      gridlinesSwitch.setChecked(SessionManager.getInstance().preferences.getBoolean("is_canvas_gridlines_enable", true));
    }
    if (hapticSwitch != null) {
      hapticSwitch.setChecked(SessionManager.getInstance().preferences.getBoolean("is_haptic_enable", true));
    }
    if (safeAreaSwitch != null) {
      safeAreaSwitch.setChecked(SessionManager.getInstance().preferences.getBoolean("is_safe_area_enable", false));
    }

    // Whole rows are clickable so that tapping a label toggles its switch through the row cases in
    // onClick.
    if (snappingLayout != null) {
      snappingLayout.setOnClickListener(this);
    }
    if (gridlinesLayout != null) {
      gridlinesLayout.setOnClickListener(this);
    }
    if (hapticLayout != null) {
      hapticLayout.setOnClickListener(this);
    }
    if (safeAreaLayout != null) {
      safeAreaLayout.setOnClickListener(this);
    }

    if (snappingGuideImage != null) {
      snappingGuideImage.setOnClickListener(this);
    }
    if (gridlinesGuideImage != null) {
      gridlinesGuideImage.setOnClickListener(this);
    }
    if (hapticGuideImage != null) {
      hapticGuideImage.setOnClickListener(this);
    }
    if (safeAreaGuideImage != null) {
      safeAreaGuideImage.setOnClickListener(this);
    }

    if (closeButton != null) {
      closeButton.setOnClickListener(this);
    }
    if (userGuideButton != null) {
      userGuideButton.setOnClickListener(this);
    }

    if (howToUseButton != null) {
      howToUseButton.setOnClickListener(this);
    }

    if (resizeButton != null) {
      resizeButton.setOnClickListener(this);
    }
    // Text, image and container of the resize control all share one listener and one case in
    // onClick, so any of the three triggers the resize.
    if (resizeText != null) {// resize text
      resizeText.setOnClickListener(this);
    }
    if (resizeImage != null) {// resize image
      resizeImage.setOnClickListener(this);
    }

    if (videoTutorialButton != null) {
      videoTutorialButton.setOnClickListener(this);
    }

    // Listeners are attached only after the stored states are restored above; setChecked with no
    // listener set fires no callback, so restoring does not count as a user change. The second
    // argument, 0 to 3, tells the shared SwitchCheckListener which switch changed.
    if (snappingSwitch != null) {
      snappingSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
    }
    if (gridlinesSwitch != null) {
      gridlinesSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));
    }
    if (hapticSwitch != null) {
      hapticSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));
    }
    if (safeAreaSwitch != null) {
      safeAreaSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 3));
    }
  }

  /**
   * isAdded() skips dismissing a sheet that is no longer attached, and dismissAllowingStateLoss
   * avoids the exception a plain dismiss throws after the host has saved its state; any other
   * failure is only logged.
   */
  public final void dismissSafely() {
    try {
      if (isAdded()) {
        dismissAllowingStateLoss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onClick(View v) {
    // Five ids share one branch that builds a Bundle; the inner switch picks the tag, and the
    // how-to-use button sends an empty tag.
    switch (v.getId()) {
      case R.id.btnHowToUse:
      case R.id.imgGuideSnapping:
      case R.id.imgGuideGridLines:
      case R.id.imgGuideHaptic:
      case R.id.imgGuideSafeArea: {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
          case R.id.btnHowToUse: {
            bundle.putString("learn_tools_tag", "");
            break;
          }
          case R.id.imgGuideSnapping: {
            bundle.putString("learn_tools_tag", "How does snapping work?");
            break;
          }
          case R.id.imgGuideGridLines: {
            bundle.putString("learn_tools_tag", "How does gridline work?");
            break;
          }
          case R.id.imgGuideHaptic: {
            bundle.putString("learn_tools_tag", "How does haptic work?");
            break;
          }
          case R.id.imgGuideSafeArea: {
            bundle.putString("learn_tools_tag", "How does safe area work?");
            break;
          }
        }
        openGuide(bundle);
        break;
      }
      case R.id.layoutSnapping:
        // Flipping the switch fires its SwitchCheckListener, so a row tap and a direct switch tap
        // take the same path and save the same way.
        if (snappingSwitch != null) {
          snappingSwitch.setChecked(!snappingSwitch.isChecked());
        }
        break;
      case R.id.layoutGridlines:
        if (gridlinesSwitch != null) {
          gridlinesSwitch.setChecked(!gridlinesSwitch.isChecked());
        }
        break;
      case R.id.layoutHaptic:
        if (hapticSwitch != null) {
          hapticSwitch.setChecked(!hapticSwitch.isChecked());
        }
        break;
      case R.id.layoutSafeArea:
        if (safeAreaSwitch != null) {
          safeAreaSwitch.setChecked(!safeAreaSwitch.isChecked());
        }
        break;
      case R.id.btnClose:
        dismissSafely();
        break;
      case R.id.btnUserGuide:
        // The user guide screen is opened with no extras.
        startActivity(new Intent(activity, UserGuideActivity.class));
        break;
      case R.id.btnVideoTutorial:
        try {
          // Opens the fixed URL in an outside app; when no app can handle it, the
          // ActivityNotFoundException becomes a long toast instead of a crash.
          AppUtils.openUrlInBrowser(activity, ApiEndpoints.secondaryBaseUrl);
        } catch (android.content.ActivityNotFoundException ex) {
          Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }
        break;
      case R.id.btnResizeCanvas:
      case R.id.imgResize:
      case R.id.txtResize:
        // With no callback set the tap does nothing and the sheet stays open; otherwise the resize
        // action runs first and the sheet closes after it.
        if (canvasResizeCallback != null) {
          ((CanvasResizeHandler) canvasResizeCallback).openColorPicker();
          dismissSafely();
        }
        break;
    }
  }

  public final void openGuide(Bundle extras) {
    // When the activity is no longer valid, or already null after detach, no guide screen is
    // started and the tap is ignored.
    if (AppUtils.isContextValid(activity)) {
      Intent intent;
      intent = new Intent(activity, BaseFragmentActivity.class);
      // The caller's Bundle travels as one nested extra under "bundle", next to the integer extra
      // under "EXTRA_FRAGMENT_SIGNUP".
      intent.putExtra("bundle", extras);
      intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 24);
      startActivity(intent);
    }
  }

}
