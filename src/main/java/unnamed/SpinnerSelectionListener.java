/*
 * Responds to spinner item selection for one of two owners. For a DropdownPopup it makes the popup
 * list's selection visible again. For the collage activity it maps the chosen paper-size label to
 * a preset width, height and unit, refills the width and height boxes, and switches the activity's
 * unit state, input type and unit radio group to match. Clearing the selection does nothing in
 * either case.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

/**
 * The kind picks the owner type: 0 means a DropdownPopup owner, anything else a collage activity size
 * spinner.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Fixed at construction; selects the branch in onItemSelected.
     */
    public final int kind;
    /**
     * Cast to the type the kind implies each time an item is selected, so a mismatched owner fails
     * with ClassCastException.
     */
    public final Object owner;

    public SpinnerSelectionListener(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    private final void onNothingSelectedInPopup(AdapterView adapterView) {
    }

    private final void onNothingSelectedInSizeSpinner(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                // Position -1 is AdapterView.INVALID_POSITION, so a selection with no real row
                // leaves the popup unchanged.
                if (i != -1) {
                    PopupListView dropDownList = ((DropdownPopup) this.owner).listView;
                    // A popup without a list view is left alone.
                    if (dropDownList == null) {
                        return;
                    }
                    dropDownList.setListSelectionHidden(false);
                    return;
                }
                return;
            default:
                // The selected item must be non-null; its string form is the label matched below.
                String sizeName = adapterView.getItemAtPosition(i).toString();
                ObCollageGrid_CollageActivity obCollageGrid_CollageActivity = (ObCollageGrid_CollageActivity) this.owner;
                // The label is stored even when it is empty, matches no preset, or the edit boxes
                // are missing.
                obCollageGrid_CollageActivity.selectedPaperSize = sizeName;
                // Both edit boxes must exist for any of the updates below; an empty label leaves
                // the boxes untouched.
                if (!sizeName.isEmpty() && obCollageGrid_CollageActivity.editWidth != null && obCollageGrid_CollageActivity.editHeight != null) {
                    // Width, height and unit stay 0, 0 and empty for a label the switch does not
                    // know.
                    float width = 0.0f;
                    float height = 0.0f;
                    String unit = "";
                    // Matching is exact on the full label text, including the bracketed size, so a
                    // label with different spacing or wording falls through to no preset.
                    switch (sizeName) {
                        case "US Letter (8.5 x 11 in)":
                            width = 8.5f;
                            height = 11.0f;
                            unit = "in";
                            break;
                        case "Business Card (US Size) (3.5 x 2 in)":
                            width = 3.5f;
                            height = 2.0f;
                            unit = "in";
                            break;
                        case "US Half Letter (5.5 x 8.5 in)":
                            width = 5.5f;
                            height = 8.5f;
                            unit = "in";
                            break;
                        case "US Legal (8.5 x 14 in)":
                            width = 8.5f;
                            height = 14.0f;
                            unit = "in";
                            break;
                        case "Postcard (US Standard) (5 x 7 in)":
                            width = 5.0f;
                            height = 7.0f;
                            unit = "in";
                            break;
                        case "Postcard (US Small) (4 x 6 in)":
                            width = 4.0f;
                            height = 6.0f;
                            unit = "in";
                            break;
                        case "Postcard (5 x 8 in)":
                            width = 5.0f;
                            height = 8.0f;
                            unit = "in";
                            break;
                        case "Door Hanger (4.25 x 11 in)":
                            width = 4.25f;
                            height = 11.0f;
                            unit = "in";
                            break;
                        case "A4 (21 x 29.7 cm)":
                            width = 21.0f;
                            height = 29.7f;
                            unit = "cm";
                            break;
                        case "A5 (14.8 x 21 cm)":
                            width = 14.8f;
                            height = 21.0f;
                            unit = "cm";
                            break;
                        case "A3 (29.7 x 42 cm)":
                            width = 29.7f;
                            height = 42.0f;
                            unit = "cm";
                            break;
                        case "Business Card (Standard) (8.5 x 5 cm)":
                            width = 8.5f;
                            height = 5.0f;
                            unit = "cm";
                            break;
                        case "A7 (7.4 x 10.5 cm)":
                            width = 7.4f;
                            height = 10.5f;
                            unit = "cm";
                            break;
                        case "A6 (10.5 x 14.8 cm)":
                            width = 10.5f;
                            height = 14.8f;
                            unit = "cm";
                            break;
                        case "A8 (5.2 x 7.4 cm)":
                            width = 5.2f;
                            height = 7.4f;
                            unit = "cm";
                            break;
                        case "DL (11 x 22 cm)":
                            width = 11.0f;
                            height = 22.0f;
                            unit = "cm";
                            break;
                        case "Folder (10 x 23 cm)":
                            width = 10.0f;
                            height = 23.0f;
                            unit = "cm";
                            break;
                        case "Envelope (24 x 34 cm)":
                            width = 24.0f;
                            height = 34.0f;
                            unit = "cm";
                            break;
                        // The only pixel preset; its values are whole numbers and are shown
                        // without decimals.
                        case "Phone (1080 x 1920 px)":
                            width = 1080.0f;
                            height = 1920.0f;
                            unit = "px";
                            break;
                    }
                    // Clearing text and errors happens before the preset check, so an unknown
                    // label empties both boxes and removes old errors but keeps the current unit.
                    obCollageGrid_CollageActivity.editWidth.setText("");
                    obCollageGrid_CollageActivity.editHeight.setText("");
                    obCollageGrid_CollageActivity.editWidth.setError(null);
                    obCollageGrid_CollageActivity.editHeight.setError(null);
                    // Only a matched preset gets past here, since every preset has non-zero width
                    // and height.
                    if (width != 0.0f && height != 0.0f) {
                        if (unit.equals("px")) {
                            int pixelUnit = IdRes.txt_pixel;
                            obCollageGrid_CollageActivity.selectedUnit = pixelUnit;
                            obCollageGrid_CollageActivity.updateUnitLabels();
                            TextView widthInput = obCollageGrid_CollageActivity.editWidth;
                            if (widthInput != null && obCollageGrid_CollageActivity.editHeight != null) {
                                // Pixel sizes take whole numbers only, so both boxes switch to
                                // plain number input.
                                widthInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                obCollageGrid_CollageActivity.editHeight.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }
                            View unitGroup = obCollageGrid_CollageActivity.radioGroupSize;
                            if (unitGroup != null) {
                                // The unit radio group is hidden for pixels and shown again by the
                                // inch and centimetre branch.
                                unitGroup.setVisibility(View.GONE);
                            }
                            // The float is cut to int before display: 1080.0f is written as 1080,
                            // not 1080.0.
                            obCollageGrid_CollageActivity.editWidth.setText(String.valueOf((int) width));
                            obCollageGrid_CollageActivity.editHeight.setText(String.valueOf((int) height));
                            // previousUnit is set to match selectedUnit once the new values are in
                            // the boxes.
                            obCollageGrid_CollageActivity.previousUnit = pixelUnit;
                            return;
                        }
                        // A matched preset always has unit in or cm here, so one of the two
                        // assignments runs.
                        if (unit.equals("in")) {
                            obCollageGrid_CollageActivity.selectedUnit = IdRes.txt_inches;
                        } else if (unit.equals("cm")) {
                            obCollageGrid_CollageActivity.selectedUnit = IdRes.txt_centimeters;
                        }
                        obCollageGrid_CollageActivity.updateUnitLabels();
                        // Inch and centimetre sizes may have fractions, so decimal input replaces
                        // the whole-number mode a pixel preset sets.
                        obCollageGrid_CollageActivity.enableDecimalInput();
                        View unitGroup = obCollageGrid_CollageActivity.radioGroupSize;
                        if (unitGroup != null) {
                            unitGroup.setVisibility(View.VISIBLE);
                        }
                        // String.valueOf on a float keeps one decimal for whole numbers: A4 shows
                        // 21.0 and 29.7, US Letter 8.5 and 11.0.
                        obCollageGrid_CollageActivity.editWidth.setText(String.valueOf(width));
                        obCollageGrid_CollageActivity.editHeight.setText(String.valueOf(height));
                        // previousUnit records the unit now shown, in or cm, after the boxes are
                        // filled.
                        obCollageGrid_CollageActivity.previousUnit = obCollageGrid_CollageActivity.selectedUnit;
                    }
                }
                return;
        }
    }

    /**
     * Losing the selection changes nothing for either owner.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
