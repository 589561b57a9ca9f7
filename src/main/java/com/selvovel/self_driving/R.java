package com.selvovel.self_driving;

public final class R {
    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int icon_back_black = 2131624021;

        public static int icon_banner_kzt = 2131624022;

        public static int icon_gengduo = 2131624039;

        public static int module_self_driving_bg = 2131624119;

        public static int module_self_driving_btn_fy = 2131624120;

        public static int module_self_driving_ic_fenx = 2131624121;

        public static int module_self_driving_icon_fh = 2131624122;

        public static int module_self_driving_icon_more = 2131624123;

        public static int module_self_driving_icon_search = 2131624124;

        public static int module_self_driving_icon_stick = 2131624125;

        public static int module_self_driving_icon_xiala = 2131624126;

        public static int module_self_driving_img_clxxcx = 2131624127;

        public static int module_self_driving_img_kqzlcx = 2131624128;

        public static int module_self_driving_img_strategy_01 = 2131624129;

        public static int module_self_driving_sy_banner = 2131624130;

        public static int module_self_driving_sy_btn_fy = 2131624131;

        public static int module_self_driving_sy_btn_gl = 2131624132;

        public static int module_self_driving_sy_btn_qd = 2131624133;

        public static int module_self_driving_sy_btn_yj = 2131624134;

        public static int module_self_driving_sy_card_clxx = 2131624135;

        public static int module_self_driving_sy_card_kqzl = 2131624136;
    }

    public static final class id {
        private id() {
        }

        public static int ivBack = 2131231040;

        public static int ivShare = 2131231069;

        public static int tvTitle = 2131231610;

        public static int webView = 2131231703;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_web_view = 2131427375;
    }
}
