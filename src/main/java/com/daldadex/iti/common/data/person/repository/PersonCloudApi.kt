package com.daldadex.iti.common.data.person.repository

import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.common.data.person.OccupationDTO
import com.daldadex.iti.common.domain.person.PersonBO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The person cloud service: the registration data of a person ("F") or company ("J"), and the occupations. */
interface PersonCloudApi {

    @GET("person")
    fun getPerson(@Query("character") character: String): Single<PersonBO>

    @Mock
    @GET("onbpoint")
    @Operation(name = "occupation_list")
    fun getOccupationList(): Single<List<OccupationDTO>>
}
