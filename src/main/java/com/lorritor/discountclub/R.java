package com.lorritor.discountclub;

public final class R {
  private R() {}

  public static final class animator {
    private animator() {}

    public static final int card_container_state_list_anim = 0x7f020000;

    public static final int mtrl_btn_state_list_anim = 0x7f020016;
  }

  public static final class array {
    private array() {}

    public static final int before_date_of_month_string = 0x7f030000;
  }

  public static final class color {
    private color() {}

    public static final int accent_additional = 0x7f060019;

    public static final int accent_main = 0x7f06001a;

    public static final int accent_pressed = 0x7f06001d;

    public static final int app_bar = 0x7f060020;

    public static final int bg_additional = 0x7f060025;

    public static final int bg_bottom = 0x7f060026;

    public static final int bg_card = 0x7f060027;

    public static final int bg_img = 0x7f060028;

    public static final int bg_main = 0x7f060029;

    public static final int bg_search = 0x7f06002a;

    public static final int bg_segmented = 0x7f06002b;

    public static final int bg_segmented_active = 0x7f06002c;

    public static final int bg_snackbar_good = 0x7f06002d;

    public static final int bg_splash = 0x7f06002e;

    public static final int bottom_navigation_item_colors = 0x7f06002f;

    public static final int btn_outline = 0x7f060036;

    public static final int button_content_color_states = 0x7f060037;

    public static final int button_states_accent_main_background_color = 0x7f06003a;

    public static final int button_states_accent_main_text_color = 0x7f06003b;

    public static final int disable = 0x7f060077;

    public static final int error = 0x7f060078;

    public static final int fab_states_accent_main_background_color = 0x7f06007b;

    public static final int navigation_bar = 0x7f06030e;

    public static final int ripple = 0x7f06031a;

    public static final int status_bar = 0x7f060321;

    public static final int text_accent = 0x7f060328;

    public static final int text_additional = 0x7f060329;

    public static final int text_little_button = 0x7f06032a;

    public static final int text_main = 0x7f06032b;

    public static final int text_on_scan = 0x7f06032c;

    public static final int text_secondary = 0x7f06032d;

    public static final int toolbar = 0x7f06032e;

    public static final int toolbar_icon_dark = 0x7f06032f;

    public static final int toolbar_icon_light = 0x7f060330;
  }

  public static final class dimen {
    private dimen() {}

    public static final int card_container_elevation = 0x7f070052;

    public static final int card_container_pressed_elevation = 0x7f070053;

    public static final int card_suggestion_height = 0x7f070054;

    public static final int mtrl_btn_disabled_elevation = 0x7f07025e;

    public static final int mtrl_btn_elevation = 0x7f070260;

    public static final int mtrl_btn_pressed_elevation = 0x7f07026c;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_corner_radius_12 = 0x7f08075c;

    public static final int bg_splash = 0x7f08075d;

    public static final int ic_add_card_arrow = 0x7f080780;

    public static final int ic_back_outline = 0x7f080782;

    public static final int ic_bid_card = 0x7f080783;

    public static final int ic_calendar = 0x7f080784;

    public static final int ic_card_aquamarine_1 = 0x7f08078b;

    public static final int ic_card_aquamarine_10 = 0x7f08078c;

    public static final int ic_card_aquamarine_2 = 0x7f08078d;

    public static final int ic_card_aquamarine_3 = 0x7f08078e;

    public static final int ic_card_aquamarine_4 = 0x7f08078f;

    public static final int ic_card_aquamarine_5 = 0x7f080790;

    public static final int ic_card_aquamarine_6 = 0x7f080791;

    public static final int ic_card_aquamarine_7 = 0x7f080792;

    public static final int ic_card_aquamarine_8 = 0x7f080793;

    public static final int ic_card_aquamarine_9 = 0x7f080794;

    public static final int ic_card_blue_1 = 0x7f080795;

    public static final int ic_card_blue_10 = 0x7f080796;

    public static final int ic_card_blue_2 = 0x7f080797;

    public static final int ic_card_blue_3 = 0x7f080798;

    public static final int ic_card_blue_4 = 0x7f080799;

    public static final int ic_card_blue_5 = 0x7f08079a;

    public static final int ic_card_blue_6 = 0x7f08079b;

    public static final int ic_card_blue_7 = 0x7f08079c;

    public static final int ic_card_blue_8 = 0x7f08079d;

    public static final int ic_card_blue_9 = 0x7f08079e;

