/*
 * Declares one abstract holder of public static final int constants that other code reads by name;
 * it has no methods, no instances and no mutable state. Most constants get a literal value right
 * at their declaration, which makes each one a compile-time constant that javac copies into every
 * class that uses it. The other 42 are declared without a value and assigned in the static
 * initializer at the end of the class, so they are ordinary final fields read at run time. That
 * split decides where a constant may appear (switch labels, annotation values), what a change
 * needs recompiled, and when the class initializer runs.
 */
package unnamed;

/**
 * Being abstract with no abstract members, the class cannot be created with new ViewIds4(), but it
 * has no declared constructor, so the implicit one still lets a subclass exist. A subclass would
 * add nothing, because every member is static and is reached as ViewIds4.NAME.
 */
public abstract class ViewIds4 {
    /**
     * A literal initializer like this one makes the field a constant variable. Callers compiled
     * against it hold the number 2131361798 itself, not a reference to this field. If this value
     * is edited, classes that are not recompiled keep using the old number with no error at run
     * time.
     */
    public static final int BOTTOM_END = 2131361798;

    public static final int BOTTOM_START = 2131361799;

    /**
     * Java names are case sensitive, so BOTTOM_TO_TOP (2131361800) and bottom_to_top (2131362325)
     * are two unrelated constants with different values. Code that swaps one spelling for the
     * other still compiles and silently uses the other number.
     */
    public static final int BOTTOM_TO_TOP = 2131361800;

    /**
     * CW270 and CW90 hold adjacent values (2131361803 and 2131361804). Nothing in the class ties a
     * value to the digits in a name, so the two must be used by name only.
     */
    public static final int CW270 = 2131361803;

    public static final int CW90 = 2131361804;

    public static final int FreeOrPaid = 2131361814;

    /**
     * Three spellings of this name exist with three values: LEFT_TO_RIGHT is 2131361817,
     * leftToRight is 2131364580 and left_to_right is 2131364585. Any code comparing against one of
     * them will not match the other two.
     */
    public static final int LEFT_TO_RIGHT = 2131361817;

    public static final int NO_DEBUG = 2131361827;

    /**
     * As with the left-to-right names, RIGHT_TO_LEFT (2131361830), rightToLeft (2131365390) and
     * right_to_left (2131365396) are separate constants. A lookup must use the exact spelling that
     * the producing code used.
     */
    public static final int RIGHT_TO_LEFT = 2131361830;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, 2131361837 to
     * 2131361839. Because they are compile-time constants, they can serve as case labels in a
     * single switch.
     */
    public static final int SHOW_ALL = 2131361837;

    public static final int SHOW_PATH = 2131361838;

    public static final int SHOW_PROGRESS = 2131361839;

    public static final int TOP_END = 2131361848;

    public static final int TOP_START = 2131361849;

    /**
     * TOP_TO_BOTTOM (2131361850) and top_to_bottom (2131365990) differ only in case and are not
     * interchangeable.
     */
    public static final int TOP_TO_BOTTOM = 2131361850;

    public static final int accelerate = 2131361855;

    public static final int accessibility_action_clickable_span = 2131361858;

    /**
     * The 32 constants from accessibility_custom_action_0 to _31 fill the unbroken range
     * 2131361859 to 2131361890. The values follow the names in string order, not numeric order. So
     * _0 + 2 gives 2131361861, which is _10, not _2 (_2 is 2131361871). Code that picks one of
     * these by index needs an explicit table of the names, not arithmetic on _0.
     */
    public static final int accessibility_custom_action_0 = 2131361859;

    public static final int accessibility_custom_action_1 = 2131361860;

    /**
     * Because of string ordering, _10 through _19 sit right after _1 and take 2131361861 to
     * 2131361870, before _2 appears.
     */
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

    /**
     * The value 2131361871 for _2 comes only after all ten of _1 and _10 to _19. The same pattern
     * repeats for _3, which follows _29 and _20 to _28.
     */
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

    /**
     * _31 (2131361884) is immediately followed by _4 (2131361885). The single-digit suffixes 4 to
     * 9 close the run.
     */
    public static final int accessibility_custom_action_31 = 2131361884;

    public static final int accessibility_custom_action_4 = 2131361885;

    public static final int accessibility_custom_action_5 = 2131361886;

    public static final int accessibility_custom_action_6 = 2131361887;

    public static final int accessibility_custom_action_7 = 2131361888;

    public static final int accessibility_custom_action_8 = 2131361889;

    /**
     * At 2131361890, _9 is the highest value in the group even though 31 is the highest suffix.
     */
    public static final int accessibility_custom_action_9 = 2131361890;

    /**
     * actionDown, actionDownUp and actionUp hold 2131361924 to 2131361926. As constants they can
     * be mixed freely with the other literal-valued fields in switch labels.
     */
    public static final int actionDown = 2131361924;

