/*
 * Holds named int constants and no methods. The literal values rise strictly in the same order as
 * the names sorted by character code, from accessibility_action_clickable_span at 2131361858 to
 * wrap_content at 2131366512. So no two of them are equal, and a new literal that breaks the order
 * stands out. One field, glide_custom_view_target_tag, is set in a static initializer rather than
 * in its declaration. The last group copies values from the app's R.id class instead of holding
 * literals, so those follow whatever the resource build produces while the literals stay exactly
 * as written.
 */
package unnamed;

/**
 * Abstract, so it can't be instantiated with new; it only groups static fields.
 */
public abstract class ViewIds {

    /**
     * The custom action numbers follow text order, not numeric order: _0 is 2131361859 and _1 is
     * 2131361860, then come _10 through _19, and _2 is 2131361871. Adding N to _0's value
     * therefore doesn't give action N: _0 plus 2 is 2131361861, which is _10.
     */
    public static final int accessibility_action_clickable_span = 2131361858;
    public static final int accessibility_custom_action_0 = 2131361859;
    public static final int accessibility_custom_action_1 = 2131361860;
    public static final int accessibility_custom_action_10 = 2131361861;
    public static final int accessibility_custom_action_11 = 2131361862;
    public static final int accessibility_custom_action_12 = 2131361863;
    public static final int accessibility_custom_action_13 = 2131361864;
    public static final int accessibility_custom_action_14 = 2131361865;
    public static final int accessibility_custom_action_15 = 2131361866;
    public static final int accessibility_custom_action_16 = 2131361867;
    public static final int accessibility_custom_action_17 = 2131361868;
    public static final int accessibility_custom_action_18 = 2131361869;
    public static final int accessibility_custom_action_19 = 2131361870;
    public static final int accessibility_custom_action_2 = 2131361871;
    public static final int accessibility_custom_action_20 = 2131361872;
    public static final int accessibility_custom_action_21 = 2131361873;
    public static final int accessibility_custom_action_22 = 2131361874;
    public static final int accessibility_custom_action_23 = 2131361875;
    public static final int accessibility_custom_action_24 = 2131361876;
    public static final int accessibility_custom_action_25 = 2131361877;
    public static final int accessibility_custom_action_26 = 2131361878;
    public static final int accessibility_custom_action_27 = 2131361879;
    public static final int accessibility_custom_action_28 = 2131361880;
    public static final int accessibility_custom_action_29 = 2131361881;
    public static final int accessibility_custom_action_3 = 2131361882;
    public static final int accessibility_custom_action_30 = 2131361883;
    public static final int accessibility_custom_action_31 = 2131361884;
    public static final int accessibility_custom_action_4 = 2131361885;
    public static final int accessibility_custom_action_5 = 2131361886;
    public static final int accessibility_custom_action_6 = 2131361887;
    public static final int accessibility_custom_action_7 = 2131361888;
    public static final int accessibility_custom_action_8 = 2131361889;
    public static final int accessibility_custom_action_9 = 2131361890;

    /**
     * The nineteen entries from action_bar to activity_chooser_view_content are consecutive,
     * 2131361927 to 2131361945; add then jumps to 2131361961.
     */
    public static final int action_bar = 2131361927;
    public static final int action_bar_activity_content = 2131361928;
    public static final int action_bar_container = 2131361929;
    public static final int action_bar_root = 2131361930;
    public static final int action_bar_spinner = 2131361931;
    public static final int action_bar_subtitle = 2131361932;
    public static final int action_bar_title = 2131361933;
    public static final int action_container = 2131361934;
    public static final int action_context_bar = 2131361935;
    public static final int action_divider = 2131361936;
    public static final int action_image = 2131361937;
    public static final int action_menu_divider = 2131361938;
    public static final int action_menu_presenter = 2131361939;
    public static final int action_mode_bar = 2131361940;
    public static final int action_mode_bar_stub = 2131361941;
    public static final int action_mode_close_button = 2131361942;
    public static final int action_text = 2131361943;
    public static final int actions = 2131361944;
    public static final int activity_chooser_view_content = 2131361945;
    public static final int add = 2131361961;
    public static final int alertTitle = 2131362000;

