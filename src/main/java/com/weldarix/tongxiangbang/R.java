package com.weldarix.tongxiangbang;

public final class R {

    public static final class anim {
        public static final int back = 2130968576;
        public static final int fade_in = 2130968577;
        public static final int fade_ins = 2130968578;
        public static final int fade_out = 2130968579;
        public static final int head_in = 2130968580;
        public static final int head_out = 2130968581;
        public static final int hold = 2130968582;
        public static final int load_animation = 2130968583;
        public static final int next = 2130968584;
        public static final int push_bottom_in = 2130968585;
        public static final int push_bottom_in_2 = 2130968586;
        public static final int push_bottom_out = 2130968587;
        public static final int push_top_in = 2130968588;
        public static final int push_top_in2 = 2130968589;
        public static final int push_top_out = 2130968590;
        public static final int push_top_out2 = 2130968591;
        public static final int push_up_in = 2130968592;
        public static final int push_up_out = 2130968593;
        public static final int slide_in_from_bottom = 2130968594;
        public static final int slide_in_from_left = 2130968595;
        public static final int slide_in_from_right = 2130968596;
        public static final int slide_in_from_top = 2130968597;
        public static final int slide_out_to_bottom = 2130968598;
        public static final int slide_out_to_left = 2130968599;
        public static final int slide_out_to_right = 2130968600;
        public static final int slide_out_to_top = 2130968601;
        public static final int voice_from_icon = 2130968602;
        public static final int voice_to_icon = 2130968603;
    }

    public static final class array {
        public static final int date = 2131361795;
        public static final int education = 2131361796;
        public static final int job_state = 2131361792;
        public static final int relation_array = 2131361794;
        public static final int salary_array = 2131361793;
    }

    public static final class attr {
        public static final int ptrAdapterViewBackground = 2130771984;
        public static final int ptrAnimationStyle = 2130771980;
        public static final int ptrDrawable = 2130771974;
        public static final int ptrDrawableBottom = 2130771986;
        public static final int ptrDrawableEnd = 2130771976;
        public static final int ptrDrawableStart = 2130771975;
        public static final int ptrDrawableTop = 2130771985;
        public static final int ptrHeaderBackground = 2130771969;
        public static final int ptrHeaderSubTextColor = 2130771971;
        public static final int ptrHeaderTextAppearance = 2130771978;
        public static final int ptrHeaderTextColor = 2130771970;
        public static final int ptrListViewExtrasEnabled = 2130771982;
        public static final int ptrMode = 2130771972;
        public static final int ptrOverScroll = 2130771977;
        public static final int ptrRefreshableViewBackground = 2130771968;
        public static final int ptrRotateDrawableWhilePulling = 2130771983;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
        public static final int ptrShowIndicator = 2130771973;
        public static final int ptrSubHeaderTextAppearance = 2130771979;
    }

    public static final class color {
        public static final int ac_vote_moddle = 2131099675;
        public static final int background = 2131099662;
        public static final int black = 2131099655;
        public static final int blue = 2131099666;
        public static final int bottom_text_color_normal = 2131099683;
        public static final int btn_blue_normal = 2131099692;
        public static final int btn_blue_pressed = 2131099693;
        public static final int btn_gray_normal = 2131099686;
        public static final int btn_gray_picture = 2131099694;
        public static final int btn_gray_pressed_status = 2131099695;
        public static final int btn_logout_normal = 2131099688;
        public static final int btn_logout_pressed = 2131099689;
        public static final int btn_pressed_green_solid = 2131099687;
        public static final int color_clipview_85223035 = 2131099672;
        public static final int common_bg = 2131099681;
        public static final int dan_black = 2131099665;
        public static final int deep_black = 2131099659;
        public static final int deep_green = 2131099653;
        public static final int divider_list = 2131099684;
        public static final int edit_ziliao_hint_bg = 2131099677;
        public static final int error_item_color = 2131099682;
        public static final int fg_kecheng_tv_bg = 2131099676;
        public static final int flygreen = 2131099660;
        public static final int gray = 2131099656;
        public static final int gray_normal = 2131099680;
        public static final int gray_pressed = 2131099690;
        public static final int grey = 2131099652;
        public static final int grid_state_focused = 2131099698;
        public static final int grid_state_pressed = 2131099697;
        public static final int holo_blue_light = 2131099664;
        public static final int main_title = 2131099661;
        public static final int option_text_gray = 2131099685;
        public static final int orange = 2131099696;
        public static final int person_bg = 2131099673;
        public static final int person_head_bg = 2131099674;
        public static final int red = 2131099654;
        public static final int register_bg = 2131099667;
        public static final int remeber_pwd_unselected = 2131099678;
        public static final int setting_text_color = 2131099671;
        public static final int systemtitlebar_bg = 2131099658;
        public static final int textcolor1 = 2131099668;
        public static final int textcolor2 = 2131099669;
        public static final int textcolor3 = 2131099670;
        public static final int title_color = 2131099663;
        public static final int titlebar_bg = 2131099657;
        public static final int top_bar_normal_bg = 2131099679;
        public static final int transparent = 2131099650;
        public static final int voip_interface_text_color = 2131099691;
        public static final int white = 2131099648;
        public static final int xiao_white = 2131099649;
        public static final int yellow = 2131099651;
    }

    public static final class dimen {
        public static final int SAMPLE = 2131165187;
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
        public static final int base_padding_left = 2131165190;
        public static final int base_padding_top = 2131165191;
        public static final int base_titlebar_height = 2131165192;
        public static final int dialog_cancel_height = 2131165206;
        public static final int dialog_cancel_width = 2131165205;
        public static final int dialog_height = 2131165204;
        public static final int dialog_height_kuang = 2131165202;
        public static final int dialog_submit = 2131165208;
        public static final int dialog_title = 2131165207;
        public static final int dialog_width_kuang = 2131165203;
        public static final int footer_height = 2131165201;
        public static final int footer_padding = 2131165186;
        public static final int header_footer_left_right_padding = 2131165223;
        public static final int header_footer_top_bottom_padding = 2131165224;
        public static final int header_height = 2131165200;
        public static final int height_row_weixin = 2131165214;
        public static final int height_top_bar = 2131165209;
        public static final int image_thumbnail_size = 2131165217;
        public static final int image_thumbnail_spacing = 2131165218;
        public static final int indicator_corner_radius = 2131165221;
        public static final int indicator_internal_padding = 2131165222;
        public static final int indicator_right_padding = 2131165220;
        public static final int line_height = 2131165194;
        public static final int line_height_posts_detail = 2131165196;
        public static final int margin = 2131165199;
        public static final int margin_chat_activity = 2131165215;
        public static final int margintext = 2131165211;
        public static final int padding_search_bar = 2131165210;
        public static final int publish_lvjing_margin_bottom = 2131165195;
        public static final int reg_next_act_item_height = 2131165213;
        public static final int reg_next_act_text_size = 2131165212;
        public static final int right_magin = 2131165219;
        public static final int size_avatar = 2131165216;
        public static final int tab_host_height = 2131165193;
        public static final int titlebar_left_and_right = 2131165189;
        public static final int titlebar_title = 2131165188;
        public static final int voteoption_drag_item_height = 2131165197;
        public static final int width = 2131165198;
    }
}