    public static final int actionDownUp = 2131361925;

    public static final int actionUp = 2131361926;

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

    /**
     * adContainer (2131361946), adViewContainer (2131361948) and adView_F (2131361950) are
     * neighbours in the file, but their values skip numbers. Neither file position nor value
     * spacing can be used to derive one constant from another.
     */
    public static final int adContainer = 2131361946;

    public static final int adViewContainer = 2131361948;

    public static final int adView_F = 2131361950;

    public static final int ad_app_icon = 2131361951;

    public static final int ad_call_to_action = 2131361952;

    public static final int ad_image = 2131361953;

    public static final int ad_media = 2131361954;

    public static final int ad_stars = 2131361955;

    public static final int ad_store = 2131361956;

    public static final int ad_text_advertiser = 2131361957;

    public static final int ad_text_body = 2131361958;

    public static final int ad_text_headline = 2131361959;

    public static final int ad_text_price = 2131361960;

    public static final int add = 2131361961;

    public static final int adjust_height = 2131361972;

    public static final int adjust_width = 2131361973;

    public static final int alertTitle = 2131362000;

    public static final int aligned = 2131362009;

    public static final int allStates = 2131362011;

    public static final int animateToEnd = 2131362034;

    public static final int animateToStart = 2131362035;

    public static final int antiClockwise = 2131362037;

    public static final int anticipate = 2131362038;

    public static final int appBarLayout = 2131362040;

    public static final int arc = 2131362057;

    public static final int asConfigured = 2131362130;

    public static final int async = 2131362136;

    public static final int auto = 2131362143;

    public static final int autoComplete = 2131362144;

    public static final int autoCompleteToEnd = 2131362145;

    public static final int autoCompleteToStart = 2131362146;

    public static final int bannerAdView = 2131362165;

    public static final int baseline = 2131362174;

    public static final int bestChoice = 2131362236;

    public static final int blocking = 2131362259;

    public static final int bottom = 2131362317;

    /**
     * This lower-case constant is distinct from BOTTOM_TO_TOP near the top of the class; see the
     * note there.
     */
    public static final int bottom_to_top = 2131362325;

    public static final int bounce = 2131362326;

    public static final int browser_actions_header_text = 2131362353;

    public static final int browser_actions_menu_item_icon = 2131362354;

    public static final int browser_actions_menu_item_text = 2131362355;

    public static final int browser_actions_menu_items = 2131362356;

    public static final int browser_actions_menu_view = 2131362357;

    /**
     * Declared with no initializer, so it is a blank final that the static initializer must set.
     * It is not a constant expression, so "case ViewIds4.brushOffsetControl:" does not compile;
     * callers need if/else comparisons instead. Each read goes through the field at run time, and
     * the first such read forces the class initializer to run.
     */
    public static final int brushOffsetControl;

    /**
     * Also assigned in the static block (2131362360). Its value is one above brushOffsetControl
     * and one below brushSizeSeekBar, but no code relies on that spacing.
     */
    public static final int brushOpacityControl;

    /**
     * brushSizeSeekBar is a blank final assigned 2131362361 at class initialization. Like the
     * others of its kind, it cannot appear in an annotation element or switch label.
     */
    public static final int brushSizeSeekBar;

    /**
     * btnClose is assigned 2131362442 in the static block, while its neighbour btnInstall below
     * gets 2131362536 inline. Only btnInstall's value is copied into callers at compile time, so
     * changing btnClose here reaches callers without recompiling them.
     */
    public static final int btnClose;

    public static final int btnInstall = 2131362536;

    public static final int btnLayLinearGradient = 2131362546;

    public static final int btnLayRadialGradient = 2131362547;

    public static final int btnLaySweepGradient = 2131362549;

    public static final int btnLinearGradientRotation = 2131362553;

    /**
     * btnReset and btnSave are blank finals set to 2131362609 and 2131362617. Code that branches
     * on several of these must use comparisons, not a switch.
     */
    public static final int btnReset;

    public static final int btnSave;

    /**
     * btnStraightLine, btnZoomIn and btnZoomOut are set in the static block to 2131362654,
     * 2131362688 and 2131362689.
     */
    public static final int btnStraightLine;

    public static final int btnZoomIn;

    public static final int btnZoomOut;

    public static final int buttonPanel = 2131362731;

    public static final int callMeasure = 2131362757;

    public static final int cancel_button = 2131362788;

    /**
     * cardCanvasColorPicker (2131362808) and cardColorPicker (2131362809) are both blank finals
     * whose values are assigned together in the static initializer.
     */
    public static final int cardCanvasColorPicker;

    public static final int cardColorPicker;

    public static final int card_view_main_container = 2131362834;

    public static final int carryVelocity = 2131362845;

    public static final int center = 2131362875;

