/*
 * Saves the switches of an editor settings bottom sheet into the session's editor settings, one
 * listener per switch chosen by the option: 0 snapping, 1 gridlines, 2 haptic feedback, and any
 * other value the safe area. Each branch reads the switch's state from the sheet rather than from
 * the isChecked argument, and does nothing when that switch is null. Snapping and gridlines are
 * linked: turning snapping on also checks the gridlines switch, and turning gridlines off unchecks
 * the snapping switch.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int switchOption;
    public final EditorSettingsBottomSheet sheet;

    public SwitchCheckListener(EditorSettingsBottomSheet sheet, int i) {
        this.switchOption = i;
        this.sheet = sheet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = this.switchOption;
        if (i == 0) {
            EditorSettingsBottomSheet sheet = this.sheet;
            SwitchCompat snappingSwitch = sheet.snappingSwitch;
            if (snappingSwitch != null) {
                // Snapping on enables canvas and component snapping together, then checks the
                // gridlines switch so gridlines show as on as well.
                if (snappingSwitch.isChecked()) {
                    SwitchCompat snappingSwitch2 = sheet.snappingSwitch;
                    if ((snappingSwitch2 != null && snappingSwitch2.isChecked()) == true) {
                        SessionManager.getEditorSettings().setCanvasSnappingEnabled(true);
                        SessionManager.getEditorSettings().setComponentSnappingEnabled(true);
                        SwitchCompat switchCompat = sheet.gridlinesSwitch;
                        if (switchCompat != null) {
                            switchCompat.setChecked(true);
                        }
                    }
                } else {
                    // Snapping off disables both snapping flags and leaves the gridlines switch as
                    // it is.
                    SwitchCompat snappingSwitch3 = sheet.snappingSwitch;
                    if (snappingSwitch3 != null && snappingSwitch3.isChecked() == false) {
                        SessionManager.getEditorSettings().setCanvasSnappingEnabled(false);
                        SessionManager.getEditorSettings().setComponentSnappingEnabled(false);
                    }
                }
            }
        } else if (i == 1) {
            EditorSettingsBottomSheet sheet = this.sheet;
            SwitchCompat gridlinesSwitch = sheet.gridlinesSwitch;
            if (gridlinesSwitch != null) {
                // Gridlines on enables canvas and component gridlines without touching snapping.
                if (gridlinesSwitch.isChecked()) {
                    SwitchCompat gridlinesSwitch2 = sheet.gridlinesSwitch;
                    if ((gridlinesSwitch2 != null && gridlinesSwitch2.isChecked()) == true) {
                        SessionManager.getEditorSettings().setCanvasGridlinesEnabled(true);
                        SessionManager.getEditorSettings().setComponentGridlinesEnabled(true);
                    }
                } else {
                    // Gridlines off disables both gridline flags and unchecks the snapping switch.
                    SwitchCompat gridlinesSwitch3 = sheet.gridlinesSwitch;
                    if (gridlinesSwitch3 != null && gridlinesSwitch3.isChecked() == false) {
                        SessionManager.getEditorSettings().setCanvasGridlinesEnabled(false);
                        SessionManager.getEditorSettings().setComponentGridlinesEnabled(false);
                        SwitchCompat snappingSwitch4 = sheet.snappingSwitch;
                        if (snappingSwitch4 != null) {
                            snappingSwitch4.setChecked(false);
                        }
                    }
                }
            }
        } else if (i != 2) {
            EditorSettingsBottomSheet sheet = this.sheet;
            SwitchCompat safeAreaSwitch = sheet.safeAreaSwitch;
            if (safeAreaSwitch != null) {
                if (safeAreaSwitch.isChecked()) {
                    SwitchCompat safeAreaSwitch2 = sheet.safeAreaSwitch;
                    if ((safeAreaSwitch2 != null && safeAreaSwitch2.isChecked()) == true) {
                        SessionManager.getEditorSettings().setSafeAreaEnabled(true);
                    }
                } else {
                    SwitchCompat safeAreaSwitch3 = sheet.safeAreaSwitch;
                    if (safeAreaSwitch3 != null && safeAreaSwitch3.isChecked() == false) {
                        SessionManager.getEditorSettings().setSafeAreaEnabled(false);
                    }
                }
            }
        } else {
            // Only option 2 reaches the haptic branch.
            EditorSettingsBottomSheet sheet = this.sheet;
            SwitchCompat hapticSwitch = sheet.hapticSwitch;
            if (hapticSwitch != null) {
                if (hapticSwitch.isChecked()) {
                    SwitchCompat hapticSwitch2 = sheet.hapticSwitch;
                    if ((hapticSwitch2 != null && hapticSwitch2.isChecked()) == true) {
                        SessionManager.getEditorSettings().setHapticEnabled(true);
                    }
                } else {
                    SwitchCompat hapticSwitch3 = sheet.hapticSwitch;
                    if (hapticSwitch3 != null && hapticSwitch3.isChecked() == false) {
                        SessionManager.getEditorSettings().setHapticEnabled(false);
                    }
                }
            }
        }
    }
}
