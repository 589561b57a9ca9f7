/*
 * Reads a JSON city list from assets into two shared lists: the grouped second-level city lists
 * and a flat list of their names, both in file order. init must run before either list is read.
 */
package com.garrarex.module_temperature.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.dorvevo.common.utils.FileUtils
import com.garrarex.module_temperature.entity.CitysInfoEntity
import com.garrarex.module_temperature.entity.SecondCitysInfoEntity

object CityUtils {
    @JvmStatic
    fun init() {
        // citys.txt in assets holds a JSON array of CitysInfoEntity. Any other shape fails here.
        val cityJsonList =
            GsonUtils.fromJson<MutableList<CitysInfoEntity>>(
                FileUtils.getJsonStrFromAssets("citys.txt"),
                object : TypeToken<List<CitysInfoEntity>>() {}.type
            )
        // Nothing is cleared first, so a second init call appends every group and name again.
        cityJsonList.forEach {
            secondCitysInfoEntityList.add(it.city)
            it.city.forEach { second ->
                cityNameList.add(second.name)
            }
        }
    }

    val secondCitysInfoEntityList = mutableListOf<List<SecondCitysInfoEntity>>()

    val cityNameList = mutableListOf<String>()
}