    public static final int ic_card_coral_1 = 0x7f08079f;

    public static final int ic_card_coral_10 = 0x7f0807a0;

    public static final int ic_card_coral_2 = 0x7f0807a1;

    public static final int ic_card_coral_3 = 0x7f0807a2;

    public static final int ic_card_coral_4 = 0x7f0807a3;

    public static final int ic_card_coral_5 = 0x7f0807a4;

    public static final int ic_card_coral_6 = 0x7f0807a5;

    public static final int ic_card_coral_7 = 0x7f0807a6;

    public static final int ic_card_coral_8 = 0x7f0807a7;

    public static final int ic_card_coral_9 = 0x7f0807a8;

    public static final int ic_card_crimson_1 = 0x7f0807a9;

    public static final int ic_card_crimson_10 = 0x7f0807aa;

    public static final int ic_card_crimson_2 = 0x7f0807ab;

    public static final int ic_card_crimson_3 = 0x7f0807ac;

    public static final int ic_card_crimson_4 = 0x7f0807ad;

    public static final int ic_card_crimson_5 = 0x7f0807ae;

    public static final int ic_card_crimson_6 = 0x7f0807af;

    public static final int ic_card_crimson_7 = 0x7f0807b0;

    public static final int ic_card_crimson_8 = 0x7f0807b1;

    public static final int ic_card_crimson_9 = 0x7f0807b2;

    public static final int ic_card_dark_blue_1 = 0x7f0807b3;

    public static final int ic_card_dark_blue_10 = 0x7f0807b4;

    public static final int ic_card_dark_blue_2 = 0x7f0807b5;

    public static final int ic_card_dark_blue_3 = 0x7f0807b6;

    public static final int ic_card_dark_blue_4 = 0x7f0807b7;

    public static final int ic_card_dark_blue_5 = 0x7f0807b8;

    public static final int ic_card_dark_blue_6 = 0x7f0807b9;

    public static final int ic_card_dark_blue_7 = 0x7f0807ba;

    public static final int ic_card_dark_blue_8 = 0x7f0807bb;

    public static final int ic_card_dark_blue_9 = 0x7f0807bc;

    public static final int ic_card_dark_red_1 = 0x7f0807bd;

    public static final int ic_card_dark_red_10 = 0x7f0807be;

    public static final int ic_card_dark_red_2 = 0x7f0807bf;

    public static final int ic_card_dark_red_3 = 0x7f0807c0;

    public static final int ic_card_dark_red_4 = 0x7f0807c1;

    public static final int ic_card_dark_red_5 = 0x7f0807c2;

    public static final int ic_card_dark_red_6 = 0x7f0807c3;

    public static final int ic_card_dark_red_7 = 0x7f0807c4;

    public static final int ic_card_dark_red_8 = 0x7f0807c5;

    public static final int ic_card_dark_red_9 = 0x7f0807c6;

    public static final int ic_card_green_1 = 0x7f0807c7;

    public static final int ic_card_green_10 = 0x7f0807c8;

    public static final int ic_card_green_2 = 0x7f0807c9;

    public static final int ic_card_green_3 = 0x7f0807ca;

    public static final int ic_card_green_4 = 0x7f0807cb;

    public static final int ic_card_green_5 = 0x7f0807cc;

    public static final int ic_card_green_6 = 0x7f0807cd;

    public static final int ic_card_green_7 = 0x7f0807ce;

    public static final int ic_card_green_8 = 0x7f0807cf;

    public static final int ic_card_green_9 = 0x7f0807d0;

    public static final int ic_card_lemon_1 = 0x7f0807d1;

    public static final int ic_card_lemon_10 = 0x7f0807d2;

    public static final int ic_card_lemon_2 = 0x7f0807d3;

    public static final int ic_card_lemon_3 = 0x7f0807d4;

    public static final int ic_card_lemon_4 = 0x7f0807d5;

    public static final int ic_card_lemon_5 = 0x7f0807d6;

    public static final int ic_card_lemon_6 = 0x7f0807d7;

    public static final int ic_card_lemon_7 = 0x7f0807d8;

    public static final int ic_card_lemon_8 = 0x7f0807d9;

    public static final int ic_card_lemon_9 = 0x7f0807da;

    public static final int ic_card_lime_1 = 0x7f0807db;

    public static final int ic_card_lime_10 = 0x7f0807dc;

    public static final int ic_card_lime_2 = 0x7f0807dd;

    public static final int ic_card_lime_3 = 0x7f0807de;

