/*
 * Response envelope with a numeric code and message that wraps one ArticleBean payload.
 */
package com.selvovel.self_driving.entity

data class ArticleEntity(
    val code: Int,
    val msg: String,
    val data: ArticleBean,
)
