/*
 * Fixed list of five emergency phone numbers, each paired with a description.
 */
@file:JvmName("DialingKt")

package com.dev.module_early_warning.model

val dialings = listOf(
    Dialing("110","中国报警服务电话"),
    Dialing("119","中国火警报警电话"),
    Dialing("120","中国急救服务电话"),
    Dialing("122","中国交通事故报警电话"),
    Dialing("112","紧急呼叫中心"),
)
