package com.quavoto.ads.huawei;

public final class R {

    public static final class string {
        public static final int app_name = 2130837504;

        // buoy
        public static final int c_buoycircle_abort = 2130837556;
        public static final int c_buoycircle_abort_message = 2130837557;
        public static final int c_buoycircle_appmarket_name = 2130837558;
        public static final int c_buoycircle_auto_hide_notice = 2130837559;
        public static final int c_buoycircle_cancel = 2130837560;
        public static final int c_buoycircle_check_failure = 2130837561;
        public static final int c_buoycircle_checking = 2130837562;
        public static final int c_buoycircle_confirm = 2130837563;
        public static final int c_buoycircle_download_failure = 2130837564;
        public static final int c_buoycircle_download_no_space = 2130837565;
        public static final int c_buoycircle_download_retry = 2130837566;
        public static final int c_buoycircle_downloading_loading = 2130837567;
        public static final int c_buoycircle_floatwindow_click_fail_toast = 2130837568;
        public static final int c_buoycircle_hide_guide_btn_cancel = 2130837569;
        public static final int c_buoycircle_hide_guide_btn_confirm = 2130837570;
        public static final int c_buoycircle_hide_guide_content_nosensor = 2130837571;
        public static final int c_buoycircle_hide_guide_content_sensor = 2130837572;
        public static final int c_buoycircle_hide_guide_noremind = 2130837573;
        public static final int c_buoycircle_hide_guide_title = 2130837574;
        public static final int c_buoycircle_install = 2130837575;
        public static final int c_buoycircle_no = 2130837576;
        public static final int c_buoycircle_retry = 2130837577;
        public static final int c_buoycircle_update_message_new = 2130837578;
        
        // hms
        public static final int hms_abort = 2130837653;
        public static final int hms_abort_message = 2130837654;
        public static final int hms_base_google = 2130837655;
        public static final int hms_base_vmall = 2130837656;
        public static final int hms_bindfaildlg_message = 2130837657;
        public static final int hms_bindfaildlg_title = 2130837658;
        public static final int hms_cancel = 2130837659;
        public static final int hms_check_failure = 2130837660;
        public static final int hms_check_no_update = 2130837661;
        public static final int hms_checking = 2130837662;
        public static final int hms_confirm = 2130837663;
        public static final int hms_download_failure = 2130837664;
        public static final int hms_download_no_space = 2130837665;
        public static final int hms_download_retry = 2130837666;
        public static final int hms_downloading = 2130837667;
        public static final int hms_downloading_loading = 2130837668;
        public static final int hms_downloading_new = 2130837669;
        public static final int hms_game_achievement_finish_notice = 2130837670;
        public static final int hms_game_check_update_failed_content = 2130837671;
        public static final int hms_game_check_update_success_content = 2130837672;
        public static final int hms_game_login_notice = 2130837673;
        public static final int hms_gamebox_name = 2130837674;
        public static final int hms_install = 2130837675;
        public static final int hms_install_message = 2130837676;
        public static final int hms_retry = 2130837677;
        public static final int hms_update = 2130837678;
        public static final int hms_update_continue = 2130837679;
        public static final int hms_update_message = 2130837680;
        public static final int hms_update_message_new = 2130837681;
        public static final int hms_update_nettype = 2130837682;
        public static final int hms_update_title = 2130837683;
        
        public static final int hwid_huawei_login_button_text = 2130837684;
        
        public static final int upsdk_app_dl_installing = 2130837688;
        public static final int upsdk_app_download_info_new = 2130837689;
        public static final int upsdk_app_size = 2130837690;
        public static final int upsdk_app_version = 2130837691;
        public static final int upsdk_cancel = 2130837692;
        public static final int upsdk_checking_update_prompt = 2130837693;
        public static final int upsdk_choice_update = 2130837694;
        public static final int upsdk_connect_server_fail_prompt_toast = 2130837695;
        public static final int upsdk_detail = 2130837696;
        public static final int upsdk_getting_message_fail_prompt_toast = 2130837697;
        public static final int upsdk_install = 2130837698;
        public static final int upsdk_no_available_network_prompt_toast = 2130837699;
        public static final int upsdk_ota_app_name = 2130837700;
        public static final int upsdk_ota_cancel = 2130837701;
        public static final int upsdk_ota_force_cancel_new = 2130837702;
        public static final int upsdk_ota_notify_updatebtn = 2130837703;
        public static final int upsdk_ota_title = 2130837704;
        public static final int upsdk_storage_utils = 2130837705;
        public static final int upsdk_store_url = 2130837706;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2130837707;
        public static final int upsdk_third_app_dl_install_failed = 2130837708;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2130837709;
        public static final int upsdk_update_check_no_new_version = 2130837710;
        public static final int upsdk_updating = 2130837711;
    }

