/*
 * Loads the city table and the weather-id table, each from the MMKV cache or else the network. It
 * also answers weather, life-index and city-name queries, and every result reaches the UI through
 * the LiveData fields. Each public entry point starts a coroutine with launch and sends its result
 * with postValue, so values arrive later rather than on return. cityListLiveData is shared state:
 * getCityWeatherFindCode turns names into ids against it, so the city table should be loaded
 * first, normally through initDefaultData. findCity instead reads the cached table straight from
 * MMKV.
 */
package com.garrarex.module_temperature.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.google.gson.Gson
import com.dorvevo.common.mvvm.viewmodel.BaseViewModel2
import com.garrarex.module_temperature.entity.CityInfoEntity
import com.garrarex.module_temperature.entity.CityInfoResult
import com.garrarex.module_temperature.entity.CityLifeEntity
import com.garrarex.module_temperature.entity.CityWeatherEntity
import com.garrarex.module_temperature.entity.WeatherInfoEntity
import com.garrarex.module_temperature.entity.WeatherWidEntity
import com.garrarex.module_temperature.utils.CityUtils
import com.garrarex.module_temperature.utils.WeatherUtils
import kotlinx.coroutines.launch

class TemperatureViewModel : BaseViewModel2() {
    /**
     * Besides the UI, getCityWeatherFindCode reads this value as its lookup table.
     */
    val cityListLiveData = MutableLiveData<CityInfoEntity>()
    val weatherWidLiveData = MutableLiveData<WeatherWidEntity>()
    val cityWeatherLiveData = MutableLiveData<CityWeatherEntity>()
    val weatherInfoLiveData = MutableLiveData<WeatherInfoEntity>()
    val cityLifeLiveData = MutableLiveData<CityLifeEntity>()
    /**
     * Name suggestions from findCityList: matching city names, or the areas of one named city when
     * searching by district.
     */
    val cityNameLiveData = MutableLiveData<MutableList<String>>()
    val findCityListLiveData = MutableLiveData<MutableList<CityInfoResult>>()

    /**
     * Runs in order in one coroutine, so the weather ids are fetched only after the city list has
     * been handled.
     */
    fun initDefaultData() = launch {
        initCitylist()
        initWeatherWidList()
    }

    /**
     * Called from initDefaultData after initCitylist; posts the weather-id table, cached or fresh,
     * to weatherWidLiveData.
     */
    suspend fun initWeatherWidList(){
        try {
            // The MMKV cache is written only when error_code is 0. A failed response is still
            // posted but fetched again next time.
            var result = MmkvUtils.get("WID_TYPE_TAG", WeatherWidEntity::class.java)
            // Once a good table is saved, this check finds it every time, so the network is not
            // asked again.
            if (result == null){
                result = WeatherUtils.apiService.getWeatherWids()
                if (result?.error_code == 0){
                    MmkvUtils.save("WID_TYPE_TAG",result)
                }else{
                    ToastUtils.showShort(result.reason)
                }
            }
            weatherWidLiveData.postValue(result)
        }catch (E: Exception){
            E.printStackTrace()
        }
    }
    suspend fun initCitylist(){
        try {
            // Same caching rule as initWeatherWidList: only an error_code 0 response is saved.
            var result = MmkvUtils.get("CITY_LIST_TAG",CityInfoEntity::class.java)
            if (result == null){
                result = WeatherUtils.apiService.getCityList()
                if (result?.error_code == 0){
                    MmkvUtils.save("CITY_LIST_TAG",result)
                }else{
                    ToastUtils.showShort(result.reason)
                }
            }
            cityListLiveData.postValue(result)
        }catch (E: Exception){
            E.printStackTrace()
        }
    }

