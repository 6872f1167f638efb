/*
 * Holds integer resource identifiers grouped into one nested class per kind (anim, color, layout
 * and so on), so code can refer to them by name instead of by number. The outer class and every
 * nested class have private constructors and only static members, so callers read fields such as
 * ResourceIds.layout.activity_home directly. The fields are static but not final. They are
 * therefore read at run time rather than inlined as constants, cannot serve as switch case labels,
 * and a write to one changes the value every later reader sees.
 */
package com.nb.iconchanger7;

public final class ResourceIds {
    /**
     * Private, so the holder class cannot be instantiated from outside.
     */
    private ResourceIds() {
    }

    /**
     * Animation identifiers. In every group here, values rise in declaration order, and each
     * group's range lies wholly below the next group's, so no two fields in the file share a
     * value.
     */
    public static final class anim {
        public static int fade_in = 2130771996;
        /**
         * rotate_continuously and slide_up are adjacent values, while fade_in sits 17 below
         * rotate_continuously (2130772013 - 2130771996).
         */
        public static int rotate_continuously = 2130772013;
        public static int slide_up = 2130772014;

        private anim() {
        }
    }

    /**
     * A group with a single field. Its value lies above every anim value and below every color
     * value, as the ordering rule requires.
     */
    public static final class attr {
        public static int selectableItemBackgroundBorderless = 2130903991;

        private attr() {
        }
    }

    /**
     * Color identifiers. Entries bg_1 through bg_5 hold consecutive values from 2131034145 to
     * 2131034149, but border (2131034151) jumps to buttoncolor (2131034164). So a value cannot be
     * derived from its neighbor by adding one.
     */
    public static final class color {
        public static int bg_1 = 2131034145;
        public static int bg_2 = 2131034146;
        public static int bg_3 = 2131034147;
        public static int bg_4 = 2131034148;
        public static int bg_5 = 2131034149;
        public static int black = 2131034150;
        public static int border = 2131034151;
        public static int buttoncolor = 2131034164;
        public static int dark_gray = 2131034182;
        public static int ddd1d1 = 2131034183;
        public static int gray_cancel = 2131034230;
        public static int green_accept = 2131034231;
        public static int ic_launcher_background = 2131034234;
        public static int ic_launcher_round_background = 2131034235;
        public static int item_color_pressed = 2131034236;
        public static int itemcolor = 2131034237;
        public static int itemtext = 2131034238;
        public static int light_gray = 2131034239;
        public static int purple_200 = 2131034904;
        public static int purple_500 = 2131034905;
        public static int purple_700 = 2131034906;
        public static int red = 2131034907;
        public static int search_bg = 2131034910;
        public static int teal_200 = 2131034921;
        public static int teal_700 = 2131034922;
        public static int topbg = 2131034925;
        public static int white = 2131034926;

        private color() {
        }
    }

    /**
     * Dimension identifiers. icon_size_large, icon_size_medium and icon_size_small hold
     * consecutive values, 2131099807 to 2131099809.
     */
    public static final class dimen {
        public static int fallback_icon_size = 2131099794;
        public static int grid_padding = 2131099798;
        public static int grid_spacing = 2131099799;
        public static int icon_size_large = 2131099807;
        public static int icon_size_medium = 2131099808;
        public static int icon_size_small = 2131099809;
        public static int min_column_width = 2131100238;

        private dimen() {
        }
    }