    public static final int ic_card_lime_4 = 0x7f0807df;

    public static final int ic_card_lime_5 = 0x7f0807e0;

    public static final int ic_card_lime_6 = 0x7f0807e1;

    public static final int ic_card_lime_7 = 0x7f0807e2;

    public static final int ic_card_lime_8 = 0x7f0807e3;

    public static final int ic_card_lime_9 = 0x7f0807e4;

    public static final int ic_card_orange_1 = 0x7f0807e5;

    public static final int ic_card_orange_10 = 0x7f0807e6;

    public static final int ic_card_orange_2 = 0x7f0807e7;

    public static final int ic_card_orange_3 = 0x7f0807e8;

    public static final int ic_card_orange_4 = 0x7f0807e9;

    public static final int ic_card_orange_5 = 0x7f0807ea;

    public static final int ic_card_orange_6 = 0x7f0807eb;

    public static final int ic_card_orange_7 = 0x7f0807ec;

    public static final int ic_card_orange_8 = 0x7f0807ed;

    public static final int ic_card_orange_9 = 0x7f0807ee;

    public static final int ic_card_peach_1 = 0x7f0807ef;

    public static final int ic_card_peach_10 = 0x7f0807f0;

    public static final int ic_card_peach_2 = 0x7f0807f1;

    public static final int ic_card_peach_3 = 0x7f0807f2;

    public static final int ic_card_peach_4 = 0x7f0807f3;

    public static final int ic_card_peach_5 = 0x7f0807f4;

    public static final int ic_card_peach_6 = 0x7f0807f5;

    public static final int ic_card_peach_7 = 0x7f0807f6;

    public static final int ic_card_peach_8 = 0x7f0807f7;

    public static final int ic_card_peach_9 = 0x7f0807f8;

    public static final int ic_card_pink_1 = 0x7f0807f9;

    public static final int ic_card_pink_10 = 0x7f0807fa;

    public static final int ic_card_pink_2 = 0x7f0807fb;

    public static final int ic_card_pink_3 = 0x7f0807fc;

    public static final int ic_card_pink_4 = 0x7f0807fd;

    public static final int ic_card_pink_5 = 0x7f0807fe;

    public static final int ic_card_pink_6 = 0x7f0807ff;

    public static final int ic_card_pink_7 = 0x7f080800;

    public static final int ic_card_pink_8 = 0x7f080801;

    public static final int ic_card_pink_9 = 0x7f080802;

    public static final int ic_card_plum_1 = 0x7f080803;

    public static final int ic_card_plum_10 = 0x7f080804;

    public static final int ic_card_plum_2 = 0x7f080805;

    public static final int ic_card_plum_3 = 0x7f080806;

    public static final int ic_card_plum_4 = 0x7f080807;

    public static final int ic_card_plum_5 = 0x7f080808;

    public static final int ic_card_plum_6 = 0x7f080809;

    public static final int ic_card_plum_7 = 0x7f08080a;

    public static final int ic_card_plum_8 = 0x7f08080b;

    public static final int ic_card_plum_9 = 0x7f08080c;

    public static final int ic_card_purple_1 = 0x7f08080d;

    public static final int ic_card_purple_10 = 0x7f08080e;

    public static final int ic_card_purple_2 = 0x7f08080f;

    public static final int ic_card_purple_3 = 0x7f080810;

    public static final int ic_card_purple_4 = 0x7f080811;

    public static final int ic_card_purple_5 = 0x7f080812;

    public static final int ic_card_purple_6 = 0x7f080813;

    public static final int ic_card_purple_7 = 0x7f080814;

    public static final int ic_card_purple_8 = 0x7f080815;

    public static final int ic_card_purple_9 = 0x7f080816;

    public static final int ic_card_red_1 = 0x7f080817;

    public static final int ic_card_red_10 = 0x7f080818;

    public static final int ic_card_red_2 = 0x7f080819;

    public static final int ic_card_red_3 = 0x7f08081a;

    public static final int ic_card_red_4 = 0x7f08081b;

    public static final int ic_card_red_5 = 0x7f08081c;

    public static final int ic_card_red_6 = 0x7f08081d;

    public static final int ic_card_red_7 = 0x7f08081e;

    public static final int ic_card_red_8 = 0x7f08081f;

    public static final int ic_card_red_9 = 0x7f080820;

    public static final int ic_card_sea_1 = 0x7f080821;

    public static final int ic_card_sea_10 = 0x7f080822;

