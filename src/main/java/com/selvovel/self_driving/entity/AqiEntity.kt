package com.selvovel.self_driving.entity

/**
 * All fields are Strings, including numeric readings such as aqi and num. Parse them before
 * comparing.
 */
data class AqiEntity(
    val area:String,//地区
    val area_code:String,//地区代码
    val so2:String,//二氧化硫
    val o3:String,//臭氧
    val pm2_5:String,//细颗粒物(PM2.5)
    val primary_pollutant:String,//主要污染物
    val co:String,//一氧化碳
    val num:String,//监测点数量
    val no2:String,//二氧化氮
    val quality:String,//质量等级(优良,等)
    val aqi:String,//空气质量指数
    val pm10:String,//可吸入颗粒物(PM10)
    val o3_8h:String,//臭氧(8小时)
    val time:String//时间
)
