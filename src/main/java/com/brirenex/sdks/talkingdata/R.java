package com.brirenex.sdks.talkingdata;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0, FontFamilyFont_android_fontStyle = 2,
                FontFamilyFont_android_fontWeight = 1, FontFamilyFont_font = 3, FontFamilyFont_fontStyle = 4,
                FontFamilyFont_fontWeight = 5, FontFamily_fontProviderAuthority = 0,
                FontFamily_fontProviderCerts = 1, FontFamily_fontProviderFetchStrategy = 2,
                FontFamily_fontProviderFetchTimeout = 3, FontFamily_fontProviderPackage = 4,
                FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {
                2130837619, 2130837620, 2130837621, 2130837622, 2130837623,
                2130837624
        };
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 2130837617, 2130837625,
                2130837626
        };

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131493094,
                TextAppearance_Compat_Notification_Info = 2131493095,
                TextAppearance_Compat_Notification_Info_Media = 2131493096,
                TextAppearance_Compat_Notification_Line2 = 2131493097,
                TextAppearance_Compat_Notification_Line2_Media = 2131493098,
                TextAppearance_Compat_Notification_Media = 2131493099,
                TextAppearance_Compat_Notification_Time = 2131493100,
                TextAppearance_Compat_Notification_Time_Media = 2131493101,
                TextAppearance_Compat_Notification_Title = 2131493102,
                TextAppearance_Compat_Notification_Title_Media = 2131493103,
                Widget_Compat_NotificationActionContainer = 2131493211,
                Widget_Compat_NotificationActionText = 2131493212;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427357,
                status_bar_notification_info_overflow = 2131427400;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131296284,
                notification_action_tombstone = 2131296285, notification_media_action = 2131296286,
                notification_media_cancel_action = 2131296287,
                notification_template_big_media = 2131296288,
                notification_template_big_media_custom = 2131296289,
                notification_template_big_media_narrow = 2131296290,
                notification_template_big_media_narrow_custom = 2131296291,
                notification_template_custom_big = 2131296292,
                notification_template_icon_group = 2131296293,
                notification_template_lines_media = 2131296294,
                notification_template_media = 2131296295,
                notification_template_media_custom = 2131296296,
                notification_template_part_chronometer = 2131296297,
                notification_template_part_time = 2131296298;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722,
                status_bar_notification_info_maxnum = 2131230724;

        private integer() {
        }
    }

    public static final class id {
        public static final int action0 = 2131165190, action_container = 2131165198,
                action_divider = 2131165200, action_image = 2131165201, action_text = 2131165207,
                actions = 2131165208, async = 2131165225, blocking = 2131165227,
                cancel_action = 2131165230, chronometer = 2131165235, end_padder = 2131165247,
                forever = 2131165253, icon = 2131165256, icon_group = 2131165257,
                info = 2131165260, italic = 2131165261, line1 = 2131165263,
                line3 = 2131165264, media_actions = 2131165267, normal = 2131165273,
                notification_background = 2131165274,
                notification_main_column = 2131165275,
                notification_main_column_container = 2131165276, right_icon = 2131165282,
                right_side = 2131165283, status_bar_latest_event_content = 2131165309,
                text = 2131165314, text2 = 2131165315, time = 2131165318, title = 2131165319;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131099737,
                notification_bg = 2131099738, notification_bg_low = 2131099739,
                notification_bg_low_normal = 2131099740,
                notification_bg_low_pressed = 2131099741,
                notification_bg_normal = 2131099742,
                notification_bg_normal_pressed = 2131099743,
                notification_icon_background = 2131099744,
                notification_template_icon_bg = 2131099745,
                notification_template_icon_low_bg = 2131099746,
                notification_tile_bg = 2131099747,
                notify_panel_notification_icon_bg = 2131099748;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034187,
                compat_button_inset_vertical_material = 2131034188,
                compat_button_padding_horizontal_material = 2131034189,
                compat_button_padding_vertical_material = 2131034190,
                compat_control_corner_material = 2131034191,
                notification_action_icon_size = 2131034201,
                notification_action_text_size = 2131034202,
                notification_big_circle_margin = 2131034203,
                notification_content_margin_start = 2131034204,
                notification_large_icon_height = 2131034205,
                notification_large_icon_width = 2131034206,
                notification_main_column_padding_top = 2131034207,
                notification_media_narrow_margin = 2131034208,
                notification_right_icon_size = 2131034209,
                notification_right_side_padding_top = 2131034210,
                notification_small_icon_background_padding = 2131034211,
                notification_small_icon_size_as_large = 2131034212,
                notification_subtext_size = 2131034213, notification_top_pad = 2131034214,
                notification_top_pad_large_text = 2131034215;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968648,
                notification_icon_bg_color = 2130968649,
                notification_material_background_media_default_color = 2130968650,
                primary_text_default_material_dark = 2130968655,
                ripple_material_light = 2130968660,
                secondary_text_default_material_dark = 2130968661,
                secondary_text_default_material_light = 2130968662;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130837617, fontProviderAuthority = 2130837619,
                fontProviderCerts = 2130837620, fontProviderFetchStrategy = 2130837621,
                fontProviderFetchTimeout = 2130837622, fontProviderPackage = 2130837623,
                fontProviderQuery = 2130837624, fontStyle = 2130837625,
                fontWeight = 2130837626;

        private attr() {
        }
    }
}
