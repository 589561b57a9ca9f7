/*
 * Static helpers that each read the clock on their own call and format one part of the current
 * date.
 */
package com.example.module_lzq_haibahome.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date parts of a saved reading's time, which the caller follows with HH:mm:ss, e.g.
 * "2026-12-05 周六 14:05:09".
 */
public class Time {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // 当天日期
    public static String dtrq() {
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(new Date());
    }

    // 星期（周一…周日）
    public static String yrz() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the index
        // into WEEK; e.g. Monday, 2, gives 周一.
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1] + " ";
    }
}
