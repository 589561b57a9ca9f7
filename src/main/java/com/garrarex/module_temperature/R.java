package com.garrarex.module_temperature;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int gradient = 2131165414;

        public static int ic_launcher_background = 2131165449;

        public static int ic_right = 2131165459;

        public static int icon_add = 2131165461;

        public static int icon_cancel = 2131165464;

        public static int icon_location = 2131165467;

        public static int icon_search = 2131165473;

        public static int icon_setup = 2131165475;

        public static int round19 = 2131165634;

        public static int shape_index_bg_12r = 2131165651;

        public static int shape_round_bolder_bg = 2131165655;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_city_add = 2131624008;

        public static int ic_city_edit = 2131624009;

        public static int ic_fanhui_write = 2131624011;

        public static int ic_home_shidu = 2131624016;

        public static int ic_launcher = 2131624018;

        public static int ic_launcher_round = 2131624019;

        public static int icon_baoyu_big = 2131624023;

        public static int icon_baoyu_small = 2131624024;

        public static int icon_blizzard_big = 2131624025;

        public static int icon_blizzard_small = 2131624026;

        public static int icon_blowingsand_big = 2131624027;

        public static int icon_blowingsand_small = 2131624028;

        public static int icon_cloudy_big = 2131624029;

        public static int icon_cloudy_small = 2131624030;

        public static int icon_floatingdust_big = 2131624032;

        public static int icon_floatingdust_small = 2131624033;

        public static int icon_fog_big = 2131624034;

        public static int icon_fog_small = 2131624035;

        public static int icon_freezing_rain_big = 2131624036;

        public static int icon_freezing_rain_small = 2131624037;

        public static int icon_hailrain_big = 2131624042;

        public static int icon_hailrain_small = 2131624043;

        public static int icon_haze_big = 2131624044;

        public static int icon_haze_small = 2131624045;

        public static int icon_heavyrain_big = 2131624046;

        public static int icon_heavyrain_small = 2131624047;

        public static int icon_heavysnow_big = 2131624048;

        public static int icon_heavysnow_small = 2131624049;

        public static int icon_lightrain_big = 2131624052;

        public static int icon_lightrain_small = 2131624053;

        public static int icon_mediumsnow_big = 2131624054;

        public static int icon_mediumsnow_small = 2131624055;

        public static int icon_moderaterain_big = 2131624056;

        public static int icon_moderaterain_small = 2131624057;

        public static int icon_overcast_big = 2131624058;

        public static int icon_overcast_small = 2131624059;

        public static int icon_return = 2131624062;

        public static int icon_sandstorm_big = 2131624063;

        public static int icon_sandstorm_small = 2131624064;

        public static int icon_severesandstorm_big = 2131624065;

        public static int icon_severesandstorm_small = 2131624066;

        public static int icon_shower_big = 2131624068;

        public static int icon_shower_small = 2131624069;

        public static int icon_sleet_big = 2131624070;

        public static int icon_sleet_small = 2131624071;

        public static int icon_slightsnow_big = 2131624072;

        public static int icon_slightsnow_small = 2131624073;

        public static int icon_snowshower_big = 2131624074;

        public static int icon_snowshower_small = 2131624075;

        public static int icon_sunnyday_big = 2131624076;

        public static int icon_sunnyday_small = 2131624077;

        public static int icon_thundershower_big = 2131624081;

        public static int icon_thundershower_small = 2131624082;

        public static int icon_torrential_rain_big = 2131624083;

        public static int icon_torrential_rain_small = 2131624084;

        public static int img_bubble_black = 2131624090;

        public static int img_bubble_blue = 2131624091;

        public static int ic_home_fengli = 2131625728;

        public static int ic_temp_aqi = 2131625729;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131034145;

        public static int purple_200 = 2131034940;

        public static int purple_500 = 2131034941;

        public static int purple_700 = 2131034942;

        public static int teal_200 = 2131034955;

        public static int teal_700 = 2131034956;

        public static int white = 2131035035;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_city_search = 2131427358;

        public static int activity_future_weather = 2131427360;

        public static int activity_temperature_main = 2131427372;

        public static int dialog_pick_city = 2131427410;

        public static int fragment_temperature = 2131427435;

        public static int item_current_weather = 2131427449;

        public static int item_future_weather = 2131427452;

        public static int item_hot_city = 2131427454;

        public static int item_pick_city = 2131427458;

        public static int item_search = 2131427460;
    }

    public static final class id {
        private id() {
        }

        public static int btnAdd = 2131230845;

        public static int btnDelete = 2131230847;

        public static int btnEditCancel = 2131230848;

        public static int btnResetCity = 2131230850;

        public static int btn_close = 2131230852;

        public static int dialogContainer = 2131230926;

        public static int edtSerch = 2131230958;

        public static int flContainer = 2131230982;

        public static int ivBubble = 2131231046;

        public static int ivIcon = 2131231059;

        public static int ivReturn = 2131231068;

        public static int ivWidBig = 2131231079;

        public static int myActionBar = 2131231208;

        public static int rclCityList = 2131231338;

        public static int rclCurrentWeather = 2131231339;

        public static int rclFutureWeather = 2131231340;

        public static int rclHotCity = 2131231341;

        public static int rclSearch = 2131231342;

        public static int temperatureView = 2131231486;

        public static int textView = 2131231497;

        public static int tvAddCityTip = 2131231564;

        public static int tvCancel = 2131231568;

        public static int tvCity = 2131231570;

        public static int tvCurrentWid = 2131231576;

        public static int tvDay = 2131231577;

        public static int tvDirect = 2131231579;

        public static int tvName = 2131231585;

        public static int tvNameIcon = 2131231586;

        public static int tvNameTip = 2131231587;

        public static int tvSearch = 2131231594;

        public static int tvTemperature = 2131231603;

        public static int tvTemperatureEnd = 2131231604;

        public static int tvTemperatureStart = 2131231605;

        public static int tvTip = 2131231608;

        public static int tvUnit = 2131231613;

        public static int tvWarn = 2131231615;

        public static int tvWeek = 2131231616;

        public static int tvWidInfo = 2131231617;

        public static int viewBg = 2131231688;

        public static int viewLine1 = 2131231691;

        public static int viewLine2 = 2131231692;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131820572;
    }
}
