/*
 * Article page payload: a total count plus a mutable list of article entries.
 */
package com.selvovel.self_driving.entity

data class ArticleBean(
    val total:Int,
    val data_list:MutableList<ArticleListBean>
)
