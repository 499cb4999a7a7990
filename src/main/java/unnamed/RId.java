/*
 * Gathers the app's generated view ids for the collage grid screen and its dialogs into one
 * holder. Each field copies the R.id value of the same name when the class is initialized. Code in
 * this package reads ids through RId instead of the app's R class, and the class keeps no other
 * state.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** View ids of the collage grid screen and its dialogs. */
public final class RId {
    /**
     * Generated ids can change from one build to the next, so these values are for lookups within
     * the running app, not for anything stored or sent out.
     */
    public static final int bannerAdView = R.id.bannerAdView;
    public static final int borderValue = R.id.borderValue;
    public static final int btnBack = R.id.btnBack;
    public static final int btnBackground = R.id.btnBackground;
    public static final int btnBorder = R.id.btnBorder;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnEdit = R.id.btnEdit;
    public static final int btnGrid = R.id.btnGrid;
    public static final int btnOk = R.id.btnOk;
    public static final int btnRatio = R.id.btnRatio;
    public static final int btnSave = R.id.btnSave;
    public static final int btn_dpi_300 = R.id.btn_dpi_300;
    public static final int btn_dpi_96 = R.id.btn_dpi_96;
    public static final int btn_radio_grp = R.id.btn_radio_grp;
    public static final int card_pick_bg_color = R.id.card_pick_bg_color;
    public static final int card_pick_bg_gradiant = R.id.card_pick_bg_gradiant;
    public static final int card_pick_bg_image = R.id.card_pick_bg_image;
    public static final int card_pick_bg_pattern = R.id.card_pick_bg_pattern;
    public static final int card_pick_bg_trans = R.id.card_pick_bg_trans;
    public static final int dialogClose = R.id.dialogClose;
    public static final int edit_text_height = R.id.edit_text_height;
    public static final int edit_text_width = R.id.edit_text_width;
    public static final int icBorderRadii = R.id.icBorderRadii;
    public static final int layMain = R.id.layMain;
    public static final int layTitle = R.id.layTitle;
    public static final int parentView = R.id.parentView;
    public static final int progressBar = R.id.progressBar;
    public static final int radiusValue = R.id.radiusValue;
    public static final int recyclerVGrid = R.id.recyclerVGrid;
    public static final int rvRatio = R.id.rvRatio;
    public static final int seekBarBorder = R.id.seekBarBorder;
    public static final int seekBarRadius = R.id.seekBarRadius;
    public static final int spinner_paper_size = R.id.spinner_paper_size;
    /**
     * The four txt_ unit ids and txt_selected_unit are separate views, and this class does not
     * link them, so keeping the selected label in step with a unit is up to the code that uses
     * them.
     */
    public static final int txt_centimeters = R.id.txt_centimeters;
    public static final int txt_inches = R.id.txt_inches;
    public static final int txt_millimeters = R.id.txt_millimeters;
    public static final int txt_note = R.id.txt_note;
    public static final int txt_pixel = R.id.txt_pixel;
    public static final int txt_selected_unit = R.id.txt_selected_unit;

    /**
     * Private and never called within the class, so no instance is ever made and only the static
     * fields are read.
     */
    private RId() {
    }
}