    public static final int centerCrop = 2131362878;

    public static final int centerInside = 2131362879;

    public static final int chain = 2131362885;

    public static final int chain2 = 2131362886;

    public static final int checkbox = 2131362910;

    public static final int checked = 2131362929;

    public static final int chkReverse = 2131362951;

    public static final int chronometer = 2131362952;

    public static final int circle_center = 2131362957;

    public static final int clear_text = 2131362962;

    public static final int clockwise = 2131362988;

    public static final int closest = 2131362999;

    /**
     * color_picker_view (2131363045, set in the static block) differs from the camel-case
     * colorPickerRoot (2131363039) and colorPickerShadowView (2131363040). The similar names give
     * no hint of which one a caller means.
     */
    public static final int color_picker_view;

    public static final int colorPickerRoot = 2131363039;

    public static final int colorPickerShadowView = 2131363040;

    public static final int colorSlider = 2131363042;

    /**
     * eraserBrushSizeControl sits out of alphabetical order here. Its value, 2131363472, assigned
     * in the static block, lies between emptyView (2131363457) and errorProgressBar (2131363475),
     * so position in the file says nothing about value.
     */
    public static final int eraserBrushSizeControl;

    public static final int compress = 2131363074;

    public static final int confirm_button = 2131363077;

    public static final int constraint = 2131363081;

    public static final int container = 2131363086;

    public static final int containerColorCode = 2131363097;

    public static final int content = 2131363166;

    public static final int contentPanel = 2131363167;

    public static final int contiguous = 2131363178;

    public static final int continuousVelocity = 2131363179;

    public static final int coordinator = 2131363186;

    public static final int cos = 2131363190;

    public static final int counterclockwise = 2131363193;

    public static final int cradle = 2131363195;

    public static final int currentState = 2131363240;

    public static final int custom = 2131363247;

    public static final int customPanel = 2131363249;

    public static final int cut = 2131363251;

    public static final int dark = 2131363254;

    public static final int date_picker_actions = 2131363260;

    public static final int decelerate = 2131363269;

    public static final int decelerateAndComplete = 2131363270;

    public static final int decor_content_parent = 2131363273;

    public static final int default_activity_button = 2131363274;

    public static final int deltaRelative = 2131363284;

    public static final int design_bottom_sheet = 2131363286;

    public static final int design_menu_item_action_area = 2131363287;

    public static final int design_menu_item_action_area_stub = 2131363288;

    public static final int design_menu_item_text = 2131363289;

    public static final int design_navigation_view = 2131363290;

    public static final int dialog_button = 2131363303;

    public static final int disjoint = 2131363354;

    public static final int dividerBottom = 2131363360;

    public static final int dividerTop = 2131363361;

    public static final int dragAnticlockwise = 2131363386;

    public static final int dragClockwise = 2131363387;

    public static final int dragDown = 2131363388;

    public static final int dragEnd = 2131363389;

    public static final int dragLeft = 2131363390;

    public static final int dragRight = 2131363391;

    public static final int dragStart = 2131363392;

    public static final int dragUp = 2131363393;

    public static final int dropdown_menu = 2131363403;

    public static final int easeIn = 2131363414;

    public static final int easeInOut = 2131363415;

    public static final int easeOut = 2131363416;

    public static final int east = 2131363417;

    public static final int edge = 2131363418;

    public static final int edit_query = 2131363421;

    public static final int elastic = 2131363433;

    public static final int embed = 2131363445;

    public static final int emptyView = 2131363457;

    public static final int end = 2131363461;

    public static final int endToStart = 2131363463;

    public static final int errorProgressBar = 2131363475;

    public static final int errorView = 2131363477;

    /**
     * etColorAlpha through etColorRed form a contiguous run, 2131363482 to 2131363487, in
     * alphabetical order of their names. etColorHexCodeWithoutAlpha (2131363486) falls between
     * HexCode and Red.
     */
    public static final int etColorAlpha = 2131363482;

    public static final int etColorBlue = 2131363483;

    public static final int etColorGreen = 2131363484;

    public static final int etColorHexCode = 2131363485;

    public static final int etColorHexCodeWithoutAlpha = 2131363486;

    public static final int etColorRed = 2131363487;

    public static final int expand_activities_button = 2131363549;

    public static final int expanded_menu = 2131363550;

    public static final int fade = 2131363570;

    public static final int fill = 2131363618;

    public static final int filled = 2131363621;

    public static final int fitCenter = 2131363642;

    public static final int fitEnd = 2131363643;

    public static final int fitStart = 2131363644;

    public static final int fitXY = 2131363646;

    public static final int fixed = 2131363649;

    public static final int flip = 2131363674;

    public static final int floating = 2131363678;

    public static final int forever = 2131363714;

    public static final int fragment_container_view_tag = 2131363790;

    public static final int frost = 2131363805;

