/*
 * Holds top-level mutable lists shared across the module. The home tab and home card lists pair a
 * mipmap resource id with a Chinese label. The translation list pairs a language name with a short
 * code.
 */
package com.selvovel.self_driving

val homeTabList:MutableList<Pair<Int,String>> = mutableListOf(Pair(R.mipmap.module_self_driving_sy_btn_qd, "清单"),
    Pair(R.mipmap.module_self_driving_sy_btn_yj, "游记"),
    Pair(R.mipmap.module_self_driving_sy_btn_gl, "攻略"),
    Pair(R.mipmap.module_self_driving_sy_btn_fy, "翻译"))
val homeCardList:MutableList<Pair<Int,String>> = mutableListOf(Pair(R.mipmap.module_self_driving_sy_card_clxx,"车辆限行查询"),Pair(R.mipmap.module_self_driving_sy_card_kqzl,"空气质量查询"))

/**
 * Twenty-eight pairs: the first element is the Chinese display name and the second is a short
 * language code such as en or jp.
 */
val translateList:MutableList<Pair<String,String>> = mutableListOf(Pair("中文","zh"),
    Pair("英语","en"),Pair("粤语","yue"),Pair("文言文","wyw"),Pair("日语","jp"),Pair("韩语","kor"),Pair("法语","fra"),Pair("西班牙语","spa"),
    Pair("泰语","th"),Pair("阿拉伯语","ara"),Pair("俄语","ru"),Pair("葡萄牙语","pt"),Pair("德语","de"),Pair("意大利语","it"),
    Pair("希腊语","el"),Pair("荷兰语","nl"),Pair("波兰语","pl"),Pair("保加利亚语","bul"),Pair("爱沙尼亚语","est"),Pair("丹麦语","dan"),Pair("芬兰语","fin"),
    Pair("捷克语","cs"),Pair("罗马尼亚语","rom"),Pair("斯洛文尼亚语","slo"),Pair("瑞典语","swe"),Pair("匈牙利语","hu"),Pair("繁体中文","cht"),
    Pair("越南语","vie"))
