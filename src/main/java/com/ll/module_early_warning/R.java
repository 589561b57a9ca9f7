package com.ll.module_early_warning;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int left_tab_bg_selector = 2131165479;
        public static int main_tab1 = 2131165494;
        public static int main_tab2 = 2131165495;
        public static int main_tab3 = 2131165496;
        public static int main_tab4 = 2131165497;
        public static int right_tab_bg_selector = 2131165633;
        public static int shape_1 = 2131165635;
        public static int switch_bg = 2131165657;

        private drawable() {
        }
    }

    public static final class styleable {
        public static int SpreadView_spread_center_color = 0;
        public static int SpreadView_spread_delay_milliseconds = 1;
        public static int SpreadView_spread_distance = 2;
        public static int SpreadView_spread_max_radius = 3;
        public static int SpreadView_spread_radius = 4;
        public static int SpreadView_spread_spread_color = 5;
        public static int[] SpreadView = {R.attr.spread_center_color, R.attr.spread_delay_milliseconds, R.attr.spread_distance, R.attr.spread_max_radius, R.attr.spread_radius, R.attr.spread_spread_color};

        private styleable() {
        }
    }

    public static final class style {
        public static int AlertDialogStyle = 2131886084;
        public static int RadioButtonMain = 2131886442;

        private style() {
        }
    }

    public static final class raw {
        public static int sound1 = 2131755009;
        public static int sound2 = 2131755010;
        public static int sound3 = 2131755011;

        private raw() {
        }
    }

    public static final class mipmap {
        public static int base_fanhui = 2131623991;
        public static int bg = 2131623992;
        public static int bg_bottom = 2131623993;
        public static int bg_home_tab = 2131623996;
        public static int bg_img_1 = 2131623997;
        public static int bg_img_2 = 2131623998;
        public static int bg_img_3 = 2131623999;
        public static int bg_img_4 = 2131624000;
        public static int bg_znz = 2131624001;
        public static int btn_dw = 2131624002;
        public static int btn_help = 2131624003;
        public static int btn_sd = 2131624004;
        public static int btn_znz = 2131624005;
        public static int icon_back = 2131624020;
        public static int icon_gd = 2131624038;
        public static int icon_gj_nor = 2131624040;
        public static int icon_gj_sel = 2131624041;
        public static int icon_kp_nor = 2131624050;
        public static int icon_kp_sel = 2131624051;
        public static int icon_play = 2131624061;
        public static int icon_sy_nor = 2131624078;
        public static int icon_sy_sel = 2131624079;
        public static int icon_wd = 2131624085;
        public static int icon_zx_nor = 2131624086;
        public static int icon_zx_sel = 2131624087;
        public static int img = 2131624088;
        public static int img_03 = 2131624089;
        public static int img_cheng = 2131624092;
        public static int img_hong = 2131624093;
        public static int img_huang = 2131624094;
        public static int img_kai = 2131624095;
        public static int img_lanse = 2131624096;
        public static int img_point = 2131624097;
        public static int img_zhen = 2131624098;
        public static int img_znz = 2131624099;
        public static int item_anli_bg = 2131624100;
        public static int item_bg = 2131624101;
        public static int item_kp_bg = 2131624102;
        public static int item_message_bg = 2131624103;
        public static int item_sound_bg = 2131624104;
        public static int left_tab_nor = 2131624106;
        public static int left_tab_sel = 2131624107;
        public static int module_hp_sleep_back = 2131624114;
        public static int module_hp_sleep_img1 = 2131624115;
        public static int module_hp_sleep_img15 = 2131624116;
        public static int module_hp_sleep_img16 = 2131624117;
        public static int module_hp_sleep_img6 = 2131624118;
        public static int my_ic_gywm = 2131624137;
        public static int my_ic_lxwm = 2131624138;
        public static int my_ic_qchc = 2131624139;
        public static int my_ic_yijian = 2131624140;
        public static int my_ic_yszc = 2131624141;
        public static int my_icon_more = 2131624142;
        public static int right_tab_nor = 2131624144;
        public static int right_tab_sel = 2131624145;
        public static int switch_close = 2131624146;
        public static int switch_open = 2131624147;
        public static int tab_bg = 2131624148;
        public static int title_1 = 2131624149;
        public static int title_2 = 2131624150;
        public static int title_3 = 2131624151;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_article_more = 2131427356;
        public static int activity_article_web = 2131427357;
        public static int activity_flash = 2131427359;
        public static int activity_gps_detail = 2131427361;
        public static int activity_help = 2131427363;
        public static int activity_hp_sleep_monitor = 2131427365;
        public static int activity_question1 = 2131427369;
        public static int activity_question2 = 2131427370;
        public static int activity_sound = 2131427371;
        public static int activity_znz = 2131427376;
        public static int activity_zx_detail = 2131427377;
        public static int fragment_home = 2131427427;
        public static int fragment_kp = 2131427429;
        public static int fragment_tool = 2131427436;
        public static int fragment_zx = 2131427438;
        public static int item_article = 2131427448;
        public static int item_earthquake = 2131427450;
        public static int item_earthquake_two = 2131427451;
        public static int item_kepu = 2131427455;
        public static int item_tool = 2131427461;
        public static int item_zx = 2131427462;

        private layout() {
        }
    }

    public static final class id {
        public static int tv_sound1 = 2131232256;
        public static int tv_sound2 = 2131232257;
        public static int tv_sound3 = 2131232258;
        public static int bannerContainer = 2131230822;
        public static int breathe_tv = 2131230844;
        public static int customs_tb_title = 2131230906;
        public static int ib_back = 2131231014;
        public static int imageView = 2131231021;
        public static int img = 2131231022;
        public static int iv_back = 2131231082;
        public static int iv_bg = 2131231084;
        public static int iv_elevation = 2131231086;
        public static int iv_line = 2131231093;
        public static int iv_switch = 2131231101;
        public static int iv_znz = 2131231103;
        public static int linearLayout2 = 2131231117;
        public static int ll_bottom = 2131231123;
        public static int return_tb = 2131231348;
        public static int rl_top = 2131231361;
        public static int rvData = 2131231372;
        public static int rvData_two = 2131231373;
        public static int rv_data = 2131231376;
        public static int rv_tool = 2131231377;
        public static int sleep_focus_bt = 2131231420;
        public static int sleep_focus_time_text = 2131231421;
        public static int spreadView = 2131231435;
        public static int start_bt = 2131231448;
        public static int stop_bt = 2131231457;
        public static int tab_left = 2131231470;
        public static int tab_right = 2131231471;
        public static int textView = 2131231497;
        public static int textView2 = 2131231498;
        public static int textView3 = 2131231499;
        public static int textView4 = 2131231500;
        public static int textView6 = 2131231501;
        public static int tvLevel = 2131231584;
        public static int tvSound1 = 2131231599;
        public static int tvSound2 = 2131231600;
        public static int tvSound3 = 2131231601;
        public static int tvTime = 2131231606;
        public static int tvTitle = 2131231610;
        public static int tv_angle = 2131231619;
        public static int tv_content = 2131231627;
        public static int tv_desc = 2131231631;
        public static int tv_lat = 2131231649;
        public static int tv_lon = 2131231650;
        public static int tv_title = 2131231660;
        public static int web = 2131231702;

        private id() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034160;
        public static int main_rb_text = 2131034661;
        public static int module_hp_white_noise_bg_color = 2131034826;

        private color() {
        }
    }

    public static final class attr {
        public static int spread_center_color = 2130904195;
        public static int spread_delay_milliseconds = 2130904196;
        public static int spread_distance = 2130904197;
        public static int spread_max_radius = 2130904198;
        public static int spread_radius = 2130904199;
        public static int spread_spread_color = 2130904200;

        private attr() {
        }
    }
}