    public static final int ic_card_sea_2 = 0x7f080823;

    public static final int ic_card_sea_3 = 0x7f080824;

    public static final int ic_card_sea_4 = 0x7f080825;

    public static final int ic_card_sea_5 = 0x7f080826;

    public static final int ic_card_sea_6 = 0x7f080827;

    public static final int ic_card_sea_7 = 0x7f080828;

    public static final int ic_card_sea_8 = 0x7f080829;

    public static final int ic_card_sea_9 = 0x7f08082a;

    public static final int ic_card_sky_1 = 0x7f08082b;

    public static final int ic_card_sky_10 = 0x7f08082c;

    public static final int ic_card_sky_2 = 0x7f08082d;

    public static final int ic_card_sky_3 = 0x7f08082e;

    public static final int ic_card_sky_4 = 0x7f08082f;

    public static final int ic_card_sky_5 = 0x7f080830;

    public static final int ic_card_sky_6 = 0x7f080831;

    public static final int ic_card_sky_7 = 0x7f080832;

    public static final int ic_card_sky_8 = 0x7f080833;

    public static final int ic_card_sky_9 = 0x7f080834;

    public static final int ic_card_violet_1 = 0x7f080835;

    public static final int ic_card_violet_10 = 0x7f080836;

    public static final int ic_card_violet_2 = 0x7f080837;

    public static final int ic_card_violet_3 = 0x7f080838;

    public static final int ic_card_violet_4 = 0x7f080839;

    public static final int ic_card_violet_5 = 0x7f08083a;

    public static final int ic_card_violet_6 = 0x7f08083b;

    public static final int ic_card_violet_7 = 0x7f08083c;

    public static final int ic_card_violet_8 = 0x7f08083d;

    public static final int ic_card_violet_9 = 0x7f08083e;

    public static final int ic_card_yellow_1 = 0x7f08083f;

    public static final int ic_card_yellow_10 = 0x7f080840;

    public static final int ic_card_yellow_2 = 0x7f080841;

    public static final int ic_card_yellow_3 = 0x7f080842;

    public static final int ic_card_yellow_4 = 0x7f080843;

    public static final int ic_card_yellow_5 = 0x7f080844;

    public static final int ic_card_yellow_6 = 0x7f080845;

    public static final int ic_card_yellow_7 = 0x7f080846;

    public static final int ic_card_yellow_8 = 0x7f080847;

    public static final int ic_card_yellow_9 = 0x7f080848;

    public static final int ic_cards = 0x7f080849;

    public static final int ic_close = 0x7f08084c;

    public static final int ic_closed_fill = 0x7f08084d;

    public static final int ic_copy_fill = 0x7f08084e;

    public static final int ic_delete_outline = 0x7f08084f;

    public static final int ic_edit_outline = 0x7f080850;

    public static final int ic_flashlight = 0x7f080851;

    public static final int ic_flashlight_fill = 0x7f080852;

    public static final int ic_flashlight_outline = 0x7f080853;

    public static final int ic_gallery = 0x7f080854;

    public static final int ic_gallery_fill = 0x7f080855;

    public static final int ic_gallery_outline = 0x7f080856;

    public static final int ic_ic_check_outline = 0x7f080857;

    public static final int ic_info = 0x7f080858;

    public static final int ic_launcher_background = 0x7f08085a;

    public static final int ic_launcher_foreground = 0x7f08085b;

    public static final int ic_plus = 0x7f080863;

    public static final int ic_promo_codes = 0x7f080864;

    public static final int ic_restart_outline = 0x7f080865;

    public static final int ic_search_outline = 0x7f080867;

    public static final int ic_splash = 0x7f080868;
  }

  public static final class font {
    private font() {}

    public static final int montserrat_bold = 0x7f090000;

    public static final int montserrat_medium = 0x7f090001;

    public static final int montserrat_regular = 0x7f090002;

    public static final int montserrat_semibold = 0x7f090003;
  }

  public static final class id {
    private id() {}

    public static final int action_cardSearch_to_enterCardNumber = 0x7f0a003b;

    public static final int action_enterCardNumber_to_creationCard = 0x7f0a003f;

    public static final int action_userCard_to_confirmationOfUserCardDeletion = 0x7f0a0047;

    public static final int action_userCard_to_suggestionToChangeCover = 0x7f0a0048;

    public static final int action_userCard_to_userCardCreation = 0x7f0a0049;

    public static final int add_card_button = 0x7f0a004d;

