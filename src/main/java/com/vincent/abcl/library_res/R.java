package com.vincent.abcl.library_res;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}

        public static final int circle_border = 0x7f040159;
        public static final int circle_color = 0x7f04015a;
        public static final int circle_radius = 0x7f04015b;
    }
    public static final class color {
        private color() {}

        public static final int additional_tab_color = 0x7f060028;

        public static final int ajlx_color_fkpb = 0x7f060029;

        public static final int ajlx_color_gwzq = 0x7f06002a;

        public static final int ajlx_color_hzpj = 0x7f06002b;

        public static final int ajlx_color_qt = 0x7f06002c;

        public static final int ajlx_color_qxjy = 0x7f06002d;

        public static final int ajlx_color_shjz = 0x7f06002e;

        public static final int black_light = 0x7f060067;

        public static final int blue_dark = 0x7f06006b;

        public static final int blue_light = 0x7f06006c;

        public static final int bottom_color = 0x7f06006e;

        public static final int btn_enable = 0x7f060075;

        public static final int btn_invalid = 0x7f060076;

        public static final int colorCancel = 0x7f0600a0;

        public static final int colorRadiusDefaultRipple = 0x7f0600b3;

        public static final int color_black = 0x7f0600c5;

        public static final int color_dada = 0x7f0600c8;

        public static final int color_disabled = 0x7f0600ca;

        public static final int color_sy = 0x7f0600cf;

        public static final int color_sy_text = 0x7f0600d0;

        public static final int color_wsy = 0x7f0600d2;

        public static final int color_wsy_text = 0x7f0600d3;

        public static final int default_bg_color = 0x7f0600e3;

        public static final int gray_999 = 0x7f06012c;

        public static final int gray_ccc = 0x7f06012d;

        public static final int layout_bg_select_color = 0x7f060132;

        public static final int main_color = 0x7f060137;

        public static final int main_color1 = 0x7f060138;

        public static final int org_bg_select = 0x7f060197;

        public static final int route_tv2_color = 0x7f0601b2;

        public static final int route_tv_color = 0x7f0601b3;

        public static final int searchbg = 0x7f0601b6;

        public static final int sentiment_type_color = 0x7f0601be;

        public static final int text_333 = 0x7f0601ce;

        public static final int text_666 = 0x7f0601cf;

        public static final int text_aaa = 0x7f0601d0;
    }
    public static final class dimen {
        private dimen() {}

        public static final int aar_bubble_size = 0x7f070000;

        public static final int aar_footer_height = 0x7f070001;

        public static final int aar_wave_height = 0x7f070002;

        public static final int default_margin = 0x7f0700a7;

        public static final int design_bottom_navigation_active_text_size = 0x7f0700ab;

        public static final int design_bottom_navigation_text_size = 0x7f0700b4;
    }
    public static final class drawable {
        private drawable() {}

        public static final int _xpopup_loading_bg = 0x7f080006;

        public static final int _xpopup_round3_bg = 0x7f080007;

        public static final int _xpopup_round3_top_bg = 0x7f080008;

        public static final int _xpopup_round4_bg = 0x7f080009;

        public static final int aar_ic_pause = 0x7f08000b;

        public static final int aar_ic_play = 0x7f08000c;

        public static final int aar_ic_rec = 0x7f08000d;

        public static final int aar_ic_restart = 0x7f08000e;

        public static final int aar_ic_stop = 0x7f08000f;

        public static final int btn_circle_bg = 0x7f0801f4;

        public static final int btn_circle_cover_bg = 0x7f0801f5;

        public static final int btn_circle_finger_bg = 0x7f0801f6;

        public static final int btn_record_play = 0x7f0801fb;

        public static final int btn_type_bg = 0x7f0801fd;

        public static final int btn_video_record = 0x7f0801ff;

        public static final int case_next_bg = 0x7f08020e;

        public static final int case_status_a_bg = 0x7f08020f;

        public static final int circle_check_bg = 0x7f080211;

        public static final int defaul_round_bg = 0x7f080255;

        public static final int default_edite_bg_white_stroke = 0x7f080263;

        public static final int default_finger_bg = 0x7f080264;

        public static final int default_round_bg_gray = 0x7f0802c3;

        public static final int default_round_bg_white = 0x7f0802c4;

        public static final int e600 = 0x7f0802e0;

        public static final int e601 = 0x7f0802e1;

        public static final int e602 = 0x7f0802e2;

        public static final int e603 = 0x7f0802e3;

        public static final int e606 = 0x7f0802e4;

        public static final int e609 = 0x7f0802e5;

        public static final int e60a = 0x7f0802e6;

        public static final int e60d = 0x7f0802e7;

        public static final int e60e = 0x7f0802e8;

        public static final int e618 = 0x7f0802e9;

        public static final int e629 = 0x7f0802ea;

        public static final int e635 = 0x7f0802eb;

        public static final int e640 = 0x7f0802ec;

        public static final int e654 = 0x7f0802ed;

        public static final int e655 = 0x7f0802ee;

        public static final int e656 = 0x7f0802ef;

        public static final int e657 = 0x7f0802f0;

        public static final int e65d = 0x7f0802f1;

        public static final int e669 = 0x7f0802f2;

        public static final int e67c = 0x7f0802f3;

        public static final int e699 = 0x7f0802f4;

        public static final int e69a = 0x7f0802f5;

        public static final int e69e = 0x7f0802f6;

        public static final int e6a4 = 0x7f0802f7;

        public static final int e6a5 = 0x7f0802f8;

        public static final int e6a9 = 0x7f0802f9;

        public static final int e6b0 = 0x7f0802fa;

        public static final int e6cb = 0x7f0802fb;

        public static final int e6d9 = 0x7f0802fc;

        public static final int e714 = 0x7f0802fd;

        public static final int e721 = 0x7f0802fe;

        public static final int e791 = 0x7f0802ff;

        public static final int e86b = 0x7f080300;

        public static final int f001 = 0x7f080361;

        public static final int f021 = 0x7f080362;

        public static final int f108 = 0x7f080363;

        public static final int f109 = 0x7f080364;

        public static final int f110 = 0x7f080365;

        public static final int f111 = 0x7f080366;

        public static final int f112 = 0x7f080367;

        public static final int f113 = 0x7f080368;

        public static final int f114 = 0x7f080369;

        public static final int f115 = 0x7f08036a;

        public static final int f116 = 0x7f08036b;

        public static final int f117 = 0x7f08036c;

        public static final int f118 = 0x7f08036d;

        public static final int f119 = 0x7f08036e;

        public static final int f120 = 0x7f08036f;

        public static final int f121 = 0x7f080370;

        public static final int f122 = 0x7f080371;

        public static final int f123 = 0x7f080372;

        public static final int f124 = 0x7f080373;

        public static final int f125 = 0x7f080374;

        public static final int f126 = 0x7f080375;

        public static final int fire_level_bg = 0x7f080384;

        public static final int form_close_red = 0x7f080385;

        public static final int form_take_image = 0x7f080386;

        public static final int form_take_photo = 0x7f080387;

        public static final int form_take_video = 0x7f080388;

        public static final int form_type_video = 0x7f080389;

        public static final int form_type_video_white = 0x7f08038a;

        public static final int ic_add = 0x7f080399;

        public static final int ic_add_select = 0x7f08039a;

        public static final int ic_address = 0x7f08039b;

        public static final int ic_address_update = 0x7f08039c;

        public static final int ic_arrow_right_blue = 0x7f08039f;

        public static final int ic_back_333 = 0x7f0803a2;

        public static final int ic_back_666 = 0x7f0803a3;

        public static final int ic_back_999 = 0x7f0803a4;

        public static final int ic_back_fff = 0x7f0803a5;

        public static final int ic_back_white = 0x7f0803a6;

        public static final int ic_car_check1 = 0x7f0803b0;

        public static final int ic_car_check2 = 0x7f0803b1;

        public static final int ic_car_close = 0x7f0803b2;

        public static final int ic_check_box = 0x7f0803ba;

        public static final int ic_check_box_enable = 0x7f0803bb;

        public static final int ic_check_box_outline_blank = 0x7f0803bc;

        public static final int ic_delete = 0x7f0803c1;

        public static final int ic_dot_blue = 0x7f0803c4;

        public static final int ic_dot_gray = 0x7f0803c5;

        public static final int ic_download = 0x7f0803c6;

        public static final int ic_download_done = 0x7f0803c7;

        public static final int ic_edit_white_28dp = 0x7f0803c8;

        public static final int ic_edit_white_48dp = 0x7f0803c9;

        public static final int ic_feedback = 0x7f0803cb;

        public static final int ic_importance = 0x7f0803cd;

        public static final int ic_importance_blue = 0x7f0803ce;

        public static final int ic_instruction = 0x7f0803cf;

        public static final int ic_item_normal = 0x7f0803d0;

        public static final int ic_item_selected = 0x7f0803d1;

        public static final int ic_location = 0x7f0803d5;

        public static final int ic_map_add = 0x7f0803d7;

        public static final int ic_map_address = 0x7f0803d8;

        public static final int ic_map_nav = 0x7f0803d9;

        public static final int ic_map_reduce = 0x7f0803da;

        public static final int ic_menu = 0x7f0803db;

        public static final int ic_more_picture = 0x7f0803e7;

        public static final int ic_my_location = 0x7f0803f3;

        public static final int ic_pause_circle_outline_white_48dp = 0x7f080406;

        public static final int ic_play_next = 0x7f08040c;

        public static final int ic_play_pause = 0x7f08040d;

        public static final int ic_play_play = 0x7f08040e;

        public static final int ic_play_previous = 0x7f08040f;

        public static final int ic_point = 0x7f080410;

        public static final int ic_repeat_white_48dp = 0x7f08041d;

        public static final int ic_reverse = 0x7f08041e;

        public static final int ic_scan = 0x7f08041f;

        public static final int ic_scan_white = 0x7f080420;

        public static final int ic_search = 0x7f080421;

        public static final int ic_search_gray = 0x7f080422;

        public static final int ic_small_dot_green = 0x7f080423;

        public static final int ic_small_dot_red = 0x7f080424;

        public static final int ic_smart_white_48dp = 0x7f080425;

        public static final int ic_square_check = 0x7f080426;

        public static final int ic_square_checked = 0x7f080427;

        public static final int ic_task = 0x7f080429;

        public static final int ic_white_arrow = 0x7f08043d;

        public static final int icon_automotive_machine = 0x7f080442;

        public static final int icon_broken_line = 0x7f080443;

        public static final int icon_circular = 0x7f080444;

        public static final int icon_combat_support_base = 0x7f080446;

        public static final int icon_command_post = 0x7f080447;

        public static final int icon_communication = 0x7f080448;

        public static final int icon_construction = 0x7f080449;

        public static final int icon_coupling = 0x7f08044a;

        public static final int icon_custom = 0x7f08044b;

        public static final int icon_custom_single_line = 0x7f08044c;

        public static final int icon_damaged_marker = 0x7f08044d;

        public static final int icon_data_right = 0x7f08044e;

        public static final int icon_delete = 0x7f08044f;

        public static final int icon_disasterpoint = 0x7f080450;

        public static final int icon_drone = 0x7f080451;

        public static final int icon_earthquake = 0x7f080452;

        public static final int icon_endof = 0x7f080453;

        public static final int icon_everyhuodai = 0x7f080454;

        public static final int icon_fire = 0x7f080455;

        public static final int icon_fire_1 = 0x7f080456;

        public static final int icon_fire_water_supply = 0x7f080457;

        public static final int icon_fire_water_truck = 0x7f080458;

        public static final int icon_firing_line = 0x7f080459;

        public static final int icon_fixed_stations = 0x7f08045a;

        public static final int icon_flame = 0x7f08045b;

        public static final int icon_forest_fire = 0x7f08045c;

        public static final int icon_forest_firefighter = 0x7f08045d;

        public static final int icon_forest_xf = 0x7f08045e;

        public static final int icon_forward_command_post = 0x7f08045f;

        public static final int icon_free_car = 0x7f080460;

        public static final int icon_general_command = 0x7f080461;

        public static final int icon_hand_held = 0x7f080462;

        public static final int icon_hazards = 0x7f080463;

        public static final int icon_hose_lines = 0x7f080464;

        public static final int icon_hydrops = 0x7f080465;

        public static final int icon_isolation_strip = 0x7f080466;

        public static final int icon_jg_arrow = 0x7f080467;

        public static final int icon_keyunits = 0x7f080468;

        public static final int icon_line_arrow = 0x7f080469;

        public static final int icon_linkage_joint_logistic_unit = 0x7f08046a;

        public static final int icon_materialstorage = 0x7f08046b;

        public static final int icon_medical = 0x7f08046c;

        public static final int icon_middle_fire = 0x7f08046d;

        public static final int icon_mobile = 0x7f08046e;

        public static final int icon_more_arrows = 0x7f08046f;

        public static final int icon_msgs = 0x7f080470;

        public static final int icon_naturalwater = 0x7f080471;

        public static final int icon_nav = 0x7f080472;

        public static final int icon_nav_zp = 0x7f080473;

        public static final int icon_other_teams = 0x7f080474;

        public static final int icon_points_command = 0x7f080475;

        public static final int icon_polygon = 0x7f080476;

        public static final int icon_rally_point = 0x7f080477;

        public static final int icon_real_time_wind = 0x7f080478;

        public static final int icon_record_cancel = 0x7f080479;

        public static final int icon_record_play_n = 0x7f08047a;

        public static final int icon_record_play_p = 0x7f08047b;

        public static final int icon_record_sumbit = 0x7f08047c;

        public static final int icon_rectangular = 0x7f08047d;

        public static final int icon_rescue_workers = 0x7f08047e;

        public static final int icon_reservoir = 0x7f08047f;

        public static final int icon_reservoir2 = 0x7f080480;

        public static final int icon_road_closure = 0x7f080481;

        public static final int icon_scheduling_command = 0x7f080482;

        public static final int icon_security_architecture = 0x7f080483;

        public static final int icon_single_arrow = 0x7f080484;

        public static final int icon_small_fire = 0x7f080485;

        public static final int icon_social_relief = 0x7f080486;

        public static final int icon_starting_point = 0x7f080487;

        public static final int icon_straight_line = 0x7f080488;

        public static final int icon_sub_command_center = 0x7f080489;

        public static final int icon_subway = 0x7f08048a;

        public static final int icon_sy_zb1 = 0x7f08048b;

        public static final int icon_sy_zb2 = 0x7f08048c;

        public static final int icon_sy_zb2_bky = 0x7f08048d;

        public static final int icon_sy_zb2_zy = 0x7f08048e;

        public static final int icon_teams = 0x7f08048f;

        public static final int icon_tongfang_electronic = 0x7f080490;

        public static final int icon_traffic_control = 0x7f080491;

        public static final int icon_traffic_control2 = 0x7f080492;

        public static final int icon_trappedperson = 0x7f080494;

        public static final int icon_typhoon_flood = 0x7f080495;

        public static final int icon_unsafe_building = 0x7f080496;

        public static final int icon_vehicle = 0x7f080497;

        public static final int icon_venue_security = 0x7f080498;

        public static final int icon_video_record_n = 0x7f080499;

        public static final int icon_video_record_p = 0x7f08049a;

        public static final int icon_warehouse = 0x7f08049b;

        public static final int icon_watershed_line = 0x7f08049c;

        public static final int icon_weather = 0x7f08049d;

        public static final int icon_with_machine = 0x7f08049e;

        public static final int icon_xfc = 0x7f08049f;

        public static final int icon_zhiqindian = 0x7f0804a0;

        public static final int icon_zx_arrow = 0x7f0804a1;

        public static final int icon_zzbh_defult = 0x7f0804a2;

        public static final int icon_zzbh_xhs_bs = 0x7f0804a3;

        public static final int icon_zzbh_xhs_ds = 0x7f0804a4;

        public static final int icon_zzbh_xhs_dx = 0x7f0804a5;

        public static final int icon_zzbh_xhs_sbjhq = 0x7f0804a6;

        public static final int item_around_bg = 0x7f0804b3;

        public static final int item_case_kind_bg = 0x7f0804b4;

        public static final int layout_play_bg = 0x7f08058a;

        public static final int login_btn_bg = 0x7f0805ac;

        public static final int login_input_bg = 0x7f0805ad;

        public static final int map_tool_bg = 0x7f0805b2;

        public static final int msg_search_bg = 0x7f0805de;

        public static final int route_layout_normal = 0x7f0806ac;

        public static final int route_layout_select = 0x7f0806ad;

        public static final int route_layout_selected = 0x7f0806ae;

        public static final int route_tv_normal = 0x7f0806b0;

        public static final int route_tv_select = 0x7f0806b1;

        public static final int route_tv_selected = 0x7f0806b2;

        public static final int screen_check_bg = 0x7f0806ee;

        public static final int tv_bg_shape = 0x7f08072e;

        public static final int warm = 0x7f080748;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int _ktx_ic_clear = 0x7f0f0000;

        public static final int _ktx_ic_image_del = 0x7f0f0001;

        public static final int _ktx_ic_search = 0x7f0f0002;

        public static final int _xpopup_bg_btn_blue = 0x7f0f0003;

        public static final int _xpopup_bg_report_1 = 0x7f0f0004;

        public static final int _xpopup_bg_report_2 = 0x7f0f0005;

        public static final int _xpopup_bg_report_3 = 0x7f0f0006;

        public static final int aar_ic_check = 0x7f0f0007;

        public static final int aar_ic_clear = 0x7f0f0008;

        public static final int app_logo = 0x7f0f0009;

        public static final int arrow_r = 0x7f0f000a;

        public static final int background_call_task_notice = 0x7f0f000b;

        public static final int bg_btn_blue = 0x7f0f000c;

        public static final int chat_off = 0x7f0f000d;

        public static final int chat_record_len_left = 0x7f0f000e;

        public static final int chat_record_len_right = 0x7f0f000f;

        public static final int chat_video_call = 0x7f0f0010;

        public static final int chat_video_close = 0x7f0f0011;

        public static final int chat_voice = 0x7f0f0012;

        public static final int chat_voice_call = 0x7f0f0013;

        public static final int counter_terrorism_alarm = 0x7f0f0014;

        public static final int dark_mobile = 0x7f0f0019;

        public static final int dropdown = 0x7f0f001a;

        public static final int else_alarm = 0x7f0f0021;

        public static final int gray_announcements = 0x7f0f002a;

        public static final int gray_arround = 0x7f0f002b;

        public static final int gray_feedback = 0x7f0f002c;

        public static final int gray_location = 0x7f0f002d;

        public static final int gray_nav = 0x7f0f002e;

        public static final int gray_revoke = 0x7f0f002f;

        public static final int help_alarm = 0x7f0f0030;

        public static final int home_menu_zbxx = 0x7f0f0034;

        public static final int ic_arrow_right = 0x7f0f0035;

        public static final int ic_audio_blue = 0x7f0f0036;

        public static final int ic_describe = 0x7f0f003a;

        public static final int ic_empty = 0x7f0f003b;

        public static final int ic_img_blue = 0x7f0f003c;

        public static final int ic_mp3_blue = 0x7f0f003d;

        public static final int ic_msg_left = 0x7f0f003e;

        public static final int ic_nav_white_circle = 0x7f0f003f;

        public static final int ic_official_on_duty = 0x7f0f0040;

        public static final int ic_plane_nav = 0x7f0f0041;

        public static final int ic_play_circle_outline_white_48dp = 0x7f0f0042;

        public static final int ic_reinforcements = 0x7f0f0044;

        public static final int ic_small_address = 0x7f0f0045;

        public static final int ic_small_date = 0x7f0f0046;

        public static final int ic_small_person = 0x7f0f0047;

        public static final int ic_video_blue = 0x7f0f0048;

        public static final int ic_water_status = 0x7f0f0049;

        public static final int ic_wx_login = 0x7f0f004a;

        public static final int icon_add = 0x7f0f004b;

        public static final int icon_add_blue = 0x7f0f004c;

        public static final int icon_add_duty = 0x7f0f004d;

        public static final int icon_ajlx_fkpb = 0x7f0f004e;

        public static final int icon_ajlx_fkpb_76 = 0x7f0f004f;

        public static final int icon_ajlx_fkpb_76_2x = 0x7f0f0050;

        public static final int icon_ajlx_gwzq = 0x7f0f0051;

        public static final int icon_ajlx_gwzq_76 = 0x7f0f0052;

        public static final int icon_ajlx_gwzq_76_2x = 0x7f0f0053;

        public static final int icon_ajlx_hzpj = 0x7f0f0054;

        public static final int icon_ajlx_hzpj_76 = 0x7f0f0055;

        public static final int icon_ajlx_hzpj_76_2x = 0x7f0f0056;

        public static final int icon_ajlx_qt = 0x7f0f0057;

        public static final int icon_ajlx_qt_76 = 0x7f0f0058;

        public static final int icon_ajlx_qt_76_2x = 0x7f0f0059;

        public static final int icon_ajlx_qxjy = 0x7f0f005a;

        public static final int icon_ajlx_qxjy_76 = 0x7f0f005b;

        public static final int icon_ajlx_qxjy_76_2x = 0x7f0f005c;

        public static final int icon_ajlx_shjz = 0x7f0f005d;

        public static final int icon_ajlx_shjz_76 = 0x7f0f005e;

        public static final int icon_ajlx_shjz_76_2x = 0x7f0f005f;

        public static final int icon_app_login = 0x7f0f0060;

        public static final int icon_approval = 0x7f0f0061;

        public static final int icon_around_menu = 0x7f0f0063;

        public static final int icon_around_wxxfz_76 = 0x7f0f0068;

        public static final int icon_arroe_down = 0x7f0f006b;

        public static final int icon_arrow_bottom = 0x7f0f006c;

        public static final int icon_arrow_r_space = 0x7f0f006d;

        public static final int icon_arrow_right = 0x7f0f006e;

        public static final int icon_audio = 0x7f0f006f;

        public static final int icon_auto_plan = 0x7f0f0070;

        public static final int icon_auxiliary = 0x7f0f0071;

        public static final int icon_back_white = 0x7f0f0073;

        public static final int icon_bb = 0x7f0f0074;

        public static final int icon_call = 0x7f0f0075;

        public static final int icon_call_white1 = 0x7f0f0076;

        public static final int icon_camera = 0x7f0f0077;

        public static final int icon_cancel = 0x7f0f0078;

        public static final int icon_car = 0x7f0f0079;

        public static final int icon_car_119 = 0x7f0f007a;

        public static final int icon_car_blue = 0x7f0f007c;

        public static final int icon_car_gray_min = 0x7f0f007d;

        public static final int icon_case_fire_type = 0x7f0f007e;

        public static final int icon_case_level = 0x7f0f007f;

        public static final int icon_case_library = 0x7f0f0080;

        public static final int icon_case_mobile = 0x7f0f0081;

        public static final int icon_case_nav = 0x7f0f0082;

        public static final int icon_case_record = 0x7f0f0083;

        public static final int icon_case_search = 0x7f0f0084;

        public static final int icon_case_type = 0x7f0f0085;

        public static final int icon_chemical = 0x7f0f0086;

        public static final int icon_chemical_company = 0x7f0f0087;

        public static final int icon_circle_add = 0x7f0f0088;

        public static final int icon_circle_cancel = 0x7f0f0089;

        public static final int icon_circle_confirm = 0x7f0f008a;

        public static final int icon_circle_delete = 0x7f0f008b;

        public static final int icon_cjjl = 0x7f0f008c;

        public static final int icon_ck = 0x7f0f008d;

        public static final int icon_cl = 0x7f0f008e;

        public static final int icon_clbb = 0x7f0f008f;

        public static final int icon_clgx = 0x7f0f0090;

        public static final int icon_close = 0x7f0f0091;

        public static final int icon_clxxwh = 0x7f0f0092;

        public static final int icon_colock = 0x7f0f0093;

        public static final int icon_command = 0x7f0f0094;

        public static final int icon_content = 0x7f0f0095;

        public static final int icon_cultural_relic = 0x7f0f0096;

        public static final int icon_date = 0x7f0f0097;

        public static final int icon_default_head = 0x7f0f0098;

        public static final int icon_del_blue = 0x7f0f0099;

        public static final int icon_details_person = 0x7f0f009a;

        public static final int icon_disposal_concept = 0x7f0f009b;

        public static final int icon_dj_jq_cdll = 0x7f0f009c;

        public static final int icon_dj_jq_czya = 0x7f0f009d;

        public static final int icon_dj_jq_txqz = 0x7f0f009e;

        public static final int icon_dj_jq_zysx = 0x7f0f009f;

        public static final int icon_dj_time = 0x7f0f00a0;

        public static final int icon_dm = 0x7f0f00a1;

        public static final int icon_doing = 0x7f0f00a2;

        public static final int icon_duty = 0x7f0f00a3;

        public static final int icon_edit = 0x7f0f00a4;

        public static final int icon_edit_c = 0x7f0f00a5;

        public static final int icon_empty_info = 0x7f0f00a6;

        public static final int icon_equipment = 0x7f0f00a7;

        public static final int icon_error = 0x7f0f00a8;

        public static final int icon_explosive_company = 0x7f0f00a9;

        public static final int icon_fire_alarm = 0x7f0f00aa;

        public static final int icon_fire_pool = 0x7f0f00ab;

        public static final int icon_fire_wharf = 0x7f0f00ac;

        public static final int icon_gas_station = 0x7f0f00ad;

        public static final int icon_group = 0x7f0f00ae;

        public static final int icon_home = 0x7f0f00af;

        public static final int icon_hospital = 0x7f0f00b0;

        public static final int icon_hydrant = 0x7f0f00b1;

        public static final int icon_jc = 0x7f0f00b2;

        public static final int icon_jg_arrow = 0x7f0f00b3;

        public static final int icon_jg_arrow_blue = 0x7f0f00b4;

        public static final int icon_jq_call = 0x7f0f00b5;

        public static final int icon_jq_doing = 0x7f0f00b6;

        public static final int icon_jq_feedback_record = 0x7f0f00b7;

        public static final int icon_jq_finish = 0x7f0f00b8;

        public static final int icon_jq_more = 0x7f0f00b9;

        public static final int icon_jq_nav = 0x7f0f00ba;

        public static final int icon_jq_status_doing = 0x7f0f00bb;

        public static final int icon_jq_status_finish = 0x7f0f00bc;

        public static final int icon_jq_status_notdo = 0x7f0f00bd;

        public static final int icon_knowledge_base = 0x7f0f00be;

        public static final int icon_list = 0x7f0f00bf;

        public static final int icon_localtion = 0x7f0f00c0;

        public static final int icon_location_l = 0x7f0f00c2;

        public static final int icon_mail = 0x7f0f00c3;

        public static final int icon_main_cj = 0x7f0f00c4;

        public static final int icon_map = 0x7f0f00c5;

        public static final int icon_map_fh = 0x7f0f00c6;

        public static final int icon_map_location = 0x7f0f00c7;

        public static final int icon_map_mode = 0x7f0f00c8;

        public static final int icon_map_ope = 0x7f0f00c9;

        public static final int icon_map_xhs = 0x7f0f00ca;

        public static final int icon_map_xhs_checked = 0x7f0f00cb;

        public static final int icon_message = 0x7f0f00cc;

        public static final int icon_mian = 0x7f0f00cd;

        public static final int icon_mine = 0x7f0f00ce;

        public static final int icon_minipumper = 0x7f0f00cf;

        public static final int icon_mm = 0x7f0f00d0;

        public static final int icon_mobile_small = 0x7f0f00d1;

        public static final int icon_more = 0x7f0f00d2;

        public static final int icon_msg = 0x7f0f00d3;

        public static final int icon_msg_add = 0x7f0f00d4;

        public static final int icon_msg_audio = 0x7f0f00d5;

        public static final int icon_msg_image = 0x7f0f00d6;

        public static final int icon_msg_notice = 0x7f0f00d7;

        public static final int icon_msg_video = 0x7f0f00d8;

        public static final int icon_msg_warn = 0x7f0f00d9;

        public static final int icon_nav = 0x7f0f00da;

        public static final int icon_nav_white = 0x7f0f00db;

        public static final int icon_notice = 0x7f0f00dc;

        public static final int icon_notice_yellow = 0x7f0f00dd;

        public static final int icon_other_file = 0x7f0f00e0;

        public static final int icon_pad_cl = 0x7f0f00e1;

        public static final int icon_pad_home_bg = 0x7f0f00e2;

        public static final int icon_pad_login_bg = 0x7f0f00e3;

        public static final int icon_pad_login_out = 0x7f0f00e4;

        public static final int icon_pad_ry = 0x7f0f00e5;

        public static final int icon_pad_tz = 0x7f0f00e6;

        public static final int icon_pad_zb = 0x7f0f00e7;

        public static final int icon_pad_zpb = 0x7f0f00e8;

        public static final int icon_password = 0x7f0f00e9;

        public static final int icon_person = 0x7f0f00ea;

        public static final int icon_phone = 0x7f0f00eb;

        public static final int icon_photo = 0x7f0f00ec;

        public static final int icon_pic_map = 0x7f0f00ed;

        public static final int icon_pl_force = 0x7f0f00ee;

        public static final int icon_point = 0x7f0f00ef;

        public static final int icon_pop_close = 0x7f0f00f0;

        public static final int icon_qh = 0x7f0f00f1;

        public static final int icon_qpk = 0x7f0f00f2;

        public static final int icon_record = 0x7f0f00f3;

        public static final int icon_record_pressed = 0x7f0f00f4;

        public static final int icon_right = 0x7f0f00f5;

        public static final int icon_ry = 0x7f0f00f6;

        public static final int icon_rygx = 0x7f0f00f7;

        public static final int icon_ryxxwh = 0x7f0f00f8;

        public static final int icon_ryzbbb = 0x7f0f00f9;

        public static final int icon_save = 0x7f0f00fa;

        public static final int icon_schedule = 0x7f0f00fb;

        public static final int icon_screen = 0x7f0f00fc;

        public static final int icon_search = 0x7f0f00fd;

        public static final int icon_selected = 0x7f0f00fe;

        public static final int icon_sence = 0x7f0f00ff;

        public static final int icon_share = 0x7f0f0100;

        public static final int icon_supplement = 0x7f0f0101;

        public static final int icon_switch_location = 0x7f0f0102;

        public static final int icon_target = 0x7f0f0103;

        public static final int icon_target_free = 0x7f0f0104;

        public static final int icon_tarns_log = 0x7f0f0105;

        public static final int icon_time = 0x7f0f0106;

        public static final int icon_tips = 0x7f0f0107;

        public static final int icon_tool = 0x7f0f0108;

        public static final int icon_toxic_company = 0x7f0f0109;

        public static final int icon_university = 0x7f0f010c;

        public static final int icon_video = 0x7f0f010d;

        public static final int icon_video_surveillance = 0x7f0f010e;

        public static final int icon_voice_jq = 0x7f0f010f;

        public static final int icon_warm = 0x7f0f0110;

        public static final int icon_warm_red = 0x7f0f0111;

        public static final int icon_warn = 0x7f0f0112;

        public static final int icon_water = 0x7f0f0113;

        public static final int icon_water_crane_of_fire = 0x7f0f0114;

        public static final int icon_wxhxp = 0x7f0f0115;

        public static final int icon_xcksgs = 0x7f0f0116;

        public static final int icon_xfc = 0x7f0f0117;

        public static final int icon_xiao = 0x7f0f0118;

        public static final int icon_yuan = 0x7f0f0119;

        public static final int icon_zb_blue = 0x7f0f011a;

        public static final int icon_zb_red = 0x7f0f011b;

        public static final int icon_zb_yellow = 0x7f0f011c;

        public static final int icon_zbry = 0x7f0f011d;

        public static final int icon_zbxxwh = 0x7f0f011e;

        public static final int icon_zoom_in = 0x7f0f011f;

        public static final int icon_zoom_out = 0x7f0f0120;

        public static final int icon_zx = 0x7f0f0121;

        public static final int icon_zx_arrow = 0x7f0f0122;

        public static final int icon_zx_arrow_blue = 0x7f0f0123;

        public static final int icon_zxjq = 0x7f0f0124;

        public static final int img_pdf = 0x7f0f0125;

        public static final int img_word = 0x7f0f0126;

        public static final int login_bg = 0x7f0f0127;

        public static final int marker_xhs_ds = 0x7f0f0128;

        public static final int marker_xhs_ds_76 = 0x7f0f0129;

        public static final int marker_xhs_ds_n_76 = 0x7f0f012a;

        public static final int marker_xhs_dx = 0x7f0f012b;

        public static final int marker_xhs_dx_76 = 0x7f0f012c;

        public static final int marker_xhs_dx_n_76 = 0x7f0f012d;

        public static final int marker_xhs_sn = 0x7f0f012e;

        public static final int marker_xhs_sn_76 = 0x7f0f012f;

        public static final int marker_xhs_sn_n_76 = 0x7f0f0130;

        public static final int marker_xhs_wxxfz = 0x7f0f0131;

        public static final int navi_map_gps_locked = 0x7f0f0132;

        public static final int rescue_big_alarm = 0x7f0f0139;

        public static final int serch_del = 0x7f0f013d;

        public static final int tool_title = 0x7f0f0141;

        public static final int type11_icon = 0x7f0f0146;

        public static final int type12_icon = 0x7f0f0149;

        public static final int type13_icon = 0x7f0f014c;

        public static final int type14_icon = 0x7f0f014f;

        public static final int wx_icon_exit = 0x7f0f0166;

        public static final int wx_icon_home = 0x7f0f0168;

        public static final int wx_icon_message = 0x7f0f016f;

        public static final int wx_icon_tutorials = 0x7f0f0171;

        public static final int wx_pad_login_bg = 0x7f0f0179;
    }
    public static final class string {
        private string() {}

        public static final int aar_paused = 0x7f120003;

        public static final int aar_playing = 0x7f120004;

        public static final int aar_recording = 0x7f120005;

        public static final int aar_save = 0x7f120006;

        public static final int app_name = 0x7f12003f;

        public static final int errcode_cancel = 0x7f1200b2;

        public static final int errcode_deny = 0x7f1200b3;

        public static final int errcode_success = 0x7f1200b4;

        public static final int errcode_unknown = 0x7f1200b5;

        public static final int errcode_unsupported = 0x7f1200b6;

        public static final int str_aqgkmb = 0x7f120298;

        public static final int str_defualt_zysx = 0x7f120299;

        public static final int str_water_quick = 0x7f12029a;

        public static final int str_water_quick_gsdw = 0x7f12029b;

        public static final int str_water_quick_rsmj = 0x7f12029c;

        public static final int str_water_quick_sjysl = 0x7f12029d;

        public static final int str_zysx = 0x7f12029e;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] CircleDrawable = {
            0x7f040159, 0x7f04015a, 0x7f04015b
        };

        public static final int CircleDrawable_circle_border = 0;

        public static final int CircleDrawable_circle_color = 1;

        public static final int CircleDrawable_circle_radius = 2;
    }
}
