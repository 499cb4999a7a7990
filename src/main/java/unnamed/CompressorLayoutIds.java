/*
 * Gathers the layout resource ids of the compressor's preview, album, picker and dialog screens
 * into constants, each copied from the R.layout field of the same name.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Layouts of the image compressor. */
public final class CompressorLayoutIds {
    /**
     * If a layout file is removed or renamed, compilation fails here instead of at inflation time.
     */
    public static final int ob_compressor_activity_final_preview = R.layout.ob_compressor_activity_final_preview;
    public static final int ob_compressor_activity_first_preview = R.layout.ob_compressor_activity_first_preview;
    public static final int ob_compressor_activity_selected_image = R.layout.ob_compressor_activity_selected_image;
    public static final int ob_compressor_album_list_item = R.layout.ob_compressor_album_list_item;
    public static final int ob_compressor_card_add_new = R.layout.ob_compressor_card_add_new;
    public static final int ob_compressor_dialog_image_limited_access = R.layout.ob_compressor_dialog_image_limited_access;
    public static final int ob_compressor_fragment_photo_picker_img_opt = R.layout.ob_compressor_fragment_photo_picker_img_opt;
    public static final int ob_compressor_item_finalpreview = R.layout.ob_compressor_item_finalpreview;
    public static final int ob_compressor_item_firstpreview = R.layout.ob_compressor_item_firstpreview;
    public static final int ob_compressor_item_images = R.layout.ob_compressor_item_images;
    public static final int ob_compressor_picker_photo_item = R.layout.ob_compressor_picker_photo_item;

    /**
     * The private constructor keeps the class a pure holder of ids.
     */
    private CompressorLayoutIds() {
    }
}