    public static final int fullscreen_header = 2131363809;

    public static final int ghost_view = 2131363848;

    public static final int ghost_view_holder = 2131363849;

    public static final int give_us_a_review_landmine_button = 2131363855;

    public static final int give_us_a_review_landmine_main_layout = 2131363856;

    public static final int give_us_a_review_landmine_text_1 = 2131363857;

    public static final int give_us_a_review_landmine_text_2 = 2131363858;

    public static final int glide_custom_view_target_tag = 2131363867;

    public static final int gone = 2131363873;

    public static final int group_divider = 2131363913;

    public static final int header_title = 2131363929;

    public static final int home = 2131363968;

    public static final int honorRequest = 2131363983;

    public static final int horizontal = 2131363991;

    public static final int horizontal_only = 2131363992;

    public static final int hueBar = 2131364002;

    public static final int icNewAppItem = 2131364024;

    public static final int icon = 2131364036;

    public static final int icon_group = 2131364037;

    public static final int icon_only = 2131364038;

    public static final int ignore = 2131364043;

    public static final int ignoreRequest = 2131364044;

    public static final int image = 2131364045;

    public static final int imgAddNewColor = 2131364088;

    public static final int imgBanner = 2131364094;

    public static final int imgCanvasPicker = 2131364105;

    /**
     * imgCrayon is a blank final set to 2131364111. imgMarker, imgNeon, imgPencil, imgSelectRight
     * and imgTriangle below follow the same deferred pattern, while the other img constants are
     * literal.
     */
    public static final int imgCrayon;

    public static final int imgLoadProgress = 2131364138;

    public static final int imgLogoLayer = 2131364140;

    /**
     * imgMarker is assigned 2131364143 in the static block, whereas the nearby imgLogoLayer and
     * imgNewSolidColor carry inline values.
     */
    public static final int imgMarker;

    public static final int imgNeon;

    public static final int imgNewSolidColor = 2131364146;

    public static final int imgOldSolidColor = 2131364147;

    public static final int imgPencil;

    public static final int imgPreviewGradient = 2131364153;

    public static final int imgRemoveColor = 2131364157;

    public static final int imgSatValBox = 2131364163;

    public static final int imgSelectGradient = 2131364166;

    /**
     * imgSelectRight (2131364167, assigned later) falls numerically between the inline
     * imgSelectGradient (2131364166) and imgSelectedLinearGradient (2131364168). So a constant and
     * a non-constant field can hold neighbouring values.
     */
    public static final int imgSelectRight;

    public static final int imgSelectedLinearGradient = 2131364168;

    public static final int imgSelectedRadialGradient = 2131364169;

    public static final int imgSelectedSweepGradient = 2131364170;

    public static final int imgTriangle;

    public static final int immediateStop = 2131364221;

    public static final int included = 2131364227;

    public static final int indeterminate = 2131364229;

    public static final int info = 2131364231;

    public static final int invisible = 2131364244;

    public static final int inward = 2131364245;

    public static final int italic = 2131364249;

    public static final int item_touch_helper_previous_elevation = 2131364250;

    public static final int jumpToEnd = 2131364274;

    public static final int jumpToStart = 2131364275;

    public static final int labelError = 2131364297;

    public static final int labeled = 2131364306;

    public static final int layBanner = 2131364347;

    public static final int layBtns = 2131364359;

    /**
     * layColor is a blank final set to 2131364368, and layColor1 right below is the literal
     * 2131364369. Only layColor1 may be used as a case label.
     */
    public static final int layColor;

    public static final int layColor1 = 2131364369;

    /**
     * layCrayon and layDefaultBorder are blank finals set to 2131364373 and 2131364374 during
     * class initialization.
     */
    public static final int layCrayon;

    public static final int layDefaultBorder;

    public static final int layFailedView = 2131364379;

    public static final int layGradient = 2131364388;

    public static final int layGradientColorView = 2131364389;

    public static final int layLinearDegree = 2131364398;

    public static final int layLoadingView = 2131364400;

    public static final int layMainPanel = 2131364404;

    public static final int layMarker;

    public static final int layNativeLogo = 2131364420;

    public static final int layNeon;

    public static final int layPencil;

    public static final int layRadialRadius = 2131364446;

    public static final int layRotationDegree = 2131364454;

    public static final int laySelectGradient = 2131364459;

    /**
     * layStaticOption is assigned 2131364467 in the static block. Reading it from another class
     * triggers initialization of this class if that has not yet happened.
     */
    public static final int layStaticOption;

    public static final int layTitle = 2131364484;

    public static final int layTriangle;

    public static final int layXTransaction = 2131364497;

    public static final int layYTransaction = 2131364498;

    public static final int layout = 2131364538;

