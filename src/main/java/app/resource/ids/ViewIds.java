/*
 * Defines a fixed table of named integer identifiers, exposed as public static final int fields of
 * one final class with no methods. Most fields receive their value in their declaration; a smaller
 * set is declared without a value and assigned once in the static block at the end, which runs
 * when the class is initialized. The values rise by one in the order of the sorted names, starting
 * at 2131296256 with ALT and ending at 2131297224 with zero_corner_chip. Callers only read these
 * fields; nothing in the class changes them after initialization.
 */
package app.resource.ids;

/**
 * The class is final and holds only static fields, so it serves purely as a namespace for the
 * values. Fields with an initializer in their declaration are constant variables in the Java
 * sense, so they can be used as switch case labels and in other constant expressions. The blank
 * finals filled in by the static block are not constant expressions and cannot appear in case
 * labels, though they read the same at run time.
 */
public final class ViewIds {
    /**
     * First and lowest value in the table. Names that start with an upper-case letter sort ahead
     * of all lower-case names, so the 18 fields from ALT to TOP_START take 2131296256 through
     * 2131296273. Working the offset: 2131296256 plus 17 gives 2131296273 for TOP_START, and the
     * next name, accelerate, continues the run at 2131296274.
     */
    public static final int ALT = 2131296256;
    public static final int AlphaSlideBar = 2131296257;
    public static final int BOTTOM_END = 2131296258;
    public static final int BOTTOM_START = 2131296259;
    public static final int BrightnessSlideBar = 2131296260;
    public static final int CTRL = 2131296261;
    public static final int ColorPickerView = 2131296262;
    public static final int FUNCTION = 2131296263;
    public static final int Logo = 2131296264;
    public static final int META = 2131296265;
    public static final int NO_DEBUG = 2131296266;
    public static final int SHIFT = 2131296267;
    public static final int SHOW_ALL = 2131296268;
    public static final int SHOW_PATH = 2131296269;
    public static final int SHOW_PROGRESS = 2131296270;
    public static final int SYM = 2131296271;
    public static final int TOP_END = 2131296272;
    public static final int TOP_START = 2131296273;
    /**
     * First lower-case name, 2131296274, one above TOP_START. From here on the values keep rising
     * by one per name in the order the names sort, so two neighbouring declarations almost always
     * differ by exactly one, with a single block near mail_us where declaration order and value
     * order diverge.
     */
    public static final int accelerate = 2131296274;
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * The numbered actions sort as text, not as numbers, so the suffix is not an offset from _0.
     * For example, _0 is 2131296276, _1 is 2131296277, _10 is 2131296278 and _2 is only reached at
     * 2131296288. Code that needs action N cannot compute it as _0 plus N and has to name the
     * field directly.
     */
    public static final int accessibility_custom_action_0 = 2131296276;
    public static final int accessibility_custom_action_1 = 2131296277;
    public static final int accessibility_custom_action_10 = 2131296278;
    public static final int accessibility_custom_action_11 = 2131296279;
    public static final int accessibility_custom_action_12 = 2131296280;
    public static final int accessibility_custom_action_13 = 2131296281;
    public static final int accessibility_custom_action_14 = 2131296282;
    public static final int accessibility_custom_action_15 = 2131296283;
    public static final int accessibility_custom_action_16 = 2131296284;
    public static final int accessibility_custom_action_17 = 2131296285;
    public static final int accessibility_custom_action_18 = 2131296286;
    public static final int accessibility_custom_action_19 = 2131296287;
    /**
     * _2 lands at 2131296288 because _1 and the ten names _10 to _19 (2131296277 to 2131296287)
     * sort before it. The same pattern repeats: _3 is 2131296299 after _20 to _29, and _30 and _31
     * come right after _3, at 2131296300 and 2131296301.
     */
    public static final int accessibility_custom_action_2 = 2131296288;
    public static final int accessibility_custom_action_20 = 2131296289;
    public static final int accessibility_custom_action_21 = 2131296290;
    public static final int accessibility_custom_action_22 = 2131296291;
    public static final int accessibility_custom_action_23 = 2131296292;
    public static final int accessibility_custom_action_24 = 2131296293;
    public static final int accessibility_custom_action_25 = 2131296294;
    public static final int accessibility_custom_action_26 = 2131296295;
    public static final int accessibility_custom_action_27 = 2131296296;
    public static final int accessibility_custom_action_28 = 2131296297;
    public static final int accessibility_custom_action_29 = 2131296298;
    public static final int accessibility_custom_action_3 = 2131296299;
    public static final int accessibility_custom_action_30 = 2131296300;
    public static final int accessibility_custom_action_31 = 2131296301;
    public static final int accessibility_custom_action_4 = 2131296302;
    public static final int accessibility_custom_action_5 = 2131296303;
    public static final int accessibility_custom_action_6 = 2131296304;
    public static final int accessibility_custom_action_7 = 2131296305;
    public static final int accessibility_custom_action_8 = 2131296306;
    /**
     * _9 closes the numbered group at 2131296307, which is _0 plus 31, not plus 9. The group
     * therefore covers 32 consecutive values, matching the 32 names _0 through _31.
     */
    public static final int accessibility_custom_action_9 = 2131296307;
    /**
     * action0 directly follows accessibility_custom_action_9 because "action0" sorts after every
     * "accessibility" name, since the third letters c and t compare that way. It takes 2131296308,
     * and the action_ names that follow continue one by one.
     */
    public static final int action0 = 2131296308;
    public static final int action_bar = 2131296309;
    public static final int action_bar_activity_content = 2131296310;
    public static final int action_bar_container = 2131296311;
    public static final int action_bar_root = 2131296312;
    public static final int action_bar_spinner = 2131296313;
    public static final int action_bar_subtitle = 2131296314;
    public static final int action_bar_title = 2131296315;
    public static final int action_container = 2131296316;
    public static final int action_context_bar = 2131296317;
    public static final int action_delete = 2131296318;
    public static final int action_divider = 2131296319;
    public static final int action_image = 2131296320;
    public static final int action_menu_divider = 2131296321;
    public static final int action_menu_presenter = 2131296322;
    public static final int action_mode_bar = 2131296323;
    public static final int action_mode_bar_stub = 2131296324;
    public static final int action_mode_close_button = 2131296325;
    public static final int action_restore = 2131296326;
    public static final int action_search = 2131296327;
    public static final int action_settings = 2131296328;
    public static final int action_share = 2131296329;
    public static final int action_sort = 2131296330;
    public static final int action_text = 2131296331;
    public static final int actions = 2131296332;
    public static final int activity_chooser_view_content = 2131296333;
    /**
     * The ad-related names from ad to adsimage occupy 2131296334 through 2131296344 with add,
     * adjust_height and adjust_width interleaved by spelling. Their values are therefore not a
     * contiguous block of their own, so a range test from ad to adsimage would also match those
     * three unrelated names.
     */
    public static final int ad = 2131296334;
    public static final int ad_choices_container = 2131296335;
    public static final int ad_txt = 2131296336;
    public static final int add = 2131296337;
    public static final int adjust_height = 2131296338;
    public static final int adjust_width = 2131296339;
    public static final int adsNativeExit = 2131296340;
    public static final int ads_layout = 2131296341;
    public static final int adsbanner = 2131296342;
    public static final int adsholder = 2131296343;
    public static final int adsimage = 2131296344;
    public static final int alertTitle = 2131296345;
    public static final int aligned = 2131296346;
    public static final int all = 2131296347;
    public static final int all_apps = 2131296348;
    public static final int alphaSlideBarFrame = 2131296349;
    public static final int always = 2131296350;
    public static final int animateToEnd = 2131296351;
    public static final int animateToStart = 2131296352;
    public static final int appDescriptionTextView = 2131296353;
    public static final int appDownloadButton = 2131296354;
    public static final int appIcon = 2131296355;
    public static final int appName = 2131296356;
    public static final int appName1 = 2131296357;
    public static final int appRating = 2131296358;
    public static final int appTitleTextView = 2131296359;
    public static final int appimage = 2131296360;
    /**
     * The nine appinstall_ fields run from 2131296361 to 2131296369 with nothing between them,
     * because no other name sorts between "appinstall_app_icon" and "appinstall_store".
     */
    public static final int appinstall_app_icon = 2131296361;
    public static final int appinstall_body = 2131296362;
    public static final int appinstall_call_to_action = 2131296363;
    public static final int appinstall_headline = 2131296364;
    public static final int appinstall_image = 2131296365;
    public static final int appinstall_media = 2131296366;
    public static final int appinstall_price = 2131296367;
    public static final int appinstall_stars = 2131296368;
    public static final int appinstall_store = 2131296369;
    public static final int applovin_card_overlay_learn_more_image = 2131296370;
    public static final int applovin_card_overlay_learn_more_layout = 2131296371;
    public static final int applovin_card_overlay_learn_more_text = 2131296372;
    public static final int applovin_card_overlay_replay_image = 2131296373;
    public static final int applovin_card_overlay_replay_layout = 2131296374;
    public static final int applovin_card_overlay_replay_text = 2131296375;
    public static final int applovin_media_image = 2131296376;
    public static final int applovin_media_replay_overlay = 2131296377;
    public static final int appversion = 2131296378;
    public static final int asConfigured = 2131296379;
    public static final int async = 2131296380;
    public static final int audio_name = 2131296381;
    public static final int audio_size = 2131296382;
    public static final int audio_time = 2131296383;
    public static final int auto = 2131296384;
    public static final int autoComplete = 2131296385;
    public static final int autoCompleteToEnd = 2131296386;
    public static final int autoCompleteToStart = 2131296387;
    public static final int automatic = 2131296388;
    public static final int barrier = 2131296389;
    public static final int baseline = 2131296390;
    public static final int beginOnFirstDraw = 2131296391;
    public static final int beginning = 2131296392;
    public static final int bg = 2131296393;
    public static final int billing_icon = 2131296394;
    public static final int blocking = 2131296395;
    public static final int bold = 2131296396;
    public static final int bottom = 2131296397;
    public static final int bottom_view = 2131296398;
    /**
     * botttom_navi_archive, botttom_navi_delete, botttom_navi_export and botttom_navi_hide take
     * 2131296399 to 2131296402. Their spelling places them after bottom_view (2131296398) and
     * before bounce (2131296403), so code must refer to them by exactly these names.
     */
    public static final int botttom_navi_archive = 2131296399;
    public static final int botttom_navi_delete = 2131296400;
    public static final int botttom_navi_export = 2131296401;
    public static final int botttom_navi_hide = 2131296402;
    public static final int bounce = 2131296403;
    public static final int box_count = 2131296404;
    public static final int brightnessSlideBarFrame = 2131296405;
    public static final int browser_actions_header_text = 2131296406;
    public static final int browser_actions_menu_item_icon = 2131296407;
    public static final int browser_actions_menu_item_text = 2131296408;
    public static final int browser_actions_menu_items = 2131296409;
    public static final int browser_actions_menu_view = 2131296410;
    public static final int btn_campaign = 2131296411;
    public static final int btn_dismiss = 2131296412;
    public static final int btn_download_now = 2131296413;
    public static final int btn_getPro = 2131296414;
    /**
     * The btn_ purchase fields sort by name, not by plan length: btn_halfyearly is 2131296415,
     * btn_monthly 2131296416, btn_weekly 2131296420 and btn_yearly 2131296421. Ordering plans by
     * these values does not give a weekly, monthly, half-yearly, yearly order.
     */
    public static final int btn_halfyearly = 2131296415;
    public static final int btn_monthly = 2131296416;
    public static final int btn_pro = 2131296417;
    public static final int btn_subtext = 2131296418;
    public static final int btn_text = 2131296419;
    public static final int btn_weekly = 2131296420;
    public static final int btn_yearly = 2131296421;
    public static final int button = 2131296422;
    public static final int button2 = 2131296423;
    public static final int buttonPanel = 2131296424;
    /**
     * Declared without a value; the static block assigns 2131296425, which fills the gap between
     * buttonPanel (2131296424) and button_one (2131296426). Because it is a blank final rather
     * than a constant variable, it cannot be a switch case label even though its value never
     * changes after class initialization.
     */
    public static final int button_cancel;
    public static final int button_one = 2131296426;
    /**
     * Blank final set to 2131296427 in the static block, between button_one at 2131296426 and
     * button_two at 2131296428. The same limits as button_cancel apply to its use in constant
     * expressions.
     */
    public static final int button_save;
    public static final int button_two = 2131296428;
    public static final int calligraphy_tag_id = 2131296429;
    public static final int campaignContainer = 2131296430;
    public static final int campaignToolbar = 2131296431;
    public static final int cancel_action = 2131296432;
    public static final int cancel_button = 2131296433;
    public static final int cardView = 2131296434;
    public static final int cardView_dp = 2131296435;
    public static final int card_one = 2131296436;
    public static final int card_two = 2131296437;
    public static final int cb_long_click = 2131296438;
    public static final int center = 2131296439;
    public static final int center_horizontal = 2131296440;
    public static final int center_vertical = 2131296441;
    public static final int chain = 2131296442;
    public static final int chains = 2131296443;
    public static final int checkbox = 2131296444;
    public static final int checked = 2131296445;
    public static final int chip = 2131296446;
    public static final int chip1 = 2131296447;
    public static final int chip2 = 2131296448;
    public static final int chip3 = 2131296449;
    public static final int chip_group = 2131296450;
    public static final int chronometer = 2131296451;
    /**
     * circle_view_opacity and circle_view_width are blank finals that the static block sets to
     * 2131296452 and 2131296453. Together with chronometer at 2131296451 and clear_text at
     * 2131296454 they keep the sequence unbroken.
     */
    public static final int circle_view_opacity;
    public static final int circle_view_width;
    public static final int clear_text = 2131296454;
    public static final int clip_horizontal = 2131296455;
    public static final int clip_vertical = 2131296456;
    public static final int close_exit_layout = 2131296457;
    public static final int close_exit_prompt = 2131296458;
    public static final int collapseActionView = 2131296459;
    public static final int colorPickerViewFrame = 2131296460;
    public static final int colorpicker_preference_colorbox = 2131296461;
    /**
     * The com_facebook_ names take ten consecutive values, 2131296462 to 2131296471, because all
     * share the same leading text and sort together.
     */
    public static final int com_facebook_body_frame = 2131296462;
    public static final int com_facebook_button_xout = 2131296463;
    public static final int com_facebook_device_auth_instructions = 2131296464;
    public static final int com_facebook_fragment_container = 2131296465;
    public static final int com_facebook_login_fragment_progress_bar = 2131296466;
    public static final int com_facebook_smart_instructions_0 = 2131296467;
    public static final int com_facebook_smart_instructions_or = 2131296468;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296469;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296470;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296471;
    public static final int complete = 2131296472;
    public static final int confirm_button = 2131296473;
    public static final int confirmation_code = 2131296474;
    public static final int container = 2131296475;
    public static final int contairads = 2131296476;
    public static final int content = 2131296477;
    public static final int contentPanel = 2131296478;
    public static final int contentTitle = 2131296479;
    public static final int contentad_advertiser = 2131296480;
    public static final int contentad_body = 2131296481;
    public static final int contentad_call_to_action = 2131296482;
    public static final int contentad_headline = 2131296483;
    public static final int contentad_image = 2131296484;
    public static final int contentad_logo = 2131296485;
    public static final int coordinator = 2131296486;
    public static final int cos = 2131296487;
    public static final int cpIcon = 2131296488;
    public static final int cross_audio1 = 2131296489;
    public static final int cross_audio2 = 2131296490;
    public static final int cross_audio3 = 2131296491;
    public static final int cross_image1 = 2131296492;
    public static final int cross_image2 = 2131296493;
    public static final int cross_image3 = 2131296494;
    public static final int cross_prompt = 2131296495;
    public static final int custom = 2131296496;
    public static final int customPanel = 2131296497;
    public static final int cut = 2131296498;
    public static final int dark = 2131296499;
    public static final int dataBinding = 2131296500;
    public static final int date_picker_actions = 2131296501;
    public static final int decelerate = 2131296502;
    public static final int decelerateAndComplete = 2131296503;
    public static final int decor_content_parent = 2131296504;
    public static final int default_activity_button = 2131296505;
    public static final int deltaRelative = 2131296506;
    public static final int description = 2131296507;
    public static final int design_bottom_sheet = 2131296508;
    public static final int design_menu_item_action_area = 2131296509;
    public static final int design_menu_item_action_area_stub = 2131296510;
    public static final int design_menu_item_text = 2131296511;
    public static final int design_navigation_view = 2131296512;
    public static final int detailImageView = 2131296513;
    public static final int details_description = 2131296514;
    public static final int details_src = 2131296515;
    public static final int dialog_button = 2131296516;
    /**
     * dialog_camera and dialog_gallery receive 2131296517 and 2131296518 from the static block,
     * sitting between dialog_button at 2131296516 and dimensions at 2131296519.
     */
    public static final int dialog_camera;
    public static final int dialog_gallery;
    public static final int dimensions = 2131296519;
    public static final int direct = 2131296520;
    public static final int disableHome = 2131296521;
    public static final int disablePostScroll = 2131296522;
    public static final int disableScroll = 2131296523;
    public static final int display_always = 2131296524;
    public static final int download_item = 2131296525;
    public static final int dragDown = 2131296526;
    public static final int dragEnd = 2131296527;
    public static final int dragLeft = 2131296528;
    public static final int dragRight = 2131296529;
    public static final int dragStart = 2131296530;
    public static final int dragUp = 2131296531;
    /**
     * The three draw_ fields are blank finals set to 2131296532, 2131296533 and 2131296534. They
     * fall between dragUp (2131296531) and drawer_layout (2131296535); "draw_" sorts after
     * "dragUp" because w follows g.
     */
    public static final int draw_color_palette;
    public static final int draw_tools;
    public static final int draw_view;
    public static final int drawer_layout = 2131296535;
    public static final int dropdown_menu = 2131296536;
    public static final int easeIn = 2131296537;
    public static final int easeInOut = 2131296538;
    public static final int easeOut = 2131296539;
    public static final int editText_file_name = 2131296540;
    public static final int edit_query = 2131296541;
    public static final int end = 2131296542;
    public static final int end_padder = 2131296543;
    public static final int enterAlways = 2131296544;
    public static final int enterAlwaysCollapsed = 2131296545;
    /**
     * et_customTag is a blank final assigned 2131296546, placed between enterAlwaysCollapsed at
     * 2131296545 and et_message at 2131296547.
     */
    public static final int et_customTag;
    public static final int et_message = 2131296547;
    public static final int exit = 2131296548;
    public static final int exitUntilCollapsed = 2131296549;
    public static final int exit_ads = 2131296550;
    public static final int exit_ads_layout = 2131296551;
    public static final int exit_exit_prompt = 2131296552;
    public static final int exit_layout_without_ads = 2131296553;
    public static final int expand_activities_button = 2131296554;
    public static final int expandbigtext = 2131296555;
    public static final int expanded_menu = 2131296556;
    /**
     * fab_add is assigned 2131296557 in the static block, while fab_add_trans keeps an inline
     * value of 2131296558. The two are distinct fields one apart, so mixing them up selects a
     * different identifier.
     */
    public static final int fab_add;
    public static final int fab_add_trans = 2131296558;
    public static final int fab_sketch = 2131296559;
    /**
     * fab_sound is a blank final set to 2131296560, one below fab_sound_trans at 2131296561 and
     * one above fab_sketch at 2131296559.
     */
    public static final int fab_sound;
    public static final int fab_sound_trans = 2131296561;
    public static final int fab_speech_to_text = 2131296562;
    public static final int fab_text_note = 2131296563;
    public static final int fab_text_to_speech = 2131296564;
    public static final int fade = 2131296565;
    public static final int feature_text = 2131296566;
    public static final int feedback = 2131296567;
    public static final int feedback_exit = 2131296568;
    public static final int fileDate = 2131296569;
    public static final int fileDateL = 2131296570;
    public static final int fileName = 2131296571;
    public static final int fileNameL = 2131296572;
    /**
     * fill, fill_horizontal and fill_vertical take 2131296573 to 2131296575, and the shorter name
     * comes first because a prefix sorts before any longer name that extends it.
     */
    public static final int fill = 2131296573;
    public static final int fill_horizontal = 2131296574;
    public static final int fill_vertical = 2131296575;
    public static final int filled = 2131296576;
    public static final int fitToContents = 2131296577;
    public static final int five = 2131296578;
    public static final int fixed = 2131296579;
    public static final int flag_color_code = 2131296580;
    public static final int flag_color_layout = 2131296581;
    public static final int flip = 2131296582;
    public static final int floating = 2131296583;
    public static final int follow = 2131296584;
    public static final int follow_layout = 2131296585;
    public static final int footer = 2131296586;
    public static final int forever = 2131296587;
    public static final int four = 2131296588;
    public static final int fragment_container_view_tag = 2131296589;
    public static final int frame_dialog = 2131296590;
    public static final int ghost_view = 2131296591;
    public static final int ghost_view_holder = 2131296592;
    public static final int gone = 2131296593;
    public static final int graph = 2131296594;
    public static final int graph_wrap = 2131296595;
    public static final int group_divider = 2131296596;
    public static final int groups = 2131296597;
    public static final int header = 2131296598;
    public static final int header_icon = 2131296599;
    public static final int header_icon2 = 2131296600;
    public static final int header_text = 2131296601;
    public static final int header_text2 = 2131296602;
    public static final int hideable = 2131296603;
    public static final int home = 2131296604;
    public static final int homeAsUp = 2131296605;
    public static final int honorRequest = 2131296606;
    public static final int icon = 2131296607;
    public static final int iconL = 2131296608;
    public static final int icon_frame = 2131296609;
    public static final int icon_group = 2131296610;
    public static final int icon_only = 2131296611;
    public static final int ifRoom = 2131296612;
    public static final int ignore = 2131296613;
    public static final int ignoreRequest = 2131296614;
    public static final int image = 2131296615;
    public static final int image1 = 2131296616;
    public static final int imageOk = 2131296617;
    public static final int imageRL = 2131296618;
    public static final int imageView = 2131296619;
    public static final int imageView1 = 2131296620;
    /**
     * The eight image_color_ fields and the six image_draw_ fields are all blank finals; the
     * static block assigns them 2131296621 to 2131296634 in name order. With imageView1 at
     * 2131296620 and img_missed at 2131296635, these fourteen fill the gap exactly: 2131296620
     * plus 15 is 2131296635.
     */
    public static final int image_color_black;
    public static final int image_color_blue;
    public static final int image_color_cyan;
    public static final int image_color_green;
    public static final int image_color_pink;
    public static final int image_color_red;
    public static final int image_color_violet;
    public static final int image_color_yellow;
    /**
     * image_draw_color at 2131296629 follows image_color_yellow at 2131296628, since "image_draw"
     * sorts after every "image_color" name; image_draw_width closes the run at 2131296634.
     */
    public static final int image_draw_color;
    public static final int image_draw_eraser;
    public static final int image_draw_opacity;
    public static final int image_draw_redo;
    public static final int image_draw_undo;
    public static final int image_draw_width;
    public static final int img_missed = 2131296635;
    public static final int img_tts = 2131296636;
    public static final int info = 2131296637;
    public static final int inhouse_img = 2131296638;
    public static final int inhouse_lay = 2131296639;
    public static final int inhouse_text = 2131296640;
    public static final int inline = 2131296641;
    public static final int invisible = 2131296642;
    public static final int italic = 2131296643;
    public static final int item_audio1 = 2131296644;
    public static final int item_audio2 = 2131296645;
    public static final int item_audio3 = 2131296646;
    public static final int item_date_time = 2131296647;
    public static final int item_details = 2131296648;
    public static final int item_image1 = 2131296649;
    public static final int item_image2 = 2131296650;
    public static final int item_image3 = 2131296651;
    public static final int item_img_reminder = 2131296652;
    public static final int item_sketch = 2131296653;
    public static final int item_sound = 2131296654;
    public static final int item_tag_star = 2131296655;
    public static final int item_tagname = 2131296656;
    public static final int item_title = 2131296657;
    public static final int item_touch_helper_previous_elevation = 2131296658;
    public static final int item_txt_reminder = 2131296659;
    public static final int item_view_dash = 2131296660;
    public static final int iv1 = 2131296661;
    public static final int iv2 = 2131296662;
    public static final int iv3 = 2131296663;
    public static final int iv4 = 2131296664;
    public static final int iv5 = 2131296665;
    public static final int iv6 = 2131296666;
    public static final int iv_Year = 2131296667;
    /**
     * iv_align_left is assigned 2131296668 in the static block. It follows iv_Year at 2131296667,
     * because upper-case Y sorts before lower-case a.
     */
    public static final int iv_align_left;
    public static final int iv_appversion = 2131296669;
    public static final int iv_back = 2131296670;
    public static final int iv_back_t_style;
    public static final int iv_back_textnote = 2131296672;
    public static final int iv_benifits = 2131296673;
    /**
     * The ten iv_bg fields are blank finals numbered by text order: iv_bg1 is 2131296674, iv_bg10
     * is 2131296675 and iv_bg2 is 2131296676, up to iv_bg9 at 2131296683. Background number N is
     * therefore not iv_bg1 plus N minus 1; from iv_bg2 onward it is iv_bg1 plus N.
     */
    public static final int iv_bg1;
    public static final int iv_bg10;
    public static final int iv_bg2;
    public static final int iv_bg3;
    public static final int iv_bg4;
    public static final int iv_bg5;
    public static final int iv_bg6;
    public static final int iv_bg7;
    public static final int iv_bg8;
    public static final int iv_bg9;
    /**
     * iv_bold is set to 2131296684 in the static block; iv_bullets keeps its inline value
     * 2131296685, and iv_center follows as a blank final at 2131296686.
     */
    public static final int iv_bold;
    public static final int iv_bullets = 2131296685;
    public static final int iv_center;
    public static final int iv_check_one = 2131296687;
    /**
     * iv_colorPicker receives 2131296688, between iv_check_one at 2131296687 and iv_copy at
     * 2131296689.
     */
    public static final int iv_colorPicker;
    public static final int iv_copy = 2131296689;
    public static final int iv_delete = 2131296690;
    public static final int iv_dismiss = 2131296691;
    public static final int iv_edit_sketch = 2131296692;
    public static final int iv_fb = 2131296693;
    public static final int iv_free = 2131296694;
    public static final int iv_gallery = 2131296695;
    public static final int iv_goto_date = 2131296696;
    public static final int iv_goto_time = 2131296697;
    public static final int iv_goto_week = 2131296698;
    public static final int iv_halfYear = 2131296699;
    public static final int iv_icon = 2131296700;
    public static final int iv_icon1 = 2131296701;
    public static final int iv_insta = 2131296702;
    public static final int iv_instagram = 2131296703;
    /**
     * iv_italic and iv_justify are blank finals set to 2131296704 and 2131296705, right after
     * iv_instagram at 2131296703.
     */
    public static final int iv_italic;
    public static final int iv_justify;
    public static final int iv_monthly = 2131296706;
    public static final int iv_more_option = 2131296707;
    public static final int iv_note_pic1 = 2131296708;
    public static final int iv_note_pic2 = 2131296709;
    public static final int iv_note_pic3 = 2131296710;
    /**
     * The six iv_offer_ fields run 2131296711 to 2131296716. iv_offer_Year comes first because its
     * upper-case Y sorts before every lower-case letter.
     */
    public static final int iv_offer_Year = 2131296711;
    public static final int iv_offer_free = 2131296712;
    public static final int iv_offer_halfYear = 2131296713;
    public static final int iv_offer_monthly = 2131296714;
    public static final int iv_offer_pro = 2131296715;
    public static final int iv_offer_weekly = 2131296716;
    public static final int iv_our_app = 2131296717;
    public static final int iv_paint = 2131296718;
    public static final int iv_powered_by = 2131296719;
    public static final int iv_privacy = 2131296720;
    public static final int iv_pro = 2131296721;
    public static final int iv_rate_us = 2131296722;
    public static final int iv_reminder = 2131296723;
    public static final int iv_remindtime_dropdown = 2131296724;
    /**
     * iv_right gets 2131296725 from the static block; iv_underline further down gets 2131296734.
     * Both sit in the unbroken run of iv_ names.
     */
    public static final int iv_right;
    public static final int iv_set_tagname = 2131296726;
    public static final int iv_show_sketch = 2131296727;
    public static final int iv_small_image = 2131296728;
    public static final int iv_star = 2131296729;
    public static final int iv_tagColor = 2131296730;
    public static final int iv_terms = 2131296731;
    public static final int iv_text = 2131296732;
    public static final int iv_twitter = 2131296733;
    public static final int iv_underline;
    public static final int iv_voice = 2131296735;
    public static final int iv_website = 2131296736;
    public static final int iv_weekly = 2131296737;
    public static final int jumpToEnd = 2131296738;
    public static final int jumpToStart = 2131296739;
    public static final int labeled = 2131296740;
    public static final int large = 2131296741;
    public static final int largeCampaign = 2131296742;
    public static final int largeImageCampaign = 2131296743;
    public static final int largeLabel = 2131296744;
    public static final int last = 2131296745;
    public static final int later = 2131296746;
    public static final int layout = 2131296747;
    public static final int layoutBottom = 2131296748;
    public static final int layoutHeader = 2131296749;
    public static final int layoutMiddle = 2131296750;
    public static final int layoutPurchase = 2131296751;
    public static final int layoutStart = 2131296752;
    public static final int layoutTop = 2131296753;
    public static final int layout_change = 2131296754;
    public static final int layout_powered_by = 2131296755;
    public static final int layout_reminder_time = 2131296756;
    public static final int layout_sound = 2131296757;
    public static final int layout_tnc = 2131296758;
    public static final int layout_vibration = 2131296759;
    public static final int leave = 2131296760;
    public static final int left = 2131296761;
    public static final int light = 2131296762;
    public static final int lincall = 2131296763;
    public static final int line1 = 2131296764;
    public static final int line3 = 2131296765;
    public static final int linear = 2131296766;
    public static final int linear1 = 2131296767;
    public static final int lintext = 2131296768;
    public static final int listMode = 2131296769;
    public static final int listView = 2131296770;
    public static final int list_item = 2131296771;
    public static final int ll = 2131296772;
    public static final int ll1 = 2131296773;
    public static final int ll2 = 2131296774;
    public static final int ll_ads_banner = 2131296775;
    public static final int ll_audio = 2131296776;
    public static final int ll_banner_native_layout = 2131296777;
    public static final int ll_bottom = 2131296778;
    public static final int ll_button = 2131296779;
    public static final int ll_cng_audio = 2131296780;
    public static final int ll_details = 2131296781;
    /**
     * ll_fab_days is a blank final assigned 2131296782, between ll_details at 2131296781 and
     * ll_header at 2131296783.
     */
    public static final int ll_fab_days;
    public static final int ll_header = 2131296783;
    public static final int ll_hide_tag = 2131296784;
    public static final int ll_image = 2131296785;
    public static final int ll_logos = 2131296786;
    public static final int ll_progress_layout = 2131296787;
    public static final int ll_sketch = 2131296788;
    public static final int ll_stt = 2131296789;
    public static final int ll_textnote = 2131296790;
    public static final int ll_tts = 2131296791;
    public static final int logo = 2131296792;
    /**
     * lv_tag is assigned 2131296793 in the static block, one below mToolBar at 2131296794.
     */
    public static final int lv_tag;
    public static final int mToolBar = 2131296794;
    public static final int mail_us = 2131296795;
    /**
     * In this block declaration order and value order differ. mail_us is 2131296795, then
     * main_appbar, main_framelayout_title and main_textview_title take 2131296796 to 2131296798,
     * mainLL, mainLL1 and mainRL take 2131296799 to 2131296801, and main_collapsing_ takes
     * 2131296802. Code must not assume that two adjacent declarations here differ by one.
     */
    public static final int mainLL = 2131296799;
    public static final int mainLL1 = 2131296800;
    public static final int mainRL = 2131296801;
    /**
     * main_appbar is 2131296796, which is lower than mainLL at 2131296799 even though it is
     * declared after it.
     */
    public static final int main_appbar = 2131296796;
    /**
     * main_collapsing_ holds 2131296802, the highest value of the seven main names, and masked
     * continues the run at 2131296803.
     */
    public static final int main_collapsing_ = 2131296802;
    public static final int main_framelayout_title = 2131296797;
    public static final int main_textview_title = 2131296798;
    public static final int masked = 2131296803;
    public static final int mediaViewPlaceholder = 2131296804;
    public static final int media_actions = 2131296805;
    public static final int menu_about_us = 2131296806;
    public static final int menu_all_note = 2131296807;
    public static final int menu_archive = 2131296808;
    public static final int menu_copy = 2131296809;
    public static final int menu_export = 2131296810;
    public static final int menu_feedback_app = 2131296811;
    public static final int menu_hide = 2131296812;
    public static final int menu_more_apps = 2131296813;
    public static final int menu_rate_apps = 2131296814;
    public static final int menu_reminder = 2131296815;
    public static final int menu_setting = 2131296816;
    public static final int menu_share_apps = 2131296817;
    public static final int menu_sketch = 2131296818;
    public static final int menu_star = 2131296819;
    public static final int menu_tag = 2131296820;
    public static final int menu_tags = 2131296821;
    public static final int menu_trash = 2131296822;
    public static final int menu_voice = 2131296823;
    public static final int message = 2131296824;
    public static final int messenger_send_button = 2131296825;
    public static final int middle = 2131296826;
    public static final int mini = 2131296827;
    public static final int month_grid = 2131296828;
    public static final int month_navigation_bar = 2131296829;
    public static final int month_navigation_fragment_toggle = 2131296830;
    public static final int month_navigation_next = 2131296831;
    public static final int month_navigation_previous = 2131296832;
    public static final int month_title = 2131296833;
    public static final int more = 2131296834;
    public static final int more_app_card = 2131296835;
    public static final int more_apps_exit_prompt = 2131296836;
    public static final int motion_base = 2131296837;
    /**
     * The mtrl_ names form one contiguous run from 2131296838 to 2131296858. The calendar names
     * come first and the picker names follow, since "mtrl_c" sorts before "mtrl_i", "mtrl_m" and
     * "mtrl_p".
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296838;
    public static final int mtrl_calendar_days_of_week = 2131296839;
    public static final int mtrl_calendar_frame = 2131296840;
    public static final int mtrl_calendar_main_pane = 2131296841;
    public static final int mtrl_calendar_months = 2131296842;
    public static final int mtrl_calendar_selection_frame = 2131296843;
    public static final int mtrl_calendar_text_input_frame = 2131296844;
    public static final int mtrl_calendar_year_selector_frame = 2131296845;
    public static final int mtrl_card_checked_layer_id = 2131296846;
    public static final int mtrl_child_content_container = 2131296847;
    public static final int mtrl_internal_children_alpha_tag = 2131296848;
    public static final int mtrl_motion_snapshot_view = 2131296849;
    public static final int mtrl_picker_fullscreen = 2131296850;
    public static final int mtrl_picker_header = 2131296851;
    public static final int mtrl_picker_header_selection_text = 2131296852;
    public static final int mtrl_picker_header_title_and_selection = 2131296853;
    public static final int mtrl_picker_header_toggle = 2131296854;
    public static final int mtrl_picker_text_input_date = 2131296855;
    public static final int mtrl_picker_text_input_range_end = 2131296856;
    public static final int mtrl_picker_text_input_range_start = 2131296857;
    public static final int mtrl_picker_title_text = 2131296858;
    public static final int multiply = 2131296859;
    /**
     * The eight native_ad_ fields are consecutive from 2131296860 to 2131296867; native_install
     * and nativeads follow at 2131296868 and 2131296869.
     */
    public static final int native_ad_body = 2131296860;
    public static final int native_ad_call_to_action = 2131296861;
    public static final int native_ad_icon = 2131296862;
    public static final int native_ad_media = 2131296863;
    public static final int native_ad_social_context = 2131296864;
    public static final int native_ad_sponsored_label = 2131296865;
    public static final int native_ad_title = 2131296866;
    public static final int native_ad_unit = 2131296867;
    public static final int native_install = 2131296868;
    public static final int nativeads = 2131296869;
    public static final int nav_view = 2131296870;
    public static final int navigation_header_container = 2131296871;
    public static final int nestedScrollView = 2131296872;
    public static final int never = 2131296873;
    public static final int never_display = 2131296874;
    public static final int noScroll = 2131296875;
    public static final int none = 2131296876;
    public static final int normal = 2131296877;
    public static final int notification_app_name = 2131296878;
    public static final int notification_background = 2131296879;
    public static final int notification_main_column = 2131296880;
    public static final int notification_main_column_container = 2131296881;
    public static final int notification_pause = 2131296882;
    public static final int notification_text = 2131296883;
    public static final int notification_title = 2131296884;
    public static final int off = 2131296885;
    public static final int on = 2131296886;
    public static final int onAttachStateChangeListener = 2131296887;
    public static final int onDateChanged = 2131296888;
    public static final int one = 2131296889;
    public static final int open_graph = 2131296890;
    public static final int outline = 2131296891;
    public static final int packed = 2131296892;
    public static final int page = 2131296893;
    public static final int pager = 2131296894;
    public static final int parallax = 2131296895;
    public static final int parent = 2131296896;
    /**
     * The parent plan names show the case rule: parentFree, parentHalfYear, parentMonthly,
     * parentPro and parentYearly sort among the other parent names by their upper-case letters,
     * while parentweekly, with lower-case w, sorts last at 2131296906, after parent_matrix at
     * 2131296905.
     */
    public static final int parentFree = 2131296897;
    public static final int parentHalfYear = 2131296898;
    public static final int parentLayout = 2131296899;
    public static final int parentMonthly = 2131296900;
    public static final int parentPanel = 2131296901;
    public static final int parentPro = 2131296902;
    public static final int parentRelative = 2131296903;
    public static final int parentYearly = 2131296904;
    public static final int parent_matrix = 2131296905;
    public static final int parentweekly = 2131296906;
    public static final int password_toggle = 2131296907;
    public static final int paste_imageview_rel = 2131296908;
    public static final int path = 2131296909;
    public static final int pathRelative = 2131296910;
    public static final int peekHeight = 2131296911;
    public static final int percent = 2131296912;
    public static final int pin = 2131296913;
    public static final int position = 2131296914;
    public static final int postLayout = 2131296915;
    public static final int premimum_feature_details = 2131296916;
    public static final int primimum_feature_text = 2131296917;
    public static final int privacy_policy = 2131296918;
    /**
     * progressBar is a blank final set to 2131296919, and progress_bar keeps an inline 2131296920.
     * The names differ only by case and an underscore but refer to different values.
     */
    public static final int progressBar;
    public static final int progress_bar = 2131296920;
    public static final int progress_circular = 2131296921;
    public static final int progress_horizontal = 2131296922;
    public static final int q4u_exit_feature = 2131296923;
    public static final int radio = 2131296924;
    public static final int rate_us_exit_prompt = 2131296925;
    public static final int rateus = 2131296926;
    public static final int rateus_card = 2131296927;
    public static final int rateus_image = 2131296928;
    public static final int ratingBar1 = 2131296929;
    public static final int ratingtext = 2131296930;
    public static final int ratio = 2131296931;
    /**
     * The three rb_ minute options take 2131296932 to 2131296934. "rb_15", "rb_20" and "rb_30"
     * sort by their first digits, which here also matches the numeric order.
     */
    public static final int rb_15_min_before = 2131296932;
    public static final int rb_20_min_before = 2131296933;
    public static final int rb_30_min_before = 2131296934;
    /**
     * rb_date_time is assigned 2131296935 in the static block, between rb_30_min_before at
     * 2131296934 and rb_on_selected_time at 2131296936.
     */
    public static final int rb_date_time;
    public static final int rb_on_selected_time = 2131296936;
    public static final int rb_once = 2131296937;
    public static final int rb_repeat = 2131296938;
    public static final int rb_tagName = 2131296939;
    public static final int recording_done = 2131296940;
    public static final int recording_next = 2131296941;
    public static final int recording_pitch = 2131296942;
    public static final int recording_player_end = 2131296943;
    public static final int recording_player_play = 2131296944;
    public static final int recording_player_seek = 2131296945;
    public static final int recording_player_start = 2131296946;
    public static final int recording_previous = 2131296947;
    public static final int recording_time = 2131296948;
    public static final int rectangles = 2131296949;
    public static final int recycleView = 2131296950;
    public static final int recycler_view = 2131296951;
    public static final int rel_sort = 2131296952;
    public static final int reminderRL = 2131296953;
    public static final int remindlinear = 2131296954;
    public static final int restartLater = 2131296955;
    public static final int restartNow = 2131296956;
    public static final int reverseSawtooth = 2131296957;
    /**
     * rg_reminder receives 2131296958 from the static block; rg_start_reminder_time keeps an
     * inline 2131296959.
     */
    public static final int rg_reminder;
    public static final int rg_start_reminder_time = 2131296959;
    public static final int right = 2131296960;
    public static final int right_icon = 2131296961;
    public static final int right_side = 2131296962;
    public static final int rl = 2131296963;
    public static final int rlGrid = 2131296964;
    public static final int rlList = 2131296965;
    public static final int rl_audio1 = 2131296966;
    public static final int rl_audio2 = 2131296967;
    public static final int rl_audio3 = 2131296968;
    public static final int rl_benefits_of_upgrade = 2131296969;
    public static final int rl_contact_us = 2131296970;
    /**
     * rl_date is a blank final assigned 2131296971, placed after rl_contact_us at 2131296970.
     */
    public static final int rl_date;
    public static final int rl_fb = 2131296972;
    public static final int rl_feedback = 2131296973;
    public static final int rl_header = 2131296974;
    public static final int rl_image1 = 2131296975;
    public static final int rl_image2 = 2131296976;
    public static final int rl_image3 = 2131296977;
    public static final int rl_layout_one = 2131296978;
    public static final int rl_mail_us = 2131296979;
    public static final int rl_our_apps = 2131296980;
    /**
     * As with the parent names, rl_parentweekly sorts after the upper-case-suffixed rl_parent
     * names and lands last, at 2131296986.
     */
    public static final int rl_parentFree = 2131296981;
    public static final int rl_parentHalfYear = 2131296982;
    public static final int rl_parentMonthly = 2131296983;
    public static final int rl_parentPro = 2131296984;
    public static final int rl_parentYearly = 2131296985;
    public static final int rl_parentweekly = 2131296986;
    public static final int rl_privacy_policy = 2131296987;
    public static final int rl_rateus = 2131296988;
    public static final int rl_tab1 = 2131296989;
    public static final int rl_tab2 = 2131296990;
    public static final int rl_terms_of_service = 2131296991;
    public static final int rl_textnote_tool = 2131296992;
    /**
     * rl_time gets 2131296993 from the static block, and rl_week further down gets 2131296998;
     * both keep the run unbroken next to their inline neighbours.
     */
    public static final int rl_time;
    public static final int rl_time_text_counter = 2131296994;
    public static final int rl_trans = 2131296995;
    public static final int rl_version_number = 2131296996;
    public static final int rl_website = 2131296997;
    public static final int rl_week;
    public static final int root = 2131296999;
    public static final int rounded = 2131297000;
    public static final int row_index_key = 2131297001;
    public static final int save_non_transition_alpha = 2131297002;
    public static final int save_overlay_view = 2131297003;
    public static final int sawtooth = 2131297004;
    public static final int scale = 2131297005;
    public static final int screen = 2131297006;
    public static final int scroll = 2131297007;
    public static final int scrollIndicatorDown = 2131297008;
    public static final int scrollIndicatorUp = 2131297009;
    public static final int scrollView = 2131297010;
    public static final int scrollable = 2131297011;
    public static final int search_badge = 2131297012;
    public static final int search_bar = 2131297013;
    public static final int search_button = 2131297014;
    public static final int search_close_btn = 2131297015;
    public static final int search_edit_frame = 2131297016;
    public static final int search_go_btn = 2131297017;
    public static final int search_mag_icon = 2131297018;
    public static final int search_plate = 2131297019;
    public static final int search_src_text = 2131297020;
    public static final int search_voice_btn = 2131297021;
    /**
     * seekBar_opacity and seekBar_width are blank finals set to 2131297022 and 2131297023. They
     * precede seekbar at 2131297024 because upper-case B sorts before lower-case b, so these names
     * are not interchangeable.
     */
    public static final int seekBar_opacity;
    public static final int seekBar_width;
    public static final int seekbar = 2131297024;
    public static final int seekbar_value = 2131297025;
    public static final int select_dialog_listview = 2131297026;
    public static final int selected = 2131297027;
    public static final int seprator = 2131297028;
    public static final int share = 2131297029;
    public static final int share_exit = 2131297030;
    public static final int shortcut = 2131297031;
    public static final int showCustom = 2131297032;
    public static final int showHome = 2131297033;
    public static final int showTitle = 2131297034;
    public static final int show_asset_value = 2131297035;
    public static final int show_server_value = 2131297036;
    public static final int sin = 2131297037;
    public static final int size_audio1 = 2131297038;
    public static final int size_audio2 = 2131297039;
    public static final int size_audio3 = 2131297040;
    public static final int skipCollapsed = 2131297041;
    public static final int slide = 2131297042;
    public static final int small = 2131297043;
    public static final int smallLabel = 2131297044;
    public static final int smallRoot = 2131297045;
    public static final int snackbar_action = 2131297046;
    public static final int snackbar_text = 2131297047;
    public static final int snap = 2131297048;
    public static final int snapMargins = 2131297049;
    public static final int socialLayout = 2131297050;
    public static final int spacer = 2131297051;
    public static final int spinner = 2131297052;
    public static final int spline = 2131297053;
    public static final int split_action_bar = 2131297054;
    public static final int spread = 2131297055;
    public static final int spread_inside = 2131297056;
    public static final int square = 2131297057;
    public static final int src_atop = 2131297058;
    public static final int src_in = 2131297059;
    public static final int src_over = 2131297060;
    public static final int standard = 2131297061;
    public static final int start = 2131297062;
    public static final int startHorizontal = 2131297063;
    public static final int startLayout = 2131297064;
    public static final int startVertical = 2131297065;
    public static final int staticLayout = 2131297066;
    public static final int staticPostLayout = 2131297067;
    public static final int status_bar_latest_event_content = 2131297068;
    public static final int stop = 2131297069;
    public static final int stretch = 2131297070;
    public static final int submenuarrow = 2131297071;
    public static final int submit_area = 2131297072;
    public static final int submitlinear = 2131297073;
    public static final int switchVibration = 2131297074;
    public static final int switchWidget = 2131297075;
    public static final int tabMode = 2131297076;
    public static final int tab_layout = 2131297077;
    public static final int tabs = 2131297078;
    /**
     * The tag_ names take 2131297079 to 2131297086. Their values follow the same sequence as the
     * view names; nothing in the table separates them.
     */
    public static final int tag_accessibility_actions = 2131297079;
    public static final int tag_accessibility_clickable_spans = 2131297080;
    public static final int tag_accessibility_heading = 2131297081;
    public static final int tag_accessibility_pane_title = 2131297082;
    public static final int tag_screen_reader_focusable = 2131297083;
    public static final int tag_transition_group = 2131297084;
    public static final int tag_unhandled_key_event_manager = 2131297085;
    public static final int tag_unhandled_key_listeners = 2131297086;
    public static final int term_service = 2131297087;
    public static final int test_checkbox_android_button_tint = 2131297088;
    public static final int test_checkbox_app_button_tint = 2131297089;
    public static final int test_radiobutton_android_button_tint = 2131297090;
    public static final int test_radiobutton_app_button_tint = 2131297091;
    public static final int text = 2131297092;
    public static final int text2 = 2131297093;
    public static final int textEnd = 2131297094;
    public static final int textSpacerNoButtons = 2131297095;
    public static final int textSpacerNoTitle = 2131297096;
    public static final int textStart = 2131297097;
    public static final int textView = 2131297098;
    public static final int textView1 = 2131297099;
    public static final int textView2 = 2131297100;
    public static final int textView5 = 2131297101;
    public static final int textViewPrint = 2131297102;
    public static final int textWatcher = 2131297103;
    public static final int text_input_end_icon = 2131297104;
    public static final int text_input_start_icon = 2131297105;
    public static final int text_layout = 2131297106;
    public static final int textinput_counter = 2131297107;
    public static final int textinput_error = 2131297108;
    public static final int textinput_helper_text = 2131297109;
    public static final int textinput_placeholder = 2131297110;
    public static final int textinput_prefix_text = 2131297111;
    public static final int textinput_suffix_text = 2131297112;
    public static final int textnote_RL = 2131297113;
    public static final int textnote_title = 2131297114;
    public static final int three = 2131297115;
    public static final int thumb = 2131297116;
    public static final int time = 2131297117;
    public static final int title = 2131297118;
    public static final int titleDividerNoCustom = 2131297119;
    public static final int title_template = 2131297120;
    public static final int toggle = 2131297121;
    public static final int toolbar = 2131297122;
    public static final int toolbar_back = 2131297123;
    public static final int toolbar_header = 2131297124;
    public static final int top = 2131297125;
    public static final int topPanel = 2131297126;
    public static final int touch_outside = 2131297127;
    public static final int transitionToEnd = 2131297128;
    public static final int transitionToStart = 2131297129;
    public static final int transition_current_scene = 2131297130;
    public static final int transition_layout_save = 2131297131;
    public static final int transition_position = 2131297132;
    public static final int transition_scene_layoutid_cache = 2131297133;
    public static final int transition_transform = 2131297134;
    public static final int triangle = 2131297135;
    public static final int tv1 = 2131297136;
    public static final int tv2 = 2131297137;
    public static final int tvPrivacy = 2131297138;
    public static final int tvPrivacy1 = 2131297139;
    public static final int tvRateDescription = 2131297140;
    public static final int tvTerms = 2131297141;
    public static final int tv_Header = 2131297142;
    public static final int tv_Privacy_Policy = 2131297143;
    public static final int tv_T_style = 2131297144;
    public static final int tv_Version_Name = 2131297145;
    public static final int tv_Year_price = 2131297146;
    public static final int tv_Year_subTitle = 2131297147;
    public static final int tv_Year_title = 2131297148;
    public static final int tv_appversion = 2131297149;
    public static final int tv_congrats = 2131297150;
    public static final int tv_date = 2131297151;
    public static final int tv_date_time = 2131297152;
    public static final int tv_description = 2131297153;
    public static final int tv_feedback = 2131297154;
    public static final int tv_follow_us = 2131297155;
    public static final int tv_free_subtitle = 2131297156;
    public static final int tv_free_title = 2131297157;
    /**
     * The seven weekday fields are blank finals whose values follow spelling, not the week: tv_fri
     * is 2131297158, tv_mon 2131297164, tv_sat 2131297179, tv_sun 2131297184, tv_thu 2131297186,
     * tv_tue 2131297191 and tv_wed 2131297193. Comparing these values does not give weekday order.
     */
    public static final int tv_fri;
    public static final int tv_halfYear_price = 2131297159;
    public static final int tv_halfYear_subTitle = 2131297160;
    public static final int tv_halfYear_title = 2131297161;
    public static final int tv_hashtag = 2131297162;
    public static final int tv_header = 2131297163;
    public static final int tv_mon;
    public static final int tv_monthly_price = 2131297165;
    public static final int tv_monthly_subTitle = 2131297166;
    public static final int tv_monthly_title = 2131297167;
    public static final int tv_noResults = 2131297168;
    public static final int tv_no_item = 2131297169;
    public static final int tv_other_plans = 2131297170;
    public static final int tv_our_apps = 2131297171;
    public static final int tv_price_free = 2131297172;
    public static final int tv_price_pro = 2131297173;
    public static final int tv_pro_subtitle = 2131297174;
    public static final int tv_pro_title = 2131297175;
    public static final int tv_query = 2131297176;
    public static final int tv_rateus = 2131297177;
    public static final int tv_reminder_option = 2131297178;
    public static final int tv_sat;
    /**
     * tv_select_date, tv_select_time and tv_select_week are blank finals set to 2131297180 to
     * 2131297182, directly after tv_sat at 2131297179.
     */
    public static final int tv_select_date;
    public static final int tv_select_time;
    public static final int tv_select_week;
    public static final int tv_subTitle = 2131297183;
    public static final int tv_sun;
    public static final int tv_terms_of_service = 2131297185;
    public static final int tv_thu;
    public static final int tv_time = 2131297187;
    public static final int tv_timer_val = 2131297188;
    public static final int tv_title = 2131297189;
    public static final int tv_total_text_count = 2131297190;
    public static final int tv_tue;
    public static final int tv_website = 2131297192;
    public static final int tv_wed;
    public static final int tv_week = 2131297194;
    /**
     * The weekly plan labels sort last among the plan names: tv_weekly_price is 2131297195,
     * tv_weekly_subtitle 2131297196 and tv_weekly_title 2131297197.
     */
    public static final int tv_weekly_price = 2131297195;
    public static final int tv_weekly_subtitle = 2131297196;
    public static final int tv_weekly_title = 2131297197;
    public static final int two = 2131297198;
    public static final int txt_ad = 2131297199;
    public static final int txt_exit = 2131297200;
    public static final int txt_header = 2131297201;
    public static final int unchecked = 2131297202;
    public static final int underline = 2131297203;
    public static final int uniform = 2131297204;
    public static final int unknown = 2131297205;
    public static final int unlabeled = 2131297206;
    public static final int up = 2131297207;
    public static final int useLogo = 2131297208;
    public static final int view = 2131297209;
    public static final int view_line = 2131297210;
    public static final int view_lineL = 2131297211;
    public static final int view_offset_helper = 2131297212;
    public static final int viewpump_layout_res = 2131297213;
    public static final int viewpump_tag_id = 2131297214;
    public static final int visible = 2131297215;
    public static final int visible_removing_fragment_view_tag = 2131297216;
    public static final int webView = 2131297217;
    public static final int website = 2131297218;
    public static final int wide = 2131297219;
    public static final int withText = 2131297220;
    public static final int withinBounds = 2131297221;
    public static final int wrap = 2131297222;
    public static final int wrap_content = 2131297223;
    /**
     * Last and highest value, 2131297224. The span from 2131296256 to 2131297224 holds 969
     * integers, the same as the 969 fields declared.
     */
    public static final int zero_corner_chip = 2131297224;