    /**
     * Drawable identifiers, the largest group here. The 33 entries robo_000000 to robo_000032 are
     * consecutive from 2131165538 to 2131165570. Entry n therefore equals robo_000000 plus n; for
     * example, robo_000005 is 2131165538 + 5 = 2131165543. That holds only while the run stays
     * unbroken.
     */
    public static final class drawable {
        public static int app_list_bg = 2131165329;
        public static int app_list_item_selector = 2131165330;
        public static int apple_icon = 2131165331;
        public static int back_pressed = 2131165334;
        public static int ball_icon = 2131165335;
        public static int baseline_block_24 = 2131165336;
        public static int baseline_camera_enhance_24 = 2131165337;
        public static int btn_rate = 2131165346;
        public static int btn_rate_later = 2131165347;
        public static int card_background = 2131165348;
        public static int custom_placeholder_error = 2131165370;
        public static int custom_placeholder_loading = 2131165371;
        public static int default_icon = 2131165372;
        public static int fish_icon = 2131165378;
        public static int flat = 2131165379;
        public static int floating_panel_bg = 2131165380;
        public static int fruit = 2131165381;
        public static int heart_icon = 2131165384;
        public static int horizon_icon = 2131165385;
        public static int house_icon = 2131165386;
        public static int ic_add_credits = 2131165387;
        public static int ic_advertisement = 2131165388;
        public static int ic_alternate1 = 2131165389;
        public static int ic_alternate2 = 2131165390;
        public static int ic_alternate3 = 2131165391;
        public static int ic_alternate4 = 2131165392;
        public static int ic_back = 2131165394;
        public static int ic_back_white = 2131165395;
        public static int ic_blank = 2131165396;
        public static int ic_chevron_right = 2131165403;
        public static int ic_circle = 2131165404;
        public static int ic_close = 2131165407;
        public static int ic_close_white = 2131165408;
        public static int ic_credits = 2131165409;
        public static int ic_custom = 2131165410;
        public static int ic_default_folder = 2131165411;
        public static int ic_dropdown = 2131165412;
        public static int ic_edit = 2131165413;
        public static int ic_error = 2131165414;
        public static int ic_fav = 2131165415;
        public static int ic_favorite_border = 2131165416;
        public static int ic_favorite_filled = 2131165417;
        public static int ic_home = 2131165418;
        public static int ic_home_sel = 2131165419;
        public static int ic_icons = 2131165420;
        public static int ic_icons_sel = 2131165421;
        public static int ic_large_round_rect = 2131165423;
        public static int ic_launcher_monochrome = 2131165424;
        public static int ic_launcher_round_background = 2131165425;
        public static int ic_mine = 2131165429;
        public static int ic_mine_sel = 2131165430;
        public static int ic_placeholder = 2131165435;
        public static int ic_placeholder_error = 2131165436;
        public static int ic_privacy = 2131165437;
        public static int ic_rate = 2131165438;
        public static int ic_refresh = 2131165439;
        public static int ic_round_rect = 2131165440;
        public static int ic_search = 2131165441;
        public static int ic_search_icons = 2131165443;
        public static int ic_share = 2131165444;
        public static int ic_smiley = 2131165445;
        public static int ic_star_outline = 2131165446;
        public static int ic_start = 2131165447;
        public static int ic_theme = 2131165448;
        public static int ic_update = 2131165449;
        public static int ic_version = 2131165450;
        public static int ios = 2131165453;
        public static int ios_magic = 2131165454;
        public static int ios_weather = 2131165455;
        public static int item_background = 2131165456;
        public static int loading = 2131165457;
        public static int magic = 2131165469;
        public static int outline_archive_24 = 2131165533;
        public static int peach_icon = 2131165534;
        public static int red_rounded_box = 2131165535;
        public static int ripple_effect = 2131165536;
        public static int robo = 2131165537;
        public static int robo_000000 = 2131165538;
        public static int robo_000001 = 2131165539;
        public static int robo_000002 = 2131165540;
        public static int robo_000003 = 2131165541;
        public static int robo_000004 = 2131165542;
        public static int robo_000005 = 2131165543;
        public static int robo_000006 = 2131165544;
        public static int robo_000007 = 2131165545;
        public static int robo_000008 = 2131165546;
        public static int robo_000009 = 2131165547;
        public static int robo_000010 = 2131165548;
        public static int robo_000011 = 2131165549;
        public static int robo_000012 = 2131165550;
        public static int robo_000013 = 2131165551;
        public static int robo_000014 = 2131165552;
        public static int robo_000015 = 2131165553;
        public static int robo_000016 = 2131165554;
        public static int robo_000017 = 2131165555;
        public static int robo_000018 = 2131165556;
        public static int robo_000019 = 2131165557;
        public static int robo_000020 = 2131165558;
        public static int robo_000021 = 2131165559;
        public static int robo_000022 = 2131165560;
        public static int robo_000023 = 2131165561;
        public static int robo_000024 = 2131165562;
        public static int robo_000025 = 2131165563;
        public static int robo_000026 = 2131165564;
        public static int robo_000027 = 2131165565;
        public static int robo_000028 = 2131165566;
        public static int robo_000029 = 2131165567;
        public static int robo_000030 = 2131165568;
        public static int robo_000031 = 2131165569;
        public static int robo_000032 = 2131165570;
        public static int robo_cricle = 2131165571;
        public static int robo_splash = 2131165572;
        public static int round_dataset_24 = 2131165573;
        public static int round_favorite_24 = 2131165574;
        public static int round_image_24 = 2131165575;
        public static int rounded_arrow_back_ios_24 = 2131165576;
        public static int rounded_rect_background = 2131165577;
        public static int rounded_rect_background_1 = 2131165578;
        public static int rounded_rect_bg = 2131165579;
        public static int rounded_rect_bg_1 = 2131165580;
        public static int rounded_rect_bg_icons = 2131165581;
        public static int search_box_bg = 2131165582;
        public static int shadow_bg = 2131165583;
        public static int shaow_layer = 2131165584;
        public static int splash_image = 2131165585;
        public static int splash_screen = 2131165586;
        public static int splash_screen_background = 2131165587;
        public static int star = 2131165588;
        public static int success = 2131165589;
        public static int sun_icon = 2131165590;
        public static int tank_icon = 2131165591;
        public static int top_rounded_corners = 2131165595;
        public static int truck_icon = 2131165596;