    public static final int async = 2131362136;
    public static final int blocking = 2131362259;

    public static final int buttonPanel = 2131362731;
    public static final int checkbox = 2131362910;
    public static final int checked = 2131362929;
    public static final int chronometer = 2131362952;
    public static final int content = 2131363166;
    public static final int contentPanel = 2131363167;

    public static final int custom = 2131363247;
    public static final int customPanel = 2131363249;
    public static final int decor_content_parent = 2131363273;
    public static final int default_activity_button = 2131363274;
    public static final int dialog_button = 2131363303;
    public static final int edit_query = 2131363421;
    public static final int expand_activities_button = 2131363549;
    public static final int expanded_menu = 2131363550;
    public static final int forever = 2131363714;
    public static final int fragment_container_view_tag = 2131363790;
    /**
     * A blank final set in the static block below, so unlike its neighbours it is not a
     * compile-time constant. Readers fetch it at run time instead of inlining it, and it cannot
     * serve as a switch case label. Its value, 2131363867, still sits in name order between
     * fragment_container_view_tag and group_divider.
     */
    public static final int glide_custom_view_target_tag;

    public static final int group_divider = 2131363913;
    public static final int home = 2131363968;
    public static final int icon = 2131364036;
    public static final int icon_group = 2131364037;
    public static final int image = 2131364045;
    public static final int info = 2131364231;
    public static final int italic = 2131364249;
    /**
     * Numbering follows the set of declared names, not the digits in them: line1 and line3 have
     * adjacent values, 2131364604 and 2131364605.
     */
    public static final int line1 = 2131364604;
    public static final int line3 = 2131364605;
    public static final int listMode = 2131364644;
    public static final int list_item = 2131364651;

    public static final int message = 2131364774;
    public static final int multiply = 2131364864;
    public static final int none = 2131364926;
    public static final int normal = 2131364927;
    public static final int notification_background = 2131364937;
    public static final int notification_main_column = 2131364939;
    public static final int notification_main_column_container = 2131364940;

    public static final int off = 2131365001;
    public static final int on = 2131365009;

    public static final int parentPanel = 2131365080;
    public static final int progress_circular = 2131365271;
    public static final int progress_horizontal = 2131365272;
    public static final int radio = 2131365293;
    public static final int right_icon = 2131365394;
    public static final int right_side = 2131365395;

    public static final int screen = 2131365456;
    public static final int scrollIndicatorDown = 2131365462;
    public static final int scrollIndicatorUp = 2131365463;
    public static final int scrollView = 2131365464;

    /**
     * The search_ values are not contiguous. 2131365474, 2131365477 and 2131365481 fall inside the
     * run with no field here, so one id can't be derived from another by offset.
     */
    public static final int search_badge = 2131365470;
    public static final int search_bar = 2131365471;
    public static final int search_button = 2131365472;
    public static final int search_close_btn = 2131365473;
    public static final int search_edit_frame = 2131365475;
    public static final int search_go_btn = 2131365476;
    public static final int search_mag_icon = 2131365478;
    public static final int search_plate = 2131365479;
    public static final int search_src_text = 2131365480;
    public static final int search_voice_btn = 2131365482;
    public static final int select_dialog_listview = 2131365519;
    public static final int shortcut = 2131365577;
    public static final int spacer = 2131365673;
    public static final int special_effects_controller_view_tag = 2131365677;
    public static final int split_action_bar = 2131365684;