    /**
     * Dimension properties.
     */
    public static final class dimen {
        public static final int emui_master_body_2 = 2131165265;
        public static final int emui_master_subtitle = 2131165266;

        /**
         * Large margin (L)
         */
        public static final int margin_l = 2131165373;
        /**
         * Medium margin (M)
         */
        public static final int margin_m = 2131165374;
        /**
         * Extra small margin (XS)
         */
        public static final int margin_xs = 2131165375;

    }
    
    /**
     * color attributes 
     */
    public static final class color {
        public static final int emui_color_gray_1 = 2131099691;
        public static final int emui_color_gray_10 = 2131099692;
        public static final int emui_color_gray_7 = 2131099693;
        
        public static final int hwid_auth_button_color_black = 2131099789;
        public static final int hwid_auth_button_color_blue = 2131099790;
        public static final int hwid_auth_button_color_border = 2131099791;
        public static final int hwid_auth_button_color_gray = 2131099792;
        public static final int hwid_auth_button_color_red = 2131099793;
        public static final int hwid_auth_button_color_text_black = 2131099794;
        public static final int hwid_auth_button_color_text_white = 2131099795;
        public static final int hwid_auth_button_color_white = 2131099796;
        
        public static final int upsdk_blue_text_007dff = 2131099834;
        public static final int upsdk_category_button_select_pressed = 2131099835;
        public static final int upsdk_white = 2131099836;
    }

    /**
     * Huawei Account button control style personalization attribute.
     */
    public static final class attr {

        /** Huawei Account button theme */
        public static final int hwid_button_theme = 2130968716;
        /** Huawei Account button color policy */
        public static final int hwid_color_policy = 2130968717;
        /** Huawei Account button corner radius control properties */
        public static final int hwid_corner_radius = 2130968718;
    }

    public static final class id {
        
        public static final int achievement_finish_text = 2131296262;
        public static final int achievemnet_notice_view = 2131296263;
        public static final int action = 2131296264;

        public static final int allsize_textview = 2131296292;
        public static final int appsize_textview = 2131296294;

        public static final int cancel_bg = 2131296302;
        public static final int cancel_imageview = 2131296303;
        public static final int content_layout = 2131296308;
        public static final int content_textview = 2131296309;

        public static final int divider = 2131296315;
        public static final int download_info_progress = 2131296316;

        public static final int enable_service_text = 2131296318;

        // buoy id
        public static final int game_id_buoy_hide_guide_checklayout = 2131296324;
        public static final int game_id_buoy_hide_guide_gif = 2131296325;
        public static final int game_id_buoy_hide_guide_remind = 2131296326;
        public static final int game_id_buoy_hide_guide_text = 2131296327;
        public static final int game_id_buoy_hide_notice_bg = 2131296328;
        public static final int game_id_buoy_hide_notice_view = 2131296329;
        public static final int half_hide_small_icon = 2131296330;

        public static final int hms_message_text = 2131296385;
        public static final int hms_progress_bar = 2131296386;
        public static final int hms_progress_text = 2131296387;

        public static final int hwid_button_theme_full_title = 2131296390;
        public static final int hwid_button_theme_no_title = 2131296391;
        public static final int hwid_color_policy_black = 2131296392;
        public static final int hwid_color_policy_blue = 2131296393;
        public static final int hwid_color_policy_gray = 2131296394;
        public static final int hwid_color_policy_red = 2131296395;
        public static final int hwid_color_policy_white = 2131296396;
        public static final int hwid_color_policy_white_with_border = 2131296397;
        public static final int hwid_corner_radius_large = 2131296398;
        public static final int hwid_corner_radius_medium = 2131296399;
        public static final int hwid_corner_radius_small = 2131296400;