        private drawable() {
        }
    }

    /**
     * Identifiers of the id group. Paired names such as appIcon and appIconSearch are separate
     * fields with separate values (2131230806 and 2131230807), so each one needs its own lookup.
     */
    public static final class id {
        public static int adView = 2131230790;
        public static int adViewContainer = 2131230791;
        public static int ad_cards = 2131230792;
        public static int advertisement_switch = 2131230796;
        public static int appIcon = 2131230806;
        public static int appIconSearch = 2131230807;
        public static int appListLayout = 2131230808;
        public static int appListRecyclerView = 2131230809;
        public static int appName = 2131230810;
        public static int appNameSearch = 2131230811;
        public static int appscount = 2131230812;
        public static int automatic_description = 2131230820;
        public static int backButton = 2131230821;
        public static int bottomToolbars = 2131230829;
        public static int btnAgree = 2131230839;
        public static int btnBlank = 2131230840;
        public static int btnCircle = 2131230841;
        public static int btnDecline = 2131230842;
        public static int btnLargeRoundRect = 2131230843;
        public static int btnRate = 2131230844;
        public static int btnRateNext = 2131230845;
        public static int btnRoundRect = 2131230846;
        public static int btnSee = 2131230847;
        public static int clearButton = 2131230865;
        public static int creditAddIcon = 2131230884;
        public static int creditContainer = 2131230885;
        public static int creditCount = 2131230886;
        public static int creditIcon = 2131230887;
        public static int creditInAd = 2131230888;
        public static int dark_theme = 2131230894;
        public static int dropdown_layout = 2131230923;
        public static int editButton = 2131230930;
        public static int endContainer = 2131230936;
        public static int errorIndicator = 2131230940;
        public static int floatingWatchPanel = 2131230958;
        public static int folderContainer = 2131230959;
        public static int folderContainerHome = 2131230960;
        public static int folderName = 2131230961;
        public static int folderNameHome = 2131230962;
        public static int guideText = 2131230976;
        public static int homeButton = 2131230982;
        public static int homeButtonAll = 2131230983;
        public static int iRefreshLayout = 2131230986;
        public static int iconFav = 2131230988;
        public static int iconGrid = 2131230989;
        public static int iconGridFolder = 2131230990;
        public static int iconImage = 2131230991;
        public static int iconImageHome = 2131230992;
        public static int iconPreviewContainer = 2131230993;
        public static int iconPreviewContainerIcons = 2131230994;
        public static int iconsButton = 2131230997;
        public static int iconsButtonAll = 2131230998;
        public static int iconscount = 2131230999;
        public static int language_card = 2131231016;
        public static int light_theme = 2131231022;
        public static int mineButton = 2131231056;
        public static int mineButtonAll = 2131231057;
        public static int newIcons = 2131231100;
        public static int noticeContainer = 2131231106;
        public static int noticeMessage = 2131231107;
        public static int okButton = 2131231115;
        public static int overlayBackground = 2131231134;
        public static int overlayDescription = 2131231135;
        public static int overlayImage = 2131231136;
        public static int overlayTitle = 2131231137;
        public static int pngSequenceView = 2131231151;
        public static int popIconsLayout = 2131231153;
        public static int popIconsLayoutText = 2131231154;
        public static int popIconsTitle = 2131231155;
        public static int previewAppName = 2131231159;
        public static int previewBackgroundOK = 2131231160;
        public static int previewIcon = 2131231161;
        public static int previewIconBackground = 2131231162;
        public static int previewIconOK = 2131231163;
        public static int previewSubTitleOK = 2131231164;
        public static int previewTextOK = 2131231165;
        public static int previewTitleOK = 2131231166;
        public static int privacyPolicyDialog = 2131231167;
        public static int privacyPolicyLink = 2131231168;
        public static int privacyPolicyText = 2131231169;
        public static int privacy_card = 2131231170;
        public static int progressBar = 2131231171;
        public static int rate_card = 2131231175;
        public static int refreshButton = 2131231178;
        public static int rightButton = 2131231182;
        public static int robo_circle = 2131231186;
        public static int rootLayout = 2131231187;
        public static int searchBox = 2131231200;
        public static int shapeButtonsContainers = 2131231214;
        public static int shareButton = 2131231215;
        public static int shareButtonAll = 2131231216;
        public static int simpleRatePanel = 2131231223;
        public static int startButton = 2131231247;
        public static int status_bar_placeholder = 2131231253;
        public static int swipeRefreshLayout = 2131231259;
        public static int theme_radio_group = 2131231290;
        public static int tipBox = 2131231292;
        public static int tipContentText = 2131231293;
        public static int tipTitleText = 2131231294;
        public static int titleText = 2131231297;
        public static int toolbar = 2131231300;
        public static int topSpaceExtend = 2131231303;
        public static int update_card = 2131231320;
        public static int version_text = 2131231322;
        public static int webView = 2131231332;
        public static int welcomePage = 2131231333;
        public static int whiteLayoutPop = 2131231335;