    public static final int add_card_floating_button = 0x7f0a004e;

    public static final int add_cover_button = 0x7f0a004f;

    public static final int add_other_card_view = 0x7f0a0050;

    public static final int app_bar = 0x7f0a005d;

    public static final int app_bar_view = 0x7f0a005e;

    public static final int arrow_view = 0x7f0a0060;

    public static final int back_side_of_user_card_view = 0x7f0a0067;

    public static final int barcode_image = 0x7f0a0068;

    public static final int barcode_text = 0x7f0a0069;

    public static final int bonus_text = 0x7f0a0070;

    public static final int bottomNavigationFragment = 0x7f0a0072;

    public static final int bottom_navigation_fragment_container_view = 0x7f0a0073;

    public static final int bottom_navigation_graph = 0x7f0a0074;

    public static final int bottom_navigation_view = 0x7f0a0075;

    public static final int button = 0x7f0a007a;

    public static final int cancel_button = 0x7f0a007f;

    public static final int cardSearchFragment = 0x7f0a0080;

    public static final int card_not_scanning_text = 0x7f0a0081;

    public static final int card_view = 0x7f0a0082;

    public static final int cards_graph = 0x7f0a0083;

    public static final int clear_text_button = 0x7f0a0092;

    public static final int close_button = 0x7f0a0096;

    public static final int code_text = 0x7f0a0098;

    public static final int collapsing_toolbar_layout = 0x7f0a009a;

    public static final int collapsing_view = 0x7f0a009b;

    public static final int confirmationOfUserCardDeletionBottomSheetDialogFragment = 0x7f0a009f;

    public static final int container_view = 0x7f0a00a2;

    public static final int content_view = 0x7f0a00a5;

    public static final int cover_image = 0x7f0a00ab;

    public static final int delete_button = 0x7f0a00b7;

    public static final int delete_card_button = 0x7f0a00b8;

    public static final int description_text = 0x7f0a00bb;

    public static final int edit_card_button = 0x7f0a00d7;

    public static final int empty_state_view = 0x7f0a00dc;

    public static final int enterCardNumberFragment = 0x7f0a00e2;

    public static final int enter_manually_button = 0x7f0a00e3;

    public static final int error_state_view = 0x7f0a00e4;

    public static final int error_text = 0x7f0a00e5;

    public static final int expiration_date_text = 0x7f0a00ea;

    public static final int fragment_container_view = 0x7f0a00fc;

    public static final int go_to_bottom_navigation = 0x7f0a0103;

    public static final int go_to_card_search = 0x7f0a0104;

    public static final int go_to_promo_code = 0x7f0a0105;

    public static final int go_to_user_card = 0x7f0a0106;

    public static final int guideline = 0x7f0a010d;

    public static final int icon_image = 0x7f0a0117;

    public static final int list = 0x7f0a0130;

    public static final int loading_view = 0x7f0a0133;

    public static final int logo_image = 0x7f0a0135;

    public static final int main_graph = 0x7f0a0138;

    public static final int name_text = 0x7f0a0175;

    public static final int open_gallery_button = 0x7f0a018d;

    public static final int other_card_view = 0x7f0a019c;

    public static final int preview_view = 0x7f0a01b0;

    public static final int promoCodeFragment = 0x7f0a01b3;

    public static final int promoCodesFragment = 0x7f0a01b4;

    public static final int promo_codes_graph = 0x7f0a01b5;

    public static final int refresh_button = 0x7f0a01b9;

    public static final int scan_frame_view = 0x7f0a01c7;

    public static final int search_empty_state_view = 0x7f0a01d3;

    public static final int search_result_list = 0x7f0a01d7;

    public static final int search_view = 0x7f0a01d9;

    public static final int shopping_button = 0x7f0a01e0;

    public static final int suggest_list = 0x7f0a0207;

    public static final int suggestionToChangeCoverBottomSheetDialogFragment = 0x7f0a0208;

    public static final int text = 0x7f0a0218;

    public static final int text_input = 0x7f0a021f;

    public static final int text_input_layout = 0x7f0a0222;

    public static final int text_input_start_icon = 0x7f0a0223;

    public static final int toggle_flashlight_button = 0x7f0a022f;

    public static final int toolbar = 0x7f0a0230;

    public static final int userCardCreationFragment = 0x7f0a0244;

    public static final int userCardFragment = 0x7f0a0245;

    public static final int userCardsFragment = 0x7f0a0246;

    public static final int user_card_search_result_view = 0x7f0a0247;

