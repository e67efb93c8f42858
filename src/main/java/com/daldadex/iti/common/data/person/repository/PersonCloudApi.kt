package com.daldadex.iti.common.data.person.repository

import com.daldadex.iti.common.domain.person.PersonBO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The person cloud service: the registration data of a person ("F") or company ("J"). */
interface PersonCloudApi {

    @GET("person")
    fun getPerson(@Query("character") character: String): Single<PersonBO>
}