        public static final int login_notice_view = 2131296414;

        public static final int message_text = 2131296417;

        public static final int name_layout = 2131296420;
        public static final int name_textview = 2131296421;

        public static final int progress_bar = 2131296430;
        public static final int progress_text = 2131296433;
        public static final int rl_top_notice = 2131296440;
        public static final int scroll_layout = 2131296445;
        public static final int size_layout = 2131296462;
        public static final int small_icon = 2131296463;
        public static final int small_window_layout = 2131296464;

        public static final int third_app_dl_progress_text = 2131296480;
        public static final int third_app_dl_progressbar = 2131296481;
        public static final int third_app_warn_text = 2131296482;

        public static final int top_notice_bg = 2131296489;
        public static final int top_notice_text = 2131296490;

        public static final int version_layout = 2131296495;
        public static final int version_textview = 2131296496;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427355;
        public static final int c_buoycircle_download_progress = 2131427356;
        public static final int c_buoycircle_hide_guide_dialog = 2131427357;
        public static final int c_buoycircle_hide_notice = 2131427358;
        public static final int c_buoycircle_window_small = 2131427359;

        public static final int hms_download_progress = 2131427384;
        public static final int hms_game_achievement_finish = 2131427385;
        public static final int hms_game_top_async_login = 2131427386;

        public static final int upsdk_app_dl_progress_dialog = 2131427408;
        public static final int upsdk_ota_update_view = 2131427409;
    }

    /**
     * Image related properties
     */
    public static final class drawable {
        public static final int c_buoycircle_hide_float_eye_off_gray = 2131230804;
        public static final int c_buoycircle_hide_float_top = 2131230805;
        public static final int c_buoycircle_hide_guide = 2131230806;
        public static final int c_buoycircle_hide_shape = 2131230807;
        public static final int c_buoycircle_hide_shape_red = 2131230808;
        public static final int c_buoycircle_icon = 2131230809;
        public static final int c_buoycircle_icon_normal = 2131230810;
        public static final int c_buoycircle_red_dot = 2131230811;

        public static final int hms_game_achievement_bg_shape = 2131230844;
        public static final int hms_game_achievement_finish = 2131230845;
        public static final int hwid_auth_button_background = 2131230846;
        public static final int hwid_auth_button_normal = 2131230847;
        public static final int hwid_auth_button_round_black = 2131230848;
        public static final int hwid_auth_button_round_normal = 2131230849;
        public static final int hwid_auth_button_round_white = 2131230850;
        public static final int hwid_auth_button_white = 2131230851;

        public static final int upsdk_btn_emphasis_normal_layer = 2131230871;
        public static final int upsdk_cancel_bg = 2131230872;
        public static final int upsdk_cancel_normal = 2131230873;
        public static final int upsdk_cancel_pressed_bg = 2131230874;
        public static final int upsdk_third_download_bg = 2131230875;
        public static final int upsdk_update_all_button = 2131230876;
    }

    /**
     * Huawei Account button control style personalization attribute.
     */
    public static final class styleable {

        public static final int[] HuaweiIdAuthButton = {
            // button_theme
            R.attr.hwid_button_theme, 
            // color_policy
            R.attr.hwid_color_policy,
            // corner_radius
            R.attr.hwid_corner_radius };
        
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#hwid_button_theme}
         * attribute's value can be found in the {@link #HuaweiIdAuthButton} array.
         * </p>
         */
        public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#hwid_color_policy}
         * attribute's value can be found in the {@link #HuaweiIdAuthButton} array.
         * </p>
         */
        public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#hwid_corner_radius}
         * attribute's value can be found in the {@link #HuaweiIdAuthButton} array.
         * </p>
         */
        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;

    }

    /**
     * upsdk style
     */
    public static final class style {
        public static final int upsdkDlDialog = 2131558777;

    }
}
