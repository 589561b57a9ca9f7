// Stand-in for the maker's com.fenghuajueli.libbasecoreui MmkvUtils (not served anywhere): get and
// save of the kinds of values the app keeps, over MMKV's default store; lists as JSON.
package com.fenghuajueli.libbasecoreui.utils;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class MmkvUtils {
    private static final Gson GSON = new Gson();

    public static void save(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void save(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void save(String key, Parcelable value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String get(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    /** The Parcelable kept under key, or null. */
    public static <T extends Parcelable> T get(String key, Class<T> clazz) {
        return MMKV.defaultMMKV().decodeParcelable(key, clazz);
    }

    /** The list kept under key by saveList, with items of clazz, or null. */
    public static <T> List<T> getList(String key, Class<T> clazz) {
        String json = MMKV.defaultMMKV().decodeString(key, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> void saveList(String key, List<T> list) {
        MMKV.defaultMMKV().encode(key, GSON.toJson(list));
    }
}
