package com.example.module_lzq_haibahome;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int white = 2131035035;

    private color() {}
  }

  public static final class drawable {
    public static int lishibg = 2131165480;

    private drawable() {}
  }

  public static final class id {
    public static int informationFlowContainer = 2131231032;

    public static int ivBg1 = 2131231042;

    public static int ivBg2 = 2131231043;

    public static int ivBg3 = 2131231044;

    public static int ivBg4 = 2131231045;

    public static int ivQuan = 2131231067;

    public static int ivTab1 = 2131231071;

    public static int ivTab2 = 2131231072;

    public static int ivTab3 = 2131231073;

    public static int ivTab4 = 2131231074;

    public static int ivWz = 2131231080;

    public static int iv_haibahome_lishi = 2131231087;

    public static int iv_haibahome_shuaxin = 2131231088;

    public static int iv_haibajiluback = 2131231089;

    public static int iv_haibalishinodata = 2131231090;

    public static int iv_itemhaibalishi_delete = 2131231092;

    public static int ll_zhinanzhenall = 2131231126;

    public static int rlHaibahomeAdddata = 2131231358;

    public static int rlHaibahomeall = 2131231359;

    public static int rlcv_haibahomebg = 2131231362;

    public static int rlcv_haibajilu = 2131231363;

    public static int tv_haibahome_fengxiang = 2131231637;

    public static int tv_haibahome_haiba = 2131231638;

    public static int tv_haibahome_jingdu = 2131231639;

    public static int tv_haibahome_qiya = 2131231640;

    public static int tv_haibahome_weidu = 2131231641;

    public static int tv_haibahome_weizhi = 2131231642;

    public static int tv_itemhaibalishi_fengxiang = 2131231643;

    public static int tv_itemhaibalishi_haiba = 2131231644;

    public static int tv_itemhaibalishi_jingdu = 2131231645;

    public static int tv_itemhaibalishi_qiya = 2131231646;

    public static int tv_itemhaibalishi_shijian = 2131231647;

    public static int tv_itemhaibalishi_weidu = 2131231648;

    public static int tv_shouquan = 2131231658;

    public static int tv_tishi1 = 2131231659;

    public static int tv_zhinanzhen_dushu = 2131231662;

    public static int tv_zhinanzhen_fangwei = 2131231663;

    public static int tv_zhinanzhen_jingdu = 2131231664;

    public static int tv_zhinanzhen_weidu = 2131231665;

    public static int zhinanzhen = 2131231714;

    private id() {}
  }

  public static final class layout {
    public static int activity_haibalishi_layout = 2131427362;

    public static int fragment_haiba_layout = 2131427426;

    public static int fragment_two_layout = 2131427437;

    public static int item_haibalishi_layout = 2131427453;

    private layout() {}
  }

  public static final class mipmap {
    public static int a_hbb_1 = 2131623946;

    public static int a_hbb_2 = 2131623947;

    public static int a_hbb_3 = 2131623948;

    public static int a_hbb_4 = 2131623949;

    public static int a_hbb_5 = 2131623950;

    public static int a_hbb_6 = 2131623951;

    public static int a_hbb_7 = 2131623952;

    public static int a_hbb_8 = 2131623953;

    public static int a_shouye_ban_11 = 2131623960;

    public static int a_sy_1 = 2131623963;

    public static int a_sy_2 = 2131623964;

    public static int a_sy_3 = 2131623965;

    public static int a_sy_4 = 2131623966;

    public static int a_sy_5 = 2131623967;

    public static int a_sy_6 = 2131623968;

    public static int a_sy_7 = 2131623969;

    public static int a_sy_8 = 2131623970;

    public static int a_sy_9 = 2131623971;

    public static int a_znz_1 = 2131623986;

    public static int delete = 2131624006;

    public static int dwcs = 2131624007;

    public static int icon_shapewhite = 2131624067;

    private mipmap() {}
  }
}