        private id() {
        }
    }

    /**
     * Layout identifiers, twelve in all. activity_home through activity_webview are seven
     * consecutive values, 2131427356 to 2131427362.
     */
    public static final class layout {
        public static int activity_home = 2131427356;
        public static int activity_icon_list = 2131427357;
        public static int activity_icon_selector = 2131427358;
        public static int activity_searchs = 2131427359;
        public static int activity_settings = 2131427360;
        public static int activity_splash = 2131427361;
        public static int activity_webview = 2131427362;
        public static int app_list_item = 2131427364;
        public static int app_list_item_search = 2131427365;
        public static int home_item_folder = 2131427384;
        public static int icon_grid_item = 2131427385;
        public static int item_folder = 2131427388;

        private layout() {
        }
    }

    /**
     * Three identifiers with consecutive values, 2131558400 to 2131558402.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    /**
     * Two identifiers with adjacent values, 2131689472 and 2131689473.
     */
    public static final class raw {
        public static int loading_anim = 2131689472;
        public static int repacing = 2131689473;

        private raw() {
        }
    }

    /**
     * String identifiers. welcome_refresh_your_phone and its _b, _c, _desc, _desc_b and _desc_c
     * variants are six consecutive values, 2131755287 to 2131755292.
     */
    public static final class string {
        public static int add_credits_description = 2131755035;
        public static int ads_description = 2131755036;
        public static int ads_description_description = 2131755037;
        public static int app_count_contents = 2131755039;
        public static int app_list_title = 2131755040;
        public static int app_load_error = 2131755041;
        public static int app_loading_desc = 2131755042;
        public static int app_name = 2131755043;
        public static int app_name_hint = 2131755044;
        public static int app_search_desc = 2131755045;
        public static int app_theme_dark_description = 2131755046;
        public static int app_theme_description = 2131755047;
        public static int app_theme_light_description = 2131755048;
        public static int app_ver_description = 2131755049;
        public static int app_ver_number_description = 2131755050;
        public static int apps_coins_description = 2131755052;
        public static int apps_contents_description = 2131755053;
        public static int automatic_text = 2131755054;
        public static int back_button_description = 2131755055;
        public static int check_update_description = 2131755072;
        public static int circle_background_description = 2131755073;
        public static int common_description = 2131755075;
        public static int congratulations_description = 2131755094;
        public static int create_button_description = 2131755096;
        public static int credit_icons_description = 2131755097;
        public static int drop_down_desc = 2131755098;
        public static int edit_name_description = 2131755099;
        public static int home_button_description = 2131755109;
        public static int icon_image = 2131755111;
        public static int icon_packs_title = 2131755112;
        public static int icon_preview_description = 2131755113;
        public static int icon_preview_ok_description = 2131755114;
        public static int icons_button_description = 2131755115;
        public static int icons_count = 2131755116;
        public static int language_description = 2131755118;
        public static int list_name_description = 2131755119;
        public static int load_app_icon_loading = 2131755120;
        public static int lottie_animation_description = 2131755121;
        public static int mine_button_description = 2131755160;
        public static int new_icon_pack_button = 2131755226;
        public static int new_icon_pack_desc = 2131755227;
        public static int new_icon_pack_name = 2131755228;
        public static int next_button_description = 2131755229;
        public static int packs_count = 2131755240;
        public static int pick_favorites_description = 2131755246;
        public static int png_animation_description = 2131755247;
        public static int pop_icons_title = 2131755248;
        public static int privacy_description = 2131755249;
        public static int privacy_policy_agree_button = 2131755250;
        public static int privacy_policy_decline_button = 2131755251;
        public static int privacy_policy_desc = 2131755252;
        public static int privacy_policy_link_text = 2131755253;
        public static int privacy_policy_title = 2131755254;
        public static int rate_app_description = 2131755255;
        public static int rate_us_message = 2131755256;
        public static int rate_us_title = 2131755257;
        public static int ready_ok_description = 2131755258;
        public static int rectangle_background_description = 2131755259;
        public static int remind_later = 2131755260;
        public static int robo_circle_description = 2131755261;
        public static int search_description = 2131755269;
        public static int search_description_blank = 2131755270;
        public static int search_description_result = 2131755271;
        public static int setting_desc = 2131755276;
        public static int share_button_description = 2131755277;
        public static int smooth_rectangle_description = 2131755280;
        public static int submit_rate = 2131755282;
        public static int tips_description = 2131755283;
        public static int watch_ads_to_earn = 2131755284;
        public static int welcome_get_started_button = 2131755286;
        public static int welcome_refresh_your_phone = 2131755287;
        public static int welcome_refresh_your_phone_b = 2131755288;
        public static int welcome_refresh_your_phone_c = 2131755289;
        public static int welcome_refresh_your_phone_desc = 2131755290;
        public static int welcome_refresh_your_phone_desc_b = 2131755291;
        public static int welcome_refresh_your_phone_desc_c = 2131755292;

        private string() {
        }
    }

    /**
     * Style identifiers. The three TextAppearance_MaterialComponents entries are consecutive,
     * 2131821063 to 2131821065.
     */
    public static final class style {
        public static int AppTheme = 2131820555;
        public static int BoldText = 2131820839;
        public static int CustomActionBarTheme = 2131820843;
        public static int CustomRadioButtonStyle = 2131820844;
        public static int DialogAnimation = 2131820845;
        public static int ListTheme = 2131820846;
        public static int SettingsTheme = 2131820898;
        public static int SplashTheme = 2131820961;
        public static int TextAppearance_MaterialComponents_Body1 = 2131821063;
        public static int TextAppearance_MaterialComponents_Body2 = 2131821064;
        public static int TextAppearance_MaterialComponents_Button = 2131821065;
        public static int Theme_App_Starting = 2131821082;
        public static int TopShadowCardView = 2131821306;

        private style() {
        }
    }

    /**
     * A single identifier, which is also the highest value in the file, 2131951618.
     */
    public static final class xml {
        public static int network_security_config = 2131951618;

        private xml() {
        }
    }
}