    /**
     * layoutFHostFragment (blank, 2131364540) and layoutFHostFront (literal, 2131364541) differ in
     * both how they are bound and whether callers inline them.
     */
    public static final int layoutFHostFragment;

    public static final int layoutFHostFront = 2131364541;

    /**
     * layoutMainEditor and layoutSubEditor are assigned 2131364549 and 2131364556 in the static
     * initializer.
     */
    public static final int layoutMainEditor;

    public static final int layoutSubEditor;

    public static final int left = 2131364575;

    public static final int leftToRight = 2131364580;

    public static final int left_to_right = 2131364585;

    public static final int legacy = 2131364586;

    public static final int light = 2131364599;

    public static final int line1 = 2131364604;

    public static final int line3 = 2131364605;

    public static final int linear = 2131364606;

    /**
     * listAllFont is a blank final set to 2131364632, just below the inline listAllGradientColors
     * at 2131364634.
     */
    public static final int listAllFont;

    public static final int listAllGradientColors = 2131364634;

    public static final int listFirstFiveItemFeatured = 2131364640;

    public static final int listItemLayer = 2131364642;

    public static final int listMode = 2131364644;

    public static final int listOtherItemFeatured = 2131364645;

    public static final int list_item = 2131364651;

    public static final int m3_side_sheet = 2131364691;

    public static final int marquee = 2131364725;

    public static final int masked = 2131364726;

    public static final int match_constraint = 2131364727;

    public static final int match_parent = 2131364728;

    public static final int material_clock_display = 2131364729;

    public static final int material_clock_display_and_toggle = 2131364730;

    public static final int material_clock_face = 2131364731;

    public static final int material_clock_hand = 2131364732;

    public static final int material_clock_level = 2131364733;

    public static final int material_clock_period_am_button = 2131364734;

    public static final int material_clock_period_pm_button = 2131364735;

    public static final int material_clock_period_toggle = 2131364736;

    public static final int material_hour_text_input = 2131364737;

    public static final int material_hour_tv = 2131364738;

    public static final int material_label = 2131364739;

    public static final int material_minute_text_input = 2131364740;

    public static final int material_minute_tv = 2131364741;

    public static final int material_textinput_timepicker = 2131364742;

    public static final int material_timepicker_cancel_button = 2131364743;

    public static final int material_timepicker_container = 2131364744;

    public static final int material_timepicker_mode_button = 2131364745;

    public static final int material_timepicker_ok_button = 2131364746;

    public static final int material_timepicker_view = 2131364747;

    public static final int material_value_index = 2131364749;

    public static final int matrix = 2131364751;

    /**
     * From menuShadow through mtrl_view_tag_bottom_padding the declarations are not separated by
     * blank lines. This is layout only; these fields behave like every other literal-valued
     * constant.
     */
    public static final int menuShadow = 2131364759;
    public static final int message = 2131364774;
    public static final int middle = 2131364804;
    public static final int mini = 2131364808;
    public static final int month_grid = 2131364820;
    public static final int month_navigation_bar = 2131364821;
    public static final int month_navigation_fragment_toggle = 2131364822;
    public static final int month_navigation_next = 2131364823;
    public static final int month_navigation_previous = 2131364824;
    public static final int month_title = 2131364825;
    public static final int motion_base = 2131364827;
    public static final int mtrl_anchor_parent = 2131364837;
    /**
     * mtrl_calendar_day_selector_frame through mtrl_calendar_year_selector_frame hold the
     * consecutive values 2131364838 to 2131364845.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131364838;
    public static final int mtrl_calendar_days_of_week = 2131364839;
    public static final int mtrl_calendar_frame = 2131364840;
    public static final int mtrl_calendar_main_pane = 2131364841;
    public static final int mtrl_calendar_months = 2131364842;
    public static final int mtrl_calendar_selection_frame = 2131364843;
    public static final int mtrl_calendar_text_input_frame = 2131364844;
    public static final int mtrl_calendar_year_selector_frame = 2131364845;
    public static final int mtrl_card_checked_layer_id = 2131364846;
    public static final int mtrl_child_content_container = 2131364847;
    public static final int mtrl_internal_children_alpha_tag = 2131364848;
    public static final int mtrl_motion_snapshot_view = 2131364849;
    public static final int mtrl_picker_fullscreen = 2131364850;
    public static final int mtrl_picker_header = 2131364851;
    public static final int mtrl_picker_header_selection_text = 2131364852;
    public static final int mtrl_picker_header_title_and_selection = 2131364853;
    public static final int mtrl_picker_header_toggle = 2131364854;
    public static final int mtrl_picker_text_input_date = 2131364855;
    public static final int mtrl_picker_text_input_range_end = 2131364856;
    public static final int mtrl_picker_text_input_range_start = 2131364857;
    public static final int mtrl_picker_title_text = 2131364858;
    public static final int mtrl_view_tag_bottom_padding = 2131364859;

    public static final int multipleColorScrollView = 2131364860;

    public static final int multiply = 2131364864;

    public static final int navigation_bar_item_active_indicator_view = 2131364888;

    public static final int navigation_bar_item_icon_container = 2131364889;

    public static final int navigation_bar_item_icon_view = 2131364890;

    public static final int navigation_bar_item_labels_group = 2131364891;

    public static final int navigation_bar_item_large_label_view = 2131364892;

    public static final int navigation_bar_item_small_label_view = 2131364893;

    public static final int navigation_header_container = 2131364894;

    public static final int neverCompleteToEnd = 2131364912;

    public static final int neverCompleteToStart = 2131364913;

    public static final int noState = 2131364924;

    public static final int none = 2131364926;

    public static final int normal = 2131364927;

    public static final int north = 2131364928;

    public static final int notification_background = 2131364937;

    public static final int notification_main_column = 2131364939;

    public static final int notification_main_column_container = 2131364940;

    public static final int ob_btnBack = 2131364988;

    /**
     * objectWiseEraser is a blank final assigned 2131364995 in the static block.
     */
    public static final int objectWiseEraser;

