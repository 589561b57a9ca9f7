package com.selvovel.self_driving.entity

/**
 * create_time is kept as a String and is not parsed into a date.
 */
data class ArticleListBean(
    val id:Int,
    val title:String,
    val create_time:String,
    val status:Int,//状态
    val keyword:String,//关键字
    val article_link:String,//三方平台文章链接地址
    val remark:String,//简介
    val category:String,//分类
    val cover:String//封面图片地址
)