    public static final int src_atop = 2131365699;
    public static final int src_in = 2131365700;
    public static final int src_over = 2131365701;
    public static final int submenuarrow = 2131365756;
    public static final int submit_area = 2131365757;
    public static final int tabMode = 2131365797;
    /**
     * The tag_ run has gaps too: 2131365831 to 2131365834, then 2131365839 to 2131365841, then
     * 2131365845, 2131365846, and 2131365848 to 2131365851.
     */
    public static final int tag_accessibility_actions = 2131365831;
    public static final int tag_accessibility_clickable_spans = 2131365832;
    public static final int tag_accessibility_heading = 2131365833;
    public static final int tag_accessibility_pane_title = 2131365834;

    public static final int tag_on_apply_window_listener = 2131365839;
    public static final int tag_on_receive_content_listener = 2131365840;
    public static final int tag_on_receive_content_mime_types = 2131365841;

    public static final int tag_screen_reader_focusable = 2131365845;
    public static final int tag_state_description = 2131365846;
    public static final int tag_transition_group = 2131365848;
    public static final int tag_unhandled_key_event_manager = 2131365849;
    public static final int tag_unhandled_key_listeners = 2131365850;
    public static final int tag_window_insets_animation_callback = 2131365851;
    public static final int text = 2131365883;
    public static final int text2 = 2131365885;
    public static final int textSpacerNoButtons = 2131365889;
    public static final int textSpacerNoTitle = 2131365890;

    public static final int time = 2131365945;
    public static final int title = 2131365957;
    public static final int titleDividerNoCustom = 2131365958;
    public static final int title_template = 2131365959;
    public static final int topPanel = 2131365984;
    /**
     * The values jump here from topPanel at 2131365984 to 2131366288, and the name order still
     * holds.
     */
    public static final int unchecked = 2131366288;
    public static final int uniform = 2131366297;
    public static final int up = 2131366302;
    public static final int view_tree_lifecycle_owner = 2131366387;
    public static final int view_tree_saved_state_registry_owner = 2131366389;
    public static final int view_tree_view_model_store_owner = 2131366390;
    public static final int visible_removing_fragment_view_tag = 2131366397;
    public static final int wrap_content = 2131366512;
    // The font picker's web page fragments.
    public static final int webview = com.nra.productmarketingmaker.R.id.webview;
    public static final int errorView = com.nra.productmarketingmaker.R.id.errorView;
    public static final int labelError = com.nra.productmarketingmaker.R.id.labelError;
    // The in-house ads list (FeaturedAdsFragment).
    public static final int layoutFHostFront = com.nra.productmarketingmaker.R.id.layoutFHostFront;
    public static final int pagerAdvertise = com.nra.productmarketingmaker.R.id.pagerAdvertise;
    public static final int sliderView = com.nra.productmarketingmaker.R.id.sliderView;
    public static final int listItemLayer = com.nra.productmarketingmaker.R.id.listItemLayer;
    public static final int listOtherItemFeatured = com.nra.productmarketingmaker.R.id.listOtherItemFeatured;
    public static final int listFirstFiveItemFeatured = com.nra.productmarketingmaker.R.id.listFirstFiveItemFeatured;
    public static final int errorProgressBar = com.nra.productmarketingmaker.R.id.errorProgressBar;
    public static final int swipeRefresh = com.nra.productmarketingmaker.R.id.swipeRefresh;
    public static final int emptyView = com.nra.productmarketingmaker.R.id.emptyView;
    // The in-house ads screen (ob_ads_activity_main).
    public static final int viewpager = com.nra.productmarketingmaker.R.id.viewpager;
    public static final int rootView = com.nra.productmarketingmaker.R.id.rootView;
    public static final int toolbar_title = com.nra.productmarketingmaker.R.id.toolbar_title;
    public static final int ob_btnBack = com.nra.productmarketingmaker.R.id.ob_btnBack;
    public static final int tab_layout = com.nra.productmarketingmaker.R.id.tab_layout;

    static {
        // Runs once when the class is initialised, before any read of this field through ViewIds
        // can complete.
        glide_custom_view_target_tag = 2131363867;
    }

}