    public static final int off = 2131365001;

    public static final int offline_dialog_advertiser_name = 2131365003;

    public static final int offline_dialog_image = 2131365004;

    public static final int offline_dialog_text = 2131365005;

    public static final int on = 2131365009;

    /**
     * opacityLay (2131365018) is declared before opacityBar (2131365017), so here the file order
     * runs opposite to the values. No code may assume the declarations are sorted by value.
     */
    public static final int opacityLay = 2131365018;

    public static final int opacityBar = 2131365017;

    public static final int open_search_bar_text_view = 2131365021;

    public static final int open_search_view_background = 2131365022;

    public static final int open_search_view_clear_button = 2131365023;

    public static final int open_search_view_content_container = 2131365024;

    public static final int open_search_view_divider = 2131365025;

    public static final int open_search_view_dummy_toolbar = 2131365026;

    public static final int open_search_view_edit_text = 2131365027;

    public static final int open_search_view_header_container = 2131365028;

    public static final int open_search_view_root = 2131365029;

    public static final int open_search_view_scrim = 2131365030;

    public static final int open_search_view_search_prefix = 2131365031;

    public static final int open_search_view_status_bar_spacer = 2131365032;

    public static final int open_search_view_toolbar = 2131365033;

    public static final int open_search_view_toolbar_container = 2131365034;

    public static final int outline = 2131365043;

    public static final int outward = 2131365045;

    public static final int overshoot = 2131365047;

    public static final int packed = 2131365054;

    public static final int pagerAdvertise = 2131365063;

    public static final int parallax = 2131365077;

    public static final int parent = 2131365078;

    public static final int parentPanel = 2131365080;

    public static final int parentRelative = 2131365081;

    public static final int parent_matrix = 2131365083;

    public static final int password_toggle = 2131365086;

    public static final int path = 2131365087;

    public static final int pathRelative = 2131365088;

    public static final int percent = 2131365117;

    public static final int pin = 2131365153;

    public static final int position = 2131365206;

    public static final int postLayout = 2131365207;

    public static final int pressed = 2131365230;

    public static final int previewShadowView = 2131365232;

    /**
     * proLabel is literal (2131365241). proLabelCanvasColorPicker (2131365244) and
     * proLabelColorPicker (2131365245) below are blank finals assigned at class initialization.
     */
    public static final int proLabel = 2131365241;

    /**
     * Being a blank final, proLabelCanvasColorPicker is read from this class at run time, so a new
     * value takes effect in callers without recompiling them.
     */
    public static final int proLabelCanvasColorPicker;

    public static final int proLabelColorPicker;

    public static final int progressBar = 2131365260;

    public static final int progressBar2 = 2131365261;

    public static final int progressBarBanner = 2131365262;

    public static final int progress_circular = 2131365271;

    public static final int progress_horizontal = 2131365272;

    public static final int radial = 2131365290;

    public static final int radialControl = 2131365291;

    public static final int radio = 2131365293;

    public static final int ratingBar = 2131365302;

    public static final int rectangles = 2131365322;

    public static final int report_drawn = 2131365369;

    public static final int restart = 2131365373;

    public static final int reverse = 2131365376;

    public static final int reverseSawtooth = 2131365377;

    public static final int right = 2131365384;

    public static final int rightBorder = 2131365385;

    public static final int rightToLeft = 2131365390;

    public static final int right_icon = 2131365394;

    public static final int right_side = 2131365395;

    public static final int right_to_left = 2131365396;

    public static final int rootView = 2131365408;

    public static final int rounded = 2131365415;

    public static final int row_index_key = 2131365420;

    public static final int satValBox = 2131365434;

    public static final int save_non_transition_alpha = 2131365442;

