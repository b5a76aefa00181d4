package com.google.android.gms.vision;

public final class R {

    public final static class id {
        public final static int none = 0x7f0f0026;
        public final static int normal = 0x7f0f0022;
        public final static int adjust_width = 0x7f0f0032;
        public final static int adjust_height = 0x7f0f0031;
        public final static int wrap_content = 0x7f0f0043;
        public final static int icon_only = 0x7f0f003b;
        public final static int wide = 0x7f0f003d;
        public final static int standard = 0x7f0f003c;
        public final static int auto = 0x7f0f003e;
        public final static int dark = 0x7f0f003f;
        public final static int light = 0x7f0f0040;
    }
    public final static class layout {
    }
    public final static class integer {
        public final static int google_play_services_version = 0x7f0c0004;
    }
    public final static class raw {
        public final static int gtm_analytics = 0x7f070000;
    }
    public final static class attr {
        public final static int adSize = 0x7f01003e;
        public final static int adSizes = 0x7f01003f;
        public final static int adUnitId = 0x7f010040;
        public final static int imageAspectRatioAdjust = 0x7f010066;
        public final static int imageAspectRatio = 0x7f010067;
        public final static int circleCrop = 0x7f010068;
        public final static int buttonSize = 0x7f010097;
        public final static int colorScheme = 0x7f010098;
        public final static int scopeUris = 0x7f010099;
    }
    public final static class drawable {
        public final static int common_full_open_on_phone = 0x7f0200b7;
        public final static int common_google_signin_btn_icon_dark = 0x7f0200b8;
        public final static int common_google_signin_btn_icon_dark_disabled = 0x7f0200b9;
        public final static int common_google_signin_btn_icon_dark_focused = 0x7f0200ba;
        public final static int common_google_signin_btn_icon_dark_normal = 0x7f0200bb;
        public final static int common_google_signin_btn_icon_dark_pressed = 0x7f0200bc;
        public final static int common_google_signin_btn_icon_light = 0x7f0200bd;
        public final static int common_google_signin_btn_icon_light_disabled = 0x7f0200be;
        public final static int common_google_signin_btn_icon_light_focused = 0x7f0200bf;
        public final static int common_google_signin_btn_icon_light_normal = 0x7f0200c0;
        public final static int common_google_signin_btn_icon_light_pressed = 0x7f0200c1;
        public final static int common_google_signin_btn_text_dark = 0x7f0200c2;
        public final static int common_google_signin_btn_text_dark_disabled = 0x7f0200c3;
        public final static int common_google_signin_btn_text_dark_focused = 0x7f0200c4;
        public final static int common_google_signin_btn_text_dark_normal = 0x7f0200c5;
        public final static int common_google_signin_btn_text_dark_pressed = 0x7f0200c6;
        public final static int common_google_signin_btn_text_light = 0x7f0200c7;
        public final static int common_google_signin_btn_text_light_disabled = 0x7f0200c8;
        public final static int common_google_signin_btn_text_light_focused = 0x7f0200c9;
        public final static int common_google_signin_btn_text_light_normal = 0x7f0200ca;
        public final static int common_google_signin_btn_text_light_pressed = 0x7f0200cb;
        public final static int common_ic_googleplayservices = 0x7f0200cc;
        public final static int common_plus_signin_btn_icon_dark = 0x7f0200cd;
        public final static int common_plus_signin_btn_icon_dark_disabled = 0x7f0200ce;
        public final static int common_plus_signin_btn_icon_dark_focused = 0x7f0200cf;
        public final static int common_plus_signin_btn_icon_dark_normal = 0x7f0200d0;
        public final static int common_plus_signin_btn_icon_dark_pressed = 0x7f0200d1;
        public final static int common_plus_signin_btn_icon_light = 0x7f0200d2;
        public final static int common_plus_signin_btn_icon_light_disabled = 0x7f0200d3;
        public final static int common_plus_signin_btn_icon_light_focused = 0x7f0200d4;
        public final static int common_plus_signin_btn_icon_light_normal = 0x7f0200d5;
        public final static int common_plus_signin_btn_icon_light_pressed = 0x7f0200d6;
        public final static int common_plus_signin_btn_text_dark = 0x7f0200d7;
        public final static int common_plus_signin_btn_text_dark_disabled = 0x7f0200d8;
        public final static int common_plus_signin_btn_text_dark_focused = 0x7f0200d9;
        public final static int common_plus_signin_btn_text_dark_normal = 0x7f0200da;
        public final static int common_plus_signin_btn_text_dark_pressed = 0x7f0200db;
        public final static int common_plus_signin_btn_text_light = 0x7f0200dc;
        public final static int common_plus_signin_btn_text_light_disabled = 0x7f0200dd;
        public final static int common_plus_signin_btn_text_light_focused = 0x7f0200de;
        public final static int common_plus_signin_btn_text_light_normal = 0x7f0200df;
        public final static int common_plus_signin_btn_text_light_pressed = 0x7f0200e0;
    }
    public final static class color {
        public final static int common_action_bar_splitter = 0x7f0d0017;
        public final static int common_google_signin_btn_text_dark_default = 0x7f0d0018;
        public final static int common_google_signin_btn_text_dark_disabled = 0x7f0d0019;
        public final static int common_google_signin_btn_text_dark_focused = 0x7f0d001a;
        public final static int common_google_signin_btn_text_dark_pressed = 0x7f0d001b;
        public final static int common_google_signin_btn_text_light_default = 0x7f0d001c;
        public final static int common_google_signin_btn_text_light_disabled = 0x7f0d001d;
        public final static int common_google_signin_btn_text_light_focused = 0x7f0d001e;
        public final static int common_google_signin_btn_text_light_pressed = 0x7f0d001f;
        public final static int common_plus_signin_btn_text_dark_default = 0x7f0d0020;
        public final static int common_plus_signin_btn_text_dark_disabled = 0x7f0d0021;
        public final static int common_plus_signin_btn_text_dark_focused = 0x7f0d0022;
        public final static int common_plus_signin_btn_text_dark_pressed = 0x7f0d0023;
        public final static int common_plus_signin_btn_text_light_default = 0x7f0d0024;
        public final static int common_plus_signin_btn_text_light_disabled = 0x7f0d0025;
        public final static int common_plus_signin_btn_text_light_focused = 0x7f0d0026;
        public final static int common_plus_signin_btn_text_light_pressed = 0x7f0d0027;
        public final static int common_google_signin_btn_text_dark = 0x7f0d009f;
        public final static int common_google_signin_btn_text_light = 0x7f0d00a0;
        public final static int common_plus_signin_btn_text_dark = 0x7f0d00a1;
        public final static int common_plus_signin_btn_text_light = 0x7f0d00a2;
    }
    public final static class dimen {
    }
    public final static class string {
        public final static int accept = 0x7f0800b0;
        public final static int common_google_play_services_enable_button = 0x7f08000e;
        public final static int common_google_play_services_enable_text = 0x7f08000f;
        public final static int common_google_play_services_enable_title = 0x7f080010;
        public final static int common_google_play_services_install_button = 0x7f080011;
        public final static int common_google_play_services_install_text_phone = 0x7f080012;
        public final static int common_google_play_services_install_text_tablet = 0x7f080013;
        public final static int common_google_play_services_install_title = 0x7f080014;
        public final static int common_google_play_services_invalid_account_text = 0x7f080015;
        public final static int common_google_play_services_invalid_account_title = 0x7f080016;
        public final static int common_google_play_services_network_error_text = 0x7f080017;
        public final static int common_google_play_services_network_error_title = 0x7f080018;
        public final static int common_google_play_services_unknown_issue = 0x7f08001e;
        public final static int common_google_play_services_unsupported_text = 0x7f08001f;
        public final static int common_google_play_services_unsupported_title = 0x7f080020;
        public final static int common_google_play_services_update_button = 0x7f080021;
        public final static int common_google_play_services_update_text = 0x7f080022;
        public final static int common_google_play_services_update_title = 0x7f080023;
        public final static int common_google_play_services_updating_text = 0x7f080024;
        public final static int common_google_play_services_updating_title = 0x7f080025;
        public final static int common_google_play_services_wear_update_text = 0x7f080026;
        public final static int common_open_on_phone = 0x7f080027;
        public final static int common_signin_button_text = 0x7f080028;
        public final static int common_signin_button_text_long = 0x7f080029;
        public final static int common_google_play_services_notification_ticker = 0x7f080019;
        public final static int common_google_play_services_api_unavailable_text = 0x7f08000d;
        public final static int common_google_play_services_sign_in_failed_text = 0x7f08001c;
        public final static int common_google_play_services_sign_in_failed_title = 0x7f08001d;
        public final static int common_google_play_services_restricted_profile_text = 0x7f08001a;
        public final static int common_google_play_services_restricted_profile_title = 0x7f08001b;
        public final static int auth_google_play_services_client_facebook_display_name = 0x7f080120;
        public final static int auth_google_play_services_client_google_display_name = 0x7f080121;
        public final static int create_calendar_message = 0x7f080129;
        public final static int create_calendar_title = 0x7f08012a;
        public final static int decline = 0x7f08012b;
        public final static int store_picture_message = 0x7f08013f;
        public final static int store_picture_title = 0x7f080140;
    }
    public final static class style {
        public final static int Theme_IAPTheme = 0x7f0a00f9;
    }
    public final static class styleable {
        public final static int[] LoadingImageView = new int[] {
            0x7f010066,
            0x7f010067,
            0x7f010068
        };

        public final static int LoadingImageView_imageAspectRatioAdjust = 0;
        public final static int LoadingImageView_imageAspectRatio = 1;
        public final static int LoadingImageView_circleCrop = 2;
        public final static int[] AdsAttrs = new int[] {
            0x7f01003e,
            0x7f01003f,
            0x7f010040
        };

        public final static int AdsAttrs_adSize = 0;
        public final static int AdsAttrs_adSizes = 1;
        public final static int AdsAttrs_adUnitId = 2;
        public final static int[] SignInButton = new int[] {
            0x7f010097,
            0x7f010098,
            0x7f010099
        };

        public final static int SignInButton_buttonSize = 0;
        public final static int SignInButton_colorScheme = 1;
        public final static int SignInButton_scopeUris = 2;
    }
}