    public static final int user_cards_view = 0x7f0a0248;
  }

  public static final class layout {
    private layout() {}

    public static final int app_bar_dark_view = 0x7f0d001c;

    public static final int app_bar_light_view = 0x7f0d001d;

    public static final int back_side_of_user_card_view = 0x7f0d001e;

    public static final int bottom_navigation_fragment = 0x7f0d001f;

    public static final int button_item = 0x7f0d0020;

    public static final int card_preview_item = 0x7f0d0021;

    public static final int card_row_item = 0x7f0d0022;

    public static final int card_search_empty_state_view = 0x7f0d0023;

    public static final int card_search_fragment = 0x7f0d0024;

    public static final int card_suggestion_item = 0x7f0d0025;

    public static final int confirmation_of_user_card_deletion_fragment = 0x7f0d0026;

    public static final int copy_promo_code_item = 0x7f0d0027;

    public static final int design_text_input_start_icon = 0x7f0d0037;

    public static final int enter_card_number_fragment = 0x7f0d0038;

    public static final int main_activity = 0x7f0d0040;

    public static final int other_card_view = 0x7f0d007e;

    public static final int primary_user_card_item = 0x7f0d007f;

    public static final int promo_code_details_item = 0x7f0d0080;

    public static final int promo_code_fragment = 0x7f0d0081;

    public static final int promo_code_item = 0x7f0d0082;

    public static final int promo_code_not_found_item = 0x7f0d0083;

    public static final int promo_codes_error_state_view = 0x7f0d0084;

    public static final int promo_codes_fragment = 0x7f0d0085;

    public static final int search_toolbar_custom_view = 0x7f0d0086;

    public static final int search_view = 0x7f0d0087;

    public static final int secondary_user_card_item = 0x7f0d0088;

    public static final int suggestion_to_change_cover_fragment = 0x7f0d008c;

    public static final int text_input_item = 0x7f0d008e;

    public static final int text_item = 0x7f0d008f;

    public static final int user_card_creation_fragment = 0x7f0d0090;

    public static final int user_card_fragment = 0x7f0d0091;

    public static final int user_card_search_empty_state_view = 0x7f0d0092;

    public static final int user_card_search_view = 0x7f0d0093;

    public static final int user_cards_empty_state_view = 0x7f0d0094;

    public static final int user_cards_fragment = 0x7f0d0095;

    public static final int user_cards_view = 0x7f0d0096;
  }

  public static final class menu {
    private menu() {}

    public static final int navigation_menu = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;
  }

  public static final class navigation {
    private navigation() {}

    public static final int bottom_navigation_graph = 0x7f110000;

    public static final int cards_graph = 0x7f110001;

    public static final int main_graph = 0x7f110002;

    public static final int promo_codes_graph = 0x7f110003;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f14001c;

    public static final int button_accept = 0x7f140024;

    public static final int button_add_cover = 0x7f140025;

    public static final int button_delete_card = 0x7f140026;

    public static final int button_edit = 0x7f140027;

    public static final int button_enter_manually = 0x7f140028;

    public static final int button_i_changed_my_mind_return_the_card = 0x7f140029;

    public static final int button_refresh = 0x7f14002a;

    public static final int button_save = 0x7f14002b;

    public static final int button_shopping = 0x7f14002c;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140038;

    public static final int default_web_client_id = 0x7f14004b;

    public static final int description_add_card = 0x7f14004c;

    public static final int description_card_not_scanning = 0x7f14004d;

    public static final int description_card_removed = 0x7f14004e;

    public static final int description_click_to_add_card = 0x7f14004f;

    public static final int description_no_search_results = 0x7f140050;

    public static final int description_other_promotions = 0x7f140051;

    public static final int description_scan = 0x7f140052;

    public static final int description_the_same_card = 0x7f140053;

    public static final int description_user_cards_is_empty = 0x7f140054;

    public static final int description_we_do_not_have_such_card = 0x7f140055;

    public static final int error_server = 0x7f140059;

    public static final int error_unknown = 0x7f14005a;

    public static final int firebase_database_url = 0x7f14005e;

    public static final int gcm_defaultSenderId = 0x7f14005f;

    public static final int google_api_key = 0x7f140060;

    public static final int google_app_id = 0x7f140061;

    public static final int google_crash_reporting_api_key = 0x7f140062;

    public static final int google_storage_bucket = 0x7f140063;

    public static final int label_card_name = 0x7f140067;