    fun getWeatherInfos(district: String) = launch {
        // A trailing "镇" is dropped before the name is sent.
        val result = WeatherUtils.apiService.getCityWeatherData(city = district.removeSuffix("镇"))
        // The result is posted as returned, with no error_code check, unlike
        // getCityWeatherFindCode.
        weatherInfoLiveData.postValue(result)
    }
    //city 城市 -- district 地区
    fun getCityWeatherFindCode(city: String,district: String) = launch{
        // Empty input returns without posting anything.
        if (city.isEmpty() || district.isEmpty()){
            return@launch
        }
        try {
            // The first entry whose city and district both match wins, in list order. The match
            // reads cityListLiveData.value, which postValue may not have set yet.
            var id = cityListLiveData.value?.result?.filter {
                // Example: city "深圳市" and district "南山区" are cut to "深圳" and "南山". The id comes
                // from the first entry whose city contains "深圳" and whose district contains "南山".
                it.city.contains(city.removeSuffix("市"))&&it.district.contains(district.removeSuffix("区"))
            }?.getOrNull(0)?.id
            if (id.isNullOrEmpty()){
                // 找不到精确匹配时，退而匹配地区或城市，仍找不到则直接用城市名
                id = cityListLiveData.value?.result?.filter {
                    // With the same input, the first entry whose district contains "南山" or whose
                    // city contains "深圳" is taken. If cityListLiveData has no value yet, the id
                    // sent is just "深圳".
                    it.district.contains(district.removeSuffix("区")) || it.city.contains(city.removeSuffix("市"))
                }?.getOrNull(0)?.id?: city.removeSuffix("市")
            }
            // An error_code of 0 means success here, as it does for the cached tables.
            val result = WeatherUtils.apiService.getCityWeather("YOUR_API_KEY", id)
            // On a non-zero error_code only the reason is shown and cityWeatherLiveData keeps its
            // old value.
            if (result?.error_code == 0){
                cityWeatherLiveData.postValue(result)
            }else{
                ToastUtils.showShort(result.reason)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun test(): CityWeatherEntity {
        val json = "{\"error_code\":0,\"reason\":\"查询成功!\",\"result\":{\"city\":\"龙岗\",\"future\":[{\"date\":\"2021-07-23\",\"direct\":\"持续无风向\",\"temperature\":\"28/34℃\",\"weather\":\"晴\",\"wid\":{\"day\":\"00\",\"night\":\"00\"}},{\"date\":\"2021-07-24\",\"direct\":\"持续无风向\",\"temperature\":\"28/35℃\",\"weather\":\"晴\",\"wid\":{\"day\":\"00\",\"night\":\"00\"}},{\"date\":\"2021-07-25\",\"direct\":\"持续无风向\",\"temperature\":\"27/34℃\",\"weather\":\"多云\",\"wid\":{\"day\":\"01\",\"night\":\"01\"}},{\"date\":\"2021-07-26\",\"direct\":\"持续无风向\",\"temperature\":\"27/33℃\",\"weather\":\"阵雨\",\"wid\":{\"day\":\"03\",\"night\":\"03\"}},{\"date\":\"2021-07-27\",\"direct\":\"西南风\",\"temperature\":\"27/33℃\",\"weather\":\"雷阵雨\",\"wid\":{\"day\":\"04\",\"night\":\"04\"}}],\"realtime\":{\"aqi\":\"120\",\"direct\":\"西南风\",\"humidity\":\"67\",\"info\":\"晴\",\"power\":\"3级\",\"temperature\":\"33\",\"wid\":\"00\"}}}"
        return Gson().fromJson(json,CityWeatherEntity::class.java)
    }

    //city 需要找到对应的city字段
    fun getCityLife(city: String) = launch{
        // city is sent as given, with no suffix stripping, and the result is posted without an
        // error_code check.
        val result = WeatherUtils.apiService.getCityLife("YOUR_API_KEY", city)
        LogUtils.d("城市生活指数--->$result")
        cityLifeLiveData.postValue(result)
    }

    /**
     * 根据中文名字查找
     */
    fun findCity(searchStr: String) = launch {
        // hideLoading runs after the try block, so the indicator is cleared on failure too.
        showLoading("正在搜索...")
        try {
            val cityInfoEntity = MmkvUtils.get("CITY_LIST_TAG",CityInfoEntity::class.java)
            LogUtils.d("searchStr${cityInfoEntity.result.size}")
            // An empty cached table posts nothing, so the previous results stay shown.
            if (!cityInfoEntity?.result.isNullOrEmpty()) {
                var result = cityInfoEntity?.result?.filter {
                    // Suffixes are stripped on both sides, so "广州市" still matches a city stored as
                    // "广州".
                    it.city.removeSuffix("市").contains(searchStr.removeSuffix("市"))
                            || it.district.removeSuffix("区").contains(searchStr.removeSuffix("区"))
                            || it.province.removeSuffix("省").contains(searchStr.removeSuffix("省"))
                }
                LogUtils.d("filterList--"+result?.size)
                findCityListLiveData.postValue(result as MutableList<CityInfoResult>)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        hideLoading()
    }

    /**
     * isTypeDistrict chooses between two searches: the areas of one exactly named city, or all
     * city names filtered by substring.
     */
    fun findCityList(city: String, isTypeDistrict: Boolean) = launch{
        // An empty query posts an empty list, which clears the shown names.
        if (city == ""){
            cityNameLiveData.postValue(mutableListOf())
            return@launch
        }
        if (isTypeDistrict){
            // Each exact name match posts its area list, so if several match, the last one is
            // kept. No match posts nothing.
            for (secondCitysInfoEntity in CityUtils.secondCitysInfoEntityList) {
                for (thirdCityListInfoEntity in secondCitysInfoEntity) {
                    if (thirdCityListInfoEntity.name == city){
                        cityNameLiveData.postValue(thirdCityListInfoEntity.area.toMutableList())
                    }
                }
            }
        }
        else {
            // Substring match, so "州" returns every city name that contains it.
            cityNameLiveData.postValue(CityUtils.cityNameList.filter { it.contains(city) || it == city }.toMutableList())
        }
    }
}
