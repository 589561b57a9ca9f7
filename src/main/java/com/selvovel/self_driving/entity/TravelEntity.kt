/*
 * Holds a list of TravelListEntity items plus the Int fields curpage and allnum.
 */
package com.selvovel.self_driving.entity

data class TravelEntity(
    val curpage: Int,
    val allnum: Int,
    val newslist: List<TravelListEntity>
)
