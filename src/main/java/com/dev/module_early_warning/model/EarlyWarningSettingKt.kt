/*
 * Four entries pairing device brand groups with a 【】-bracketed menu path for turning on earthquake
 * warnings.
 */
@file:JvmName("EarlyWarningSettingKt")

package com.dev.module_early_warning.model

val warningSetting = listOf(
    EarlyWarningSetting("华为/荣耀", "【设置】-【安全】-【应急预警通知】-【地震预警】"),
    EarlyWarningSetting("小米", "【手机管家】-【家人关怀】-【地震预警】"),
    EarlyWarningSetting("oppo/一加/真我", "【设定】-【安全】-【sos紧急联络】-【自然灾害警 报】-【地震警报】"),
    EarlyWarningSetting("vivo/iQ00", "【天气app】-【设置】-【地震预警】-【启用地震预警服务】")
)