    public static final int label_card_number = 0x7f140068;

    public static final int label_cards = 0x7f140069;

    public static final int label_enter_card_name = 0x7f14006a;

    public static final int label_enter_card_number = 0x7f14006b;

    public static final int label_enter_company_name = 0x7f14006c;

    public static final int label_other_card = 0x7f14006d;

    public static final int label_promo_code_copied = 0x7f14006e;

    public static final int label_promo_codes = 0x7f14006f;

    public static final int project_id = 0x7f1400db;

    public static final int title_card_data = 0x7f1400e3;

    public static final int until_year = 0x7f1400e4;
  }

  public static final class style {
    private style() {}

    public static final int AddCardButton = 0x7f150000;

    public static final int AddCardView = 0x7f150001;

    public static final int BarcodeValue = 0x7f15000d;

    public static final int Body1 = 0x7f150122;

    public static final int Body2 = 0x7f150123;

    public static final int Body2_Main = 0x7f150124;

    public static final int Body2_Main_MW = 0x7f150125;

    public static final int Body3 = 0x7f150126;

    public static final int Body4 = 0x7f150127;

    public static final int Body5 = 0x7f150128;

    public static final int Body5_Main = 0x7f150129;

    public static final int Body6 = 0x7f15012a;

    public static final int Body6_Main = 0x7f15012b;

    public static final int Body7 = 0x7f15012c;

    public static final int Body8 = 0x7f15012d;

    public static final int Body8_Main = 0x7f15012e;

    public static final int Body8_Main_WW = 0x7f15012f;

    public static final int BottomNavigation = 0x7f150130;

    public static final int BottomSheetDialogContainer = 0x7f150131;

    public static final int Button1 = 0x7f150132;

    public static final int Button1Text = 0x7f150135;

    public static final int Button1_Card = 0x7f150133;

    public static final int Button1_Card_MW = 0x7f150134;

    public static final int Button2 = 0x7f150136;

    public static final int Button2Text = 0x7f150139;

    public static final int Button2_Card = 0x7f150137;

    public static final int Button2_Card_WW = 0x7f150138;

    public static final int Button3 = 0x7f15013a;

    public static final int Button3Text = 0x7f15013d;

    public static final int Button3_Card = 0x7f15013b;

    public static final int Button3_Card_0W = 0x7f15013c;

    public static final int CardContainer = 0x7f15013e;

    public static final int CardContainer_MW = 0x7f15013f;

    public static final int CardContainer_WW = 0x7f150140;

    public static final int CardImage = 0x7f150141;

    public static final int CardNameContainer = 0x7f150142;

    public static final int CardNameContainer_MW = 0x7f150143;

    public static final int CardSuggestionImage = 0x7f150144;

    public static final int CircleShape = 0x7f150148;

    public static final int ContainedButton = 0x7f150149;

    public static final int ContainedWithShadowButton = 0x7f15014a;

    public static final int ContainedWithShadowButton_Icon = 0x7f15014b;

    public static final int DoneView = 0x7f15014c;

    public static final int H1 = 0x7f15014d;

    public static final int H1_Main = 0x7f15014e;

    public static final int H1_Main_MW = 0x7f15014f;

    public static final int H2 = 0x7f150150;

    public static final int H2_Main = 0x7f150151;

    public static final int H2_Main_MW = 0x7f150152;

    public static final int H3 = 0x7f150153;

    public static final int H3_Main = 0x7f150154;

    public static final int H3_Main_MW = 0x7f150155;

    public static final int H4 = 0x7f150156;

    public static final int H4_Main = 0x7f150157;

    public static final int H4_Main_MW = 0x7f150158;

    public static final int IconButton = 0x7f150159;

    public static final int IconButtonWithShadow = 0x7f15015c;

    public static final int IconButtonWithShadow_ColorStates = 0x7f15015d;

    public static final int IconButtonWithShadow_ColorStates_W48_H49 = 0x7f15015e;

    public static final int IconButtonWithShadow_W56_H56 = 0x7f15015f;

    public static final int IconButton_W56_H56 = 0x7f15015a;

    public static final int IconButton_WW = 0x7f15015b;

    public static final int LH0M = 0x7f150160;

    public static final int LH0W = 0x7f150161;

    public static final int LHMM = 0x7f150162;

    public static final int LHMW = 0x7f150163;

    public static final int LHMW_Ripple = 0x7f150164;

    public static final int LHWM = 0x7f150165;

    public static final int LHWW = 0x7f150166;