    static {
        // The static block runs once when the class is initialized and gives every blank final
        // declared above its only value. Java requires each of these fields to be definitely
        // assigned exactly once here, so dropping a line or assigning one twice fails compilation.
        // The assignments follow name order, matching the gaps each one fills.
        button_cancel = 2131296425;
        button_save = 2131296427;
        circle_view_opacity = 2131296452;
        circle_view_width = 2131296453;
        dialog_camera = 2131296517;
        dialog_gallery = 2131296518;
        draw_color_palette = 2131296532;
        draw_tools = 2131296533;
        draw_view = 2131296534;
        et_customTag = 2131296546;
        fab_add = 2131296557;
        fab_sound = 2131296560;
        // The fourteen image_ assignments give consecutive values from 2131296621
        // (image_color_black) to 2131296634 (image_draw_width), filling the gap left in the
        // declarations.
        image_color_black = 2131296621;
        image_color_blue = 2131296622;
        image_color_cyan = 2131296623;
        image_color_green = 2131296624;
        image_color_pink = 2131296625;
        image_color_red = 2131296626;
        image_color_violet = 2131296627;
        image_color_yellow = 2131296628;
        image_draw_color = 2131296629;
        image_draw_eraser = 2131296630;
        image_draw_opacity = 2131296631;
        image_draw_redo = 2131296632;
        image_draw_undo = 2131296633;
        image_draw_width = 2131296634;
        iv_align_left = 2131296668;
        iv_back_t_style = 2131296671;
        // The ten iv_bg assignments follow text order, so iv_bg10 gets 2131296675, directly after
        // iv_bg1 at 2131296674, and iv_bg9 ends at 2131296683.
        iv_bg1 = 2131296674;
        iv_bg10 = 2131296675;
        iv_bg2 = 2131296676;
        iv_bg3 = 2131296677;
        iv_bg4 = 2131296678;
        iv_bg5 = 2131296679;
        iv_bg6 = 2131296680;
        iv_bg7 = 2131296681;
        iv_bg8 = 2131296682;
        iv_bg9 = 2131296683;
        iv_bold = 2131296684;
        iv_center = 2131296686;
        iv_colorPicker = 2131296688;
        iv_italic = 2131296704;
        iv_justify = 2131296705;
        iv_right = 2131296725;
        iv_underline = 2131296734;
        ll_fab_days = 2131296782;
        lv_tag = 2131296793;
        progressBar = 2131296919;
        rb_date_time = 2131296935;
        rg_reminder = 2131296958;
        rl_date = 2131296971;
        rl_time = 2131296993;
        rl_week = 2131296998;
        seekBar_opacity = 2131297022;
        seekBar_width = 2131297023;
        // The weekday assignments are interleaved with the tv_select_ ones because all follow one
        // alphabetical sequence. tv_fri at 2131297158 is the lowest and tv_wed at 2131297193 is
        // the highest value the static block sets.
        tv_fri = 2131297158;
        tv_mon = 2131297164;
        tv_sat = 2131297179;
        tv_select_date = 2131297180;
        tv_select_time = 2131297181;
        tv_select_week = 2131297182;
        tv_sun = 2131297184;
        tv_thu = 2131297186;
        tv_tue = 2131297191;
        tv_wed = 2131297193;
    }
}