    public static final int save_overlay_view = 2131365443;

    public static final int sawtooth = 2131365444;

    public static final int scale = 2131365448;

    public static final int screen = 2131365456;

    public static final int scrollIndicatorDown = 2131365462;

    public static final int scrollIndicatorUp = 2131365463;

    public static final int scrollView = 2131365464;

    public static final int scrollable = 2131365465;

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

    public static final int selected = 2131365522;

    public static final int selection_type = 2131365527;

    public static final int sharedValueSet = 2131365565;

    public static final int sharedValueUnset = 2131365566;

    public static final int shimmer_view_container = 2131365573;

    public static final int shortcut = 2131365577;

    public static final int sin = 2131365612;

    public static final int skipped = 2131365625;

    public static final int slide = 2131365633;

    public static final int sliderView = 2131365634;

    public static final int snackbar_action = 2131365638;

    public static final int snackbar_text = 2131365639;

    public static final int south = 2131365668;

    public static final int spacer = 2131365673;

    public static final int special_effects_controller_view_tag = 2131365677;

    public static final int spline = 2131365683;

    public static final int split_action_bar = 2131365684;

    public static final int spread = 2131365689;

    public static final int spread_inside = 2131365690;

    public static final int spring = 2131365691;

    public static final int square = 2131365692;

    public static final int src_atop = 2131365699;

    public static final int src_in = 2131365700;

    public static final int src_over = 2131365701;

    public static final int standard = 2131365707;

    public static final int start = 2131365714;

    public static final int startHorizontal = 2131365715;

    public static final int startToEnd = 2131365717;

    public static final int startVertical = 2131365718;

    public static final int staticLayout = 2131365722;

    public static final int staticPostLayout = 2131365723;

    public static final int stickerThumb = 2131365737;

    public static final int stop = 2131365743;

    public static final int stretch = 2131365749;

    public static final int styleShadowView = 2131365751;

    public static final int submenuarrow = 2131365756;

    public static final int submit_area = 2131365757;

    public static final int swipeRefresh = 2131365777;

    /**
     * tabLayout (blank, 2131365796), tabMode (2131365797), tabView (2131365798) and tab_layout
     * (2131365800) are four distinct values. tabLayout and tab_layout are easy to confuse but
     * never equal.
     */
    public static final int tabLayout;

    public static final int tabMode = 2131365797;

    public static final int tabView = 2131365798;

    public static final int tabView1 = 2131365799;

    public static final int tab_layout = 2131365800;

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

    public static final int text_input_end_icon = 2131365897;

    public static final int text_input_error_icon = 2131365898;

    public static final int text_input_start_icon = 2131365899;

    public static final int textinput_counter = 2131365910;

    public static final int textinput_error = 2131365911;

    public static final int textinput_helper_text = 2131365912;

    public static final int textinput_placeholder = 2131365913;

    public static final int textinput_prefix_text = 2131365914;

    public static final int textinput_suffix_text = 2131365915;

    public static final int time = 2131365945;

    public static final int tintColorMain = 2131365956;

    public static final int title = 2131365957;

    public static final int titleDividerNoCustom = 2131365958;

    public static final int title_template = 2131365959;

    public static final int toolbar = 2131365966;

    public static final int toolbarShadowView = 2131365969;

    public static final int toolbar_shadow = 2131365971;

    public static final int toolbar_title = 2131365973;

    public static final int top = 2131365983;

    public static final int topPanel = 2131365984;

    public static final int top_to_bottom = 2131365990;

    public static final int touch_outside = 2131365994;

    public static final int transition_current_scene = 2131366016;

    public static final int transition_layout_save = 2131366018;

    public static final int transition_position = 2131366021;

    public static final int transition_scene_layoutid_cache = 2131366022;

    public static final int transition_transform = 2131366023;

    public static final int triangle = 2131366031;

    public static final int txtA = 2131366077;

    public static final int txtBlue = 2131366085;

    public static final int txtColorLinear = 2131366105;

    public static final int txtColorPicker = 2131366107;

    public static final int txtColorRadial = 2131366108;

    public static final int txtColorSweep = 2131366109;

    /**
     * txtCrayon is assigned 2131366110 in the static block. txtMarker, txtNeon, txtPencil,
     * txtTriangle and txtValue below are deferred the same way; the rest of the txt constants are
     * literals.
     */
    public static final int txtCrayon;

    public static final int txtCurrentColor = 2131366111;

    public static final int txtDialogTitle = 2131366114;

    public static final int txtGradientPreset = 2131366128;

    public static final int txtGreen = 2131366129;

    public static final int txtHex = 2131366133;

    public static final int txtLinearDegree = 2131366138;

    /**
     * txtMarker (2131366143) and txtNeon (2131366145) are blank finals assigned during class
     * initialization.
     */
    public static final int txtMarker;