    public static final int LV0M = 0x7f150167;

    public static final int LV0W = 0x7f150168;

    public static final int LVM0 = 0x7f150169;

    public static final int LVMM = 0x7f15016a;

    public static final int LVMW = 0x7f15016b;

    public static final int LVMW_Ripple = 0x7f15016c;

    public static final int LVMW_RippleBorderless = 0x7f15016d;

    public static final int LVWM = 0x7f15016e;

    public static final int LVWW = 0x7f15016f;

    public static final int LoadingView = 0x7f150170;

    public static final int LoadingView_AccentAdditional = 0x7f150171;

    public static final int LoadingView_AccentMain = 0x7f150172;

    public static final int M0 = 0x7f150173;

    public static final int MM = 0x7f150174;

    public static final int MW = 0x7f150175;

    public static final int MW_Bg_Card = 0x7f150176;

    public static final int M_2_5 = 0x7f150177;

    public static final int MontserratBold = 0x7f15018c;

    public static final int MontserratMedium = 0x7f15018d;

    public static final int MontserratRegular = 0x7f15018e;

    public static final int MontserratSemibold = 0x7f15018f;

    public static final int NavBar = 0x7f150190;

    public static final int PromoCodeContainer = 0x7f15019f;

    public static final int PromoCodeDetailsImage = 0x7f1501a0;

    public static final int PromoCodeImage = 0x7f1501a1;

    public static final int RoundedWithBottomCorner12Shape = 0x7f1501a2;

    public static final int RoundedWithCorner10Shape = 0x7f1501a3;

    public static final int RoundedWithCorner12Shape = 0x7f1501a4;

    public static final int RoundedWithCorner6Shape = 0x7f1501a5;

    public static final int ScanFrame = 0x7f1501b7;

    public static final int ScanFrame_M0 = 0x7f1501b8;

    public static final int SearchContainer = 0x7f1501b9;

    public static final int SearchTextInput = 0x7f1501ba;

    public static final int SearchTextInputLayout = 0x7f1501bb;

    public static final int Subtitle1 = 0x7f1501fa;

    public static final int Subtitle1_Main = 0x7f1501fb;

    public static final int Subtitle1_Main_MW = 0x7f1501fc;

    public static final int Subtitle1_OnScan = 0x7f1501fd;

    public static final int Subtitle1_OnScan_MW = 0x7f1501fe;

    public static final int Subtitle1_Secondary = 0x7f1501ff;

    public static final int Subtitle1_Secondary_MW = 0x7f150200;

    public static final int Subtitle2 = 0x7f150201;

    public static final int Subtitle2_Accent = 0x7f150202;

    public static final int Subtitle2_Main = 0x7f150203;

    public static final int Subtitle2_OnScan = 0x7f150204;

    public static final int Subtitle2_OnScan_M0 = 0x7f150205;

    public static final int Subtitle3 = 0x7f150206;

    public static final int TextButton = 0x7f150284;

    public static final int TextButton1 = 0x7f150285;

    public static final int TextButton1_MW = 0x7f150286;

    public static final int TextInput = 0x7f150287;

    public static final int TextInputContainer = 0x7f150289;

    public static final int TextInputContainer_M_H66 = 0x7f15028a;

    public static final int TextInputLayout = 0x7f15028b;

    public static final int TextInput_Theme = 0x7f150288;

    public static final int Theme_DiscountClub = 0x7f1502a8;

    public static final int Theme_DiscountClub_AppBar = 0x7f1502a9;

    public static final int Theme_DiscountClub_BottomSheetDialogShape = 0x7f1502aa;

    public static final int Theme_DiscountClub_BottomSheetDialogTheme = 0x7f1502ab;

    public static final int Theme_DiscountClub_Splash = 0x7f1502ac;

    public static final int Theme_DiscountClub_Toolbar = 0x7f1502ad;

    public static final int Theme_DiscountClub_Toolbar_Dark = 0x7f1502ae;

    public static final int Theme_DiscountClub_Toolbar_Light = 0x7f1502af;

    public static final int UserCardImage = 0x7f15036f;

    public static final int WM = 0x7f150370;

    public static final int WW = 0x7f150371;

    public static final int Zero_M = 0x7f1504f2;

    public static final int Zero_W = 0x7f1504f3;

    public static final int Zero_Zero = 0x7f1504f4;
  }

  public static final class xml {
    private xml() {}

    public static final int provider_paths = 0x7f170001;
  }
}
