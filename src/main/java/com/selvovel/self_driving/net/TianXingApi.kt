/*
 * Declares the Retrofit endpoints: four form-encoded POST calls that each send the API key as a
 * form field and return a BaseResponseEntity wrapper, plus one GET call whose query parameters
 * yield an ArticleEntity directly.
 */
package com.selvovel.self_driving.net

import com.selvovel.self_driving.entity.AqiEntity
import com.selvovel.self_driving.entity.ArticleEntity
import com.selvovel.self_driving.entity.BaseResponseEntity
import com.selvovel.self_driving.entity.TranslateEntity
import com.selvovel.self_driving.entity.TravelEntity
import com.selvovel.self_driving.entity.VehicleLimitEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TianXingApi {

    /**
     * num and page default to 10 and 1 when Kotlin callers omit them, and Retrofit leaves out a
     * form field whose value is null.
     */
    @POST("travel/index")
    @FormUrlEncoded
    suspend fun getTravelEntity(
        @Field("key") key: String,
        @Field("num") num: Int? = 10,
        @Field("page") page: Int? = 1,
    ): BaseResponseEntity<TravelEntity>


    @POST("vehiclelimit/index")
    @FormUrlEncoded
    suspend fun getVehicleLimitEntity(@Field("key") key: String, @Field("code") code: String): BaseResponseEntity<VehicleLimitEntity>


    @POST("aqi/index")
    @FormUrlEncoded
    suspend fun getAqiEntity(
        @Field("key") key: String,
        @Field("area") area: String,
    ):
            BaseResponseEntity<AqiEntity>

    @POST("fanyi/index")
    @FormUrlEncoded
    suspend fun getTranslateEntity(
        @Field("key") key: String,
        @Field("text") text: String,
        @Field("to") to: String,
    ):
            BaseResponseEntity<TranslateEntity>



    /**
     * Unlike the other calls, this one sends no key and returns ArticleEntity without the
     * BaseResponseEntity wrapper, so callers check its own code field.
     */
    @GET("article")
    suspend fun getArticleBean(
        @Query("category") category: String,
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
    ): ArticleEntity
}