    public static final int txtNeon;

    public static final int txtNewAppDesc = 2131366146;

    public static final int txtNewAppName = 2131366147;

    public static final int txtNewAppRate = 2131366148;

    public static final int txtNewColor = 2131366149;

    public static final int txtPencil;

    public static final int txtPreview = 2131366166;

    public static final int txtRadialDegree = 2131366173;

    public static final int txtRed = 2131366175;

    public static final int txtSelectColor = 2131366181;

    public static final int txtStyle = 2131366194;

    public static final int txtTriangle;

    /**
     * txtValue gets 2131366215 from the static initializer, so comparisons against it must be
     * ordinary == checks rather than switch cases.
     */
    public static final int txtValue;

    public static final int txtX = 2131366234;

    public static final int txtXTransaction = 2131366235;

    public static final int txtY = 2131366236;

    public static final int txtYTransaction = 2131366237;

    public static final int unchecked = 2131366288;

    public static final int uniform = 2131366297;

    public static final int unlabeled = 2131366299;

    public static final int up = 2131366302;

    public static final int vertical = 2131366337;

    public static final int vertical_only = 2131366338;

    public static final int view_offset_helper = 2131366379;

    public static final int view_transition = 2131366386;

    public static final int view_tree_lifecycle_owner = 2131366387;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131366388;

    public static final int view_tree_saved_state_registry_owner = 2131366389;

    public static final int view_tree_view_model_store_owner = 2131366390;

    /**
     * viewpager is the last blank final declared. It is assigned 2131366392 as the final statement
     * of the static block.
     */
    public static final int viewpager;

    public static final int visible = 2131366396;

    public static final int visible_removing_fragment_view_tag = 2131366397;

    public static final int west = 2131366465;

    public static final int wide = 2131366473;

    public static final int with_icon = 2131366506;

    public static final int withinBounds = 2131366507;

    public static final int wrap = 2131366511;

    public static final int wrap_content = 2131366512;

    public static final int wrap_content_constrained = 2131366513;

    public static final int xTransactionControl = 2131366522;

    public static final int x_left = 2131366523;

    public static final int x_right = 2131366524;

    /**
     * yTransactionControl (2131366543) is the last literal-valued constant and holds the highest
     * value in the class.
     */
    public static final int yTransactionControl = 2131366543;

    static {
        // Runs once when the JVM initializes the class, before any of the blank finals can be
        // read. It assigns all 42 of them in textual order, and no assignment reads another field,
        // so that order has no effect on the results. The compiler requires every blank static
        // final to be assigned exactly once here. Deleting one of these lines, or declaring a new
        // field without an initializer and leaving it out of this block, is a compile error.
        // Assigning one twice is also rejected.
        brushOffsetControl = 2131362359;
        brushOpacityControl = 2131362360;
        brushSizeSeekBar = 2131362361;
        btnClose = 2131362442;
        btnReset = 2131362609;
        btnSave = 2131362617;
        btnStraightLine = 2131362654;
        btnZoomIn = 2131362688;
        btnZoomOut = 2131362689;
        cardCanvasColorPicker = 2131362808;
        cardColorPicker = 2131362809;
        color_picker_view = 2131363045;
        // eraserBrushSizeControl is assigned here even though it is declared far from the other
        // names in this block. Its place in the static block keeps the alphabetical order that its
        // declaration breaks.
        eraserBrushSizeControl = 2131363472;
        imgCrayon = 2131364111;
        imgMarker = 2131364143;
        imgNeon = 2131364145;
        imgPencil = 2131364150;
        imgSelectRight = 2131364167;
        imgTriangle = 2131364190;
        layColor = 2131364368;
        layCrayon = 2131364373;
        layDefaultBorder = 2131364374;
        layMarker = 2131364417;
        layNeon = 2131364422;
        layPencil = 2131364440;
        layStaticOption = 2131364467;
        layTriangle = 2131364491;
        // Assignments here follow the declaration names, not their values. layoutFHostFragment
        // receives 2131364540 here, while its inline neighbour layoutFHostFront already holds
        // 2131364541 as a constant.
        layoutFHostFragment = 2131364540;
        layoutMainEditor = 2131364549;
        layoutSubEditor = 2131364556;
        listAllFont = 2131364632;
        objectWiseEraser = 2131364995;
        proLabelCanvasColorPicker = 2131365244;
        proLabelColorPicker = 2131365245;
        tabLayout = 2131365796;
        txtCrayon = 2131366110;
        txtMarker = 2131366143;
        txtNeon = 2131366145;
        txtPencil = 2131366161;
        txtTriangle = 2131366212;
        txtValue = 2131366215;
        // viewpager is the last assignment. Once this block completes, every field in the class
        // holds its final value, and the class never changes any of them again.
        viewpager = 2131366392;
    }
}
