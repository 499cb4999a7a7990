/*
 * Collects the app's generated string ids used by the collage grid screen: paper and social sizes,
 * unit labels, dialog prompts and ratio dialog notes. Each field copies the R.string value of the
 * same name when the class loads. The text itself lives in the string resources, so callers still
 * resolve it through a Context or Resources.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the collage grid screen. */
public final class RString {
    /**
     * a3 to a8 are six separate ids in name order, and nothing here ranks them or maps them to
     * sizes.
     */
    public static final int a3 = R.string.a3;
    public static final int a4 = R.string.a4;
    public static final int a5 = R.string.a5;
    public static final int a6 = R.string.a6;
    public static final int a7 = R.string.a7;
    public static final int a8 = R.string.a8;
    /**
     * Digits in names such as the ones that follow are part of the resource name only. This class
     * turns none of them into a width or height, and sizes travel separately, as RatioItem's width
     * and height do.
     */
    public static final int business_card_std = R.string.business_card_std;
    public static final int business_card_us = R.string.business_card_us;
    public static final int business_cover_1536_768 = R.string.business_cover_1536_768;
    public static final int channel_art_image_2560_1440 = R.string.channel_art_image_2560_1440;
    public static final int channel_icon_800_800 = R.string.channel_icon_800_800;
    public static final int cinematic_1600_900 = R.string.cinematic_1600_900;
    /**
     * cm, in, mm and px are the four unit label ids. in is a plain field name in Java, not a
     * keyword, so it needs no escaping.
     */
    public static final int cm = R.string.cm;
    public static final int common_paper_size = R.string.common_paper_size;
    public static final int cover_image_1200_380 = R.string.cover_image_1200_380;
    public static final int cover_image_640_360 = R.string.cover_image_640_360;
    public static final int cover_image_800_200 = R.string.cover_image_800_200;
    public static final int custom_size = R.string.custom_size;
    public static final int dl = R.string.dl;
    public static final int door_hanger = R.string.door_hanger;
    public static final int envelope = R.string.envelope;
    public static final int flyer_650_800 = R.string.flyer_650_800;
    public static final int folder = R.string.folder;
    public static final int group_cover_851_315 = R.string.group_cover_851_315;
    public static final int header_1500_500 = R.string.header_1500_500;
    public static final int in = R.string.in;
    public static final int info_panels_320_200 = R.string.info_panels_320_200;
    public static final int landscape_1024_512 = R.string.landscape_1024_512;
    public static final int landscape_1080_566 = R.string.landscape_1080_566;
    public static final int landscape_1200_628 = R.string.landscape_1200_628;
    public static final int landscape_1200_800 = R.string.landscape_1200_800;
    public static final int landscape_1280_720 = R.string.landscape_1280_720;
    public static final int landscape_1350_1080 = R.string.landscape_1350_1080;
    public static final int landscape_520_320 = R.string.landscape_520_320;
    public static final int mm = R.string.mm;
    /**
     * The ob_collage_grid_ prompts (confirm, yes, no, stop editing, loading ad) are separate ids
     * with nothing tying them together here.
     */
    public static final int ob_collage_grid_dialog_confirm = R.string.ob_collage_grid_dialog_confirm;
    public static final int ob_collage_grid_loading_ad = R.string.ob_collage_grid_loading_ad;
    public static final int ob_collage_grid_no = R.string.ob_collage_grid_no;
    public static final int ob_collage_grid_stop_editing_dialog = R.string.ob_collage_grid_stop_editing_dialog;
    public static final int ob_collage_grid_yes = R.string.ob_collage_grid_yes;
    public static final int phone = R.string.phone;
    public static final int pinterest_pin_1200_1600 = R.string.pinterest_pin_1200_1600;
    public static final int portrait_1080_1350 = R.string.portrait_1080_1350;
    public static final int portrait_1080_1440 = R.string.portrait_1080_1440;
    public static final int portrait_540_1080 = R.string.portrait_540_1080;
    public static final int portrait_720_1280 = R.string.portrait_720_1280;
    public static final int postcard = R.string.postcard;
    public static final int postcard_us_small = R.string.postcard_us_small;
    public static final int postcard_us_std = R.string.postcard_us_std;
    public static final int profile_banner_1920_480 = R.string.profile_banner_1920_480;
    public static final int profile_image_400_400 = R.string.profile_image_400_400;
    public static final int profile_image_800_800 = R.string.profile_image_800_800;
    public static final int px = R.string.px;
    /**
     * ratio_dialog_note has 96-dip variants only for cm, in and mm. No px variant exists among
     * these fields, so for pixels a lookup by unit has only the plain note to use.
     */
    public static final int ratio_dialog_note = R.string.ratio_dialog_note;
    public static final int ratio_dialog_note_for_cm_96_dip = R.string.ratio_dialog_note_for_cm_96_dip;
    public static final int ratio_dialog_note_for_in_96_dip = R.string.ratio_dialog_note_for_in_96_dip;
    public static final int ratio_dialog_note_for_mm_96_dip = R.string.ratio_dialog_note_for_mm_96_dip;
    public static final int square_1080_1080 = R.string.square_1080_1080;
    public static final int story_1080_1920 = R.string.story_1080_1920;
    public static final int thumbnail_image_1280_720 = R.string.thumbnail_image_1280_720;
    public static final int us_half_letter = R.string.us_half_letter;
    public static final int us_legal = R.string.us_legal;
    public static final int us_letter = R.string.us_letter;
    public static final int video_player_banner_1920_1080 = R.string.video_player_banner_1920_1080;

    /**
     * Private so the holder is never instantiated, and only its static fields are read.
     */
    private RString() {
    }
}
