package com.shockwave.pdfium;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130969188;
        public static final int fontProviderAuthority = 2130969190;
        public static final int fontProviderCerts = 2130969191;
        public static final int fontProviderFetchStrategy = 2130969192;
        public static final int fontProviderFetchTimeout = 2130969193;
        public static final int fontProviderPackage = 2130969194;
        public static final int fontProviderQuery = 2130969195;
        public static final int fontStyle = 2130969197;
        public static final int fontWeight = 2130969199;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100050;
        public static final int notification_icon_bg_color = 2131100051;
        public static final int notification_material_background_media_default_color = 2131100052;
        public static final int primary_text_default_material_dark = 2131100069;
        public static final int ripple_material_light = 2131100081;
        public static final int secondary_text_default_material_dark = 2131100087;
        public static final int secondary_text_default_material_light = 2131100088;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165341;
        public static final int compat_button_inset_vertical_material = 2131165342;
        public static final int compat_button_padding_horizontal_material = 2131165343;
        public static final int compat_button_padding_vertical_material = 2131165344;
        public static final int compat_control_corner_material = 2131165345;
        public static final int notification_action_icon_size = 2131165819;
        public static final int notification_action_text_size = 2131165820;
        public static final int notification_big_circle_margin = 2131165821;
        public static final int notification_content_margin_start = 2131165822;
        public static final int notification_large_icon_height = 2131165823;
        public static final int notification_large_icon_width = 2131165824;
        public static final int notification_main_column_padding_top = 2131165825;
        public static final int notification_media_narrow_margin = 2131165826;
        public static final int notification_right_icon_size = 2131165827;
        public static final int notification_right_side_padding_top = 2131165828;
        public static final int notification_small_icon_background_padding = 2131165829;
        public static final int notification_small_icon_size_as_large = 2131165830;
        public static final int notification_subtext_size = 2131165831;
        public static final int notification_top_pad = 2131165832;
        public static final int notification_top_pad_large_text = 2131165833;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131232356;
        public static final int notification_bg = 2131232357;
        public static final int notification_bg_low = 2131232358;
        public static final int notification_bg_low_normal = 2131232359;
        public static final int notification_bg_low_pressed = 2131232360;
        public static final int notification_bg_normal = 2131232361;
        public static final int notification_bg_normal_pressed = 2131232362;
        public static final int notification_icon_background = 2131232363;
        public static final int notification_template_icon_bg = 2131232364;
        public static final int notification_template_icon_low_bg = 2131232365;
        public static final int notification_tile_bg = 2131232366;
        public static final int notify_panel_notification_icon_bg = 2131232369;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361890;
        public static final int action_container = 2131361902;
        public static final int action_divider = 2131361905;
        public static final int action_image = 2131361907;
        public static final int action_text = 2131361917;
        public static final int actions = 2131361918;
        public static final int async = 2131361975;
        public static final int blocking = 2131362004;
        public static final int cancel_action = 2131362100;
        public static final int chronometer = 2131362134;
        public static final int end_padder = 2131362292;
        public static final int forever = 2131362399;
        public static final int icon = 2131362467;
        public static final int icon_group = 2131362468;
        public static final int info = 2131362500;
        public static final int italic = 2131362505;
        public static final int line1 = 2131362617;
        public static final int line3 = 2131362619;
        public static final int media_actions = 2131362720;
        public static final int normal = 2131363057;
        public static final int notification_background = 2131363065;
        public static final int notification_main_column = 2131363066;
        public static final int notification_main_column_container = 2131363067;
        public static final int right_icon = 2131363206;
        public static final int right_side = 2131363207;
        public static final int status_bar_latest_event_content = 2131363412;
        public static final int text = 2131363487;
        public static final int text2 = 2131363490;
        public static final int time = 2131363527;
        public static final int title = 2131363537;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427334;
        public static final int status_bar_notification_info_maxnum = 2131427361;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558816;
        public static final int notification_action_tombstone = 2131558817;
        public static final int notification_media_action = 2131558818;
        public static final int notification_media_cancel_action = 2131558819;
        public static final int notification_template_big_media = 2131558820;
        public static final int notification_template_big_media_custom = 2131558821;
        public static final int notification_template_big_media_narrow = 2131558822;
        public static final int notification_template_big_media_narrow_custom = 2131558823;
        public static final int notification_template_custom_big = 2131558824;
        public static final int notification_template_icon_group = 2131558825;
        public static final int notification_template_lines_media = 2131558826;
        public static final int notification_template_media = 2131558827;
        public static final int notification_template_media_custom = 2131558828;
        public static final int notification_template_part_chronometer = 2131558829;
        public static final int notification_template_part_time = 2131558830;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886737;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952034;
        public static final int TextAppearance_Compat_Notification_Info = 2131952035;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952036;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952037;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952038;
        public static final int TextAppearance_Compat_Notification_Media = 2131952039;
        public static final int TextAppearance_Compat_Notification_Time = 2131952040;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952041;
        public static final int TextAppearance_Compat_Notification_Title = 2131952042;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952043;
        public static final int Widget_Compat_NotificationActionContainer = 2131952279;
        public static final int Widget_Compat_NotificationActionText = 2131952280;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969188, 2130969197, 2130969198, 2130969199, 2130970403};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        private styleable() {
        }
    }
}
