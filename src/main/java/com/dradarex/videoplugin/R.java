package com.dradarex.videoplugin;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099749;
        public static final int bottom_button_pressed = 2131099757;
        public static final int color_15_black = 2131099843;
        public static final int color_blue_seekbar = 2131099847;
        public static final int customBlue = 2131099872;
        public static final int customGreen = 2131099873;
        public static final int darker_gray = 2131099874;
        public static final int dialog_stroke_color = 2131099915;
        public static final int dialog_title_text_color = 2131099916;
        public static final int gray = 2131099946;
        public static final int half_transparent_white = 2131099950;
        public static final int less_half_transparent_white = 2131099955;
        public static final int lighter_gray = 2131099956;
        public static final int more_half_transparent_white = 2131099995;
        public static final int red = 2131100079;
        public static final int textSecondaryColor = 2131100109;
        public static final int transparent = 2131100115;
        public static final int type_color_0 = 2131100116;
        public static final int type_color_1 = 2131100117;
        public static final int type_color_10 = 2131100118;
        public static final int type_color_11 = 2131100119;
        public static final int type_color_12 = 2131100120;
        public static final int type_color_13 = 2131100121;
        public static final int type_color_14 = 2131100122;
        public static final int type_color_15 = 2131100123;
        public static final int type_color_2 = 2131100124;
        public static final int type_color_3 = 2131100125;
        public static final int type_color_4 = 2131100126;
        public static final int type_color_5 = 2131100127;
        public static final int type_color_6 = 2131100128;
        public static final int type_color_7 = 2131100129;
        public static final int type_color_8 = 2131100130;
        public static final int type_color_9 = 2131100131;
        public static final int white = 2131100133;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bottom_button_width_And_height = 2131165336;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int animation_list_loading_blue = 2131231174;
        public static final int bg_seekbar_progress_drawable = 2131231196;
        public static final int ic_button_add = 2131231655;
        public static final int ic_button_back = 2131231656;
        public static final int ic_button_backward = 2131231657;
        public static final int ic_button_forward = 2131231658;
        public static final int ic_button_pause = 2131231659;
        public static final int ic_button_play = 2131231660;
        public static final int ic_menu_delete = 2131231708;
        public static final int ic_menu_delete_white = 2131231709;
        public static final int ic_menu_rotate = 2131231710;
        public static final int ic_menu_rotate_gray = 2131231711;
        public static final int ic_menu_select_all = 2131231712;
        public static final int ic_menu_select_all_white = 2131231713;
        public static final int ic_preview_setting_gray = 2131231762;
        public static final int ic_preview_setting_white = 2131231763;
        public static final int ic_record_shoot_end_normal = 2131231765;
        public static final int ic_record_shoot_end_pressed = 2131231766;
        public static final int ic_record_shoot_screenshot_normal = 2131231767;
        public static final int ic_record_shoot_screenshot_pressed = 2131231768;
        public static final int ic_record_shoot_start_normal = 2131231769;
        public static final int ic_record_shoot_start_pressed = 2131231770;
        public static final int ic_record_switch_normal = 2131231771;
        public static final int ic_record_switch_pressed = 2131231772;
        public static final int ic_zoom_inside = 2131231807;
        public static final int ic_zoom_original = 2131231808;
        public static final int ic_zoom_stretch = 2131231809;
        public static final int loading_blue1 = 2131232155;
        public static final int loading_blue10 = 2131232156;
        public static final int loading_blue11 = 2131232157;
        public static final int loading_blue12 = 2131232158;
        public static final int loading_blue13 = 2131232159;
        public static final int loading_blue14 = 2131232160;
        public static final int loading_blue15 = 2131232161;
        public static final int loading_blue2 = 2131232162;
        public static final int loading_blue3 = 2131232163;
        public static final int loading_blue4 = 2131232164;
        public static final int loading_blue5 = 2131232165;
        public static final int loading_blue6 = 2131232166;
        public static final int loading_blue7 = 2131232167;
        public static final int loading_blue8 = 2131232168;
        public static final int loading_blue9 = 2131232169;
        public static final int opengl_progressbar = 2131232392;
        public static final int opengl_seek_thumb = 2131232393;
        public static final int opengl_selector_bottom_button = 2131232394;
        public static final int opengl_selector_rotate_button = 2131232395;
        public static final int playing_icon_arow = 2131232414;
        public static final int rotate_norm = 2131232424;
        public static final int rotate_press = 2131232425;
        public static final int toast_bg = 2131232551;
        public static final int uvc_playback_selector_floatingactionbutton = 2131232559;
        public static final int uvc_playback_shape_floatingactionbutton_normal = 2131232560;
        public static final int uvc_playback_shape_floatingactionbutton_pressed = 2131232561;
        public static final int uvc_playback_shape_item_list = 2131232562;
        public static final int uvc_preview_selector_record_shoot_end = 2131232563;
        public static final int uvc_preview_selector_record_shoot_start = 2131232564;
        public static final int uvc_preview_shape_rectangle = 2131232565;
        public static final int uvc_preview_shape_ring = 2131232566;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_codec_type = 2131361901;
        public static final int action_delete = 2131361904;
        public static final int action_select_all = 2131361914;
        public static final int action_stream_media = 2131361915;
        public static final int bottomBar = 2131362011;
        public static final int btnBack = 2131362036;
        public static final int btnBackward = 2131362037;
        public static final int btnCapture = 2131362039;
        public static final int btnCodecType = 2131362040;
        public static final int btnForward = 2131362041;
        public static final int btnPause = 2131362043;
        public static final int btnPreview = 2131362044;
        public static final int btnRotate = 2131362045;
        public static final int btnSetting = 2131362046;
        public static final int btnShoot = 2131362047;
        public static final int btnZoom = 2131362052;
        public static final int btn_reset = 2131362065;
        public static final int camera_surface_view = 2131362098;
        public static final int deleteText = 2131362213;
        public static final int dialog = 2131362227;
        public static final int floatingActionButton = 2131362395;
        public static final int id_current_time = 2131362471;
        public static final int id_total_time = 2131362472;
        public static final int img = 2131362482;
        public static final int imgBack = 2131362483;
        public static final int imgBackward = 2131362484;
        public static final int imgForward = 2131362486;
        public static final int imgPause = 2131362487;
        public static final int imgPreview = 2131362488;
        public static final int imgSetting = 2131362489;
        public static final int imgShoot = 2131362490;
        public static final int imgZoom = 2131362494;
        public static final int label = 2131362585;
        public static final int label_copy = 2131362586;
        public static final int length = 2131362611;
        public static final int listview = 2131362630;
        public static final int loading = 2131362643;
        public static final int lyPreview = 2131362661;
        public static final int lySetting = 2131362662;
        public static final int lyShoot = 2131362663;
        public static final int lyTime = 2131362667;
        public static final int ly_auto_contrast = 2131362668;
        public static final int ly_auto_focus = 2131362669;
        public static final int ly_auto_hue = 2131362670;
        public static final int ly_auto_white_balance = 2131362671;
        public static final int ly_backlight = 2131362672;
        public static final int ly_brightness = 2131362673;
        public static final int ly_contrast = 2131362674;
        public static final int ly_focus = 2131362675;
        public static final int ly_gain = 2131362676;
        public static final int ly_gamma = 2131362677;
        public static final int ly_hue = 2131362678;
        public static final int ly_saturation = 2131362679;
        public static final int ly_sharpness = 2131362680;
        public static final int ly_title = 2131362681;
        public static final int ly_white_balance = 2131362682;
        public static final int lytop = 2131362683;
        public static final int mGLSurface = 2131362685;
        public static final int message_text = 2131362742;
        public static final int progressBar = 2131363156;
        public static final int progressRate = 2131363157;
        public static final int rename = 2131363194;
        public static final int root = 2131363225;
        public static final int seek_backlight = 2131363306;
        public static final int seek_brightness = 2131363307;
        public static final int seek_contrast = 2131363308;
        public static final int seek_focus = 2131363309;
        public static final int seek_gain = 2131363310;
        public static final int seek_gamma = 2131363311;
        public static final int seek_hue = 2131363312;
        public static final int seek_saturation = 2131363313;
        public static final int seek_sharpness = 2131363314;
        public static final int seek_white_balance = 2131363315;
        public static final int spinner = 2131363370;
        public static final int switch_auto_contrast = 2131363449;
        public static final int switch_auto_focus = 2131363450;
        public static final int switch_auto_hue = 2131363451;
        public static final int switch_auto_white_balance = 2131363452;
        public static final int textFps = 2131363494;
        public static final int textHeight = 2131363495;
        public static final int textLabel = 2131363496;
        public static final int textResolution = 2131363498;
        public static final int textRotate = 2131363499;
        public static final int textStatus = 2131363503;
        public static final int textTime = 2131363504;
        public static final int textWdith = 2131363510;
        public static final int text_title = 2131363515;
        public static final int thumbnail = 2131363526;
        public static final int time = 2131363527;
        public static final int timeEnd = 2131363528;
        public static final int timeStart = 2131363529;
        public static final int title = 2131363537;
        public static final int topBar = 2131363547;
        public static final int type = 2131363652;
        public static final int type_copy = 2131363653;
        public static final int url = 2131363664;
        public static final int urlText = 2131363665;
        public static final int uvc_camera_activity_local_preview = 2131363672;
        public static final int video_seekBar = 2131363698;
        public static final int video_sv = 2131363700;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_local_video_player = 2131558502;
        public static final int toast_layout = 2131558889;
        public static final int uvc_playback_activity_file_list = 2131558892;
        public static final int uvc_playback_activity_local_uvc_preview = 2131558893;
        public static final int uvc_playback_activity_opengl = 2131558894;
        public static final int uvc_playback_dialog_delete = 2131558895;
        public static final int uvc_playback_dialog_set_pixel = 2131558896;
        public static final int uvc_playback_dialog_stream_media = 2131558897;
        public static final int uvc_playback_item_file_list = 2131558898;
        public static final int uvc_preview_dialog_setting = 2131558899;

        private layout() {
        }
    }

    public static final class menu {
        public static final int rvm_playback_menu_main_long_click = 2131623939;
        public static final int rvm_playback_menu_main_normal = 2131623940;
        public static final int uvc_menu_main_long_click = 2131623941;
        public static final int uvc_menu_main_normal = 2131623942;

        private menu() {
        }
    }

    public static final class raw {
        public static final int camera_click = 2131820546;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886143;
        public static final int emergency_call_priority = 2131886252;
        public static final int file_length_error = 2131886354;
        public static final int latitude = 2131886375;
        public static final int longitude = 2131886393;
        public static final int unsupported_feature_during_call = 2131886777;
        public static final int uvc_actionbar = 2131886781;
        public static final int uvc_actionbar_long_click_all_check = 2131886782;
        public static final int uvc_actionbar_long_click_all_check_unit = 2131886783;
        public static final int uvc_actionbar_long_click_check = 2131886784;
        public static final int uvc_actionbar_long_click_check_unit = 2131886785;
        public static final int uvc_attach_msg = 2131886786;
        public static final int uvc_auto_contrast = 2131886787;
        public static final int uvc_auto_focus = 2131886788;
        public static final int uvc_auto_hue = 2131886789;
        public static final int uvc_auto_white_balance = 2131886790;
        public static final int uvc_backlight = 2131886791;
        public static final int uvc_brightness = 2131886792;
        public static final int uvc_camera_back = 2131886793;
        public static final int uvc_camera_front = 2131886794;
        public static final int uvc_camera_uvc = 2131886795;
        public static final int uvc_contrast = 2131886796;
        public static final int uvc_dettach_msg = 2131886797;
        public static final int uvc_dialog_codec_type = 2131886798;
        public static final int uvc_dialog_codec_type_cancel = 2131886799;
        public static final int uvc_dialog_codec_type_hard = 2131886800;
        public static final int uvc_dialog_codec_type_ok = 2131886801;
        public static final int uvc_dialog_codec_type_soft = 2131886802;
        public static final int uvc_dialog_delete = 2131886803;
        public static final int uvc_dialog_delete_cancel = 2131886804;
        public static final int uvc_dialog_delete_delete = 2131886805;
        public static final int uvc_dialog_delete_delete_origin = 2131886806;
        public static final int uvc_dialog_resolution = 2131886807;
        public static final int uvc_dialog_setting_reset = 2131886808;
        public static final int uvc_dialog_setting_title = 2131886809;
        public static final int uvc_dialog_stream_media = 2131886810;
        public static final int uvc_dialog_stream_media_cancel = 2131886811;
        public static final int uvc_dialog_stream_media_error = 2131886812;
        public static final int uvc_dialog_stream_media_ok = 2131886813;
        public static final int uvc_diconnect = 2131886814;
        public static final int uvc_file_unexist = 2131886815;
        public static final int uvc_focus = 2131886816;
        public static final int uvc_gain = 2131886817;
        public static final int uvc_gamma = 2131886818;
        public static final int uvc_hue = 2131886819;
        public static final int uvc_not_connect = 2131886820;
        public static final int uvc_off = 2131886821;
        public static final int uvc_on = 2131886822;
        public static final int uvc_recode_success = 2131886823;
        public static final int uvc_recode_success_unit = 2131886824;
        public static final int uvc_saturation = 2131886825;
        public static final int uvc_select_file_manager = 2131886826;
        public static final int uvc_sharpness = 2131886827;
        public static final int uvc_white_balance = 2131886828;
        public static final int vm680_insert = 2131886848;
        public static final int vm680_remove = 2131886849;

        private string() {
        }
    }

    public static final class style {
        public static final int NoBackDialog = 2131951916;

        private style() {
        }
    }
}
