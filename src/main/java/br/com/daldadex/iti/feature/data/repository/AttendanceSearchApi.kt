/*
 * Retrofit declarations of the attendance search endpoints, each returning a Single that
 * AttendanceRepository puts on its schedulers.
 */
package br.com.daldadex.iti.feature.data.repository

import br.com.daldadex.iti.feature.data.request.RequestSearchRequest
import br.com.daldadex.iti.feature.data.response.RequestSearchItauVO
import br.com.daldadex.iti.feature.data.response.SearchItemVO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AttendanceSearchApi {
    /**
     * Uses the same path as fetchSearch: POST carries a structured body, while GET sends only a
     * term in the query.
     */
    @POST("attendance/search")
    fun getFaqList(@Body request: RequestSearchRequest): Single<RequestSearchItauVO>

    @GET("attendance/search")
    fun fetchSearch(@Query("term") term: String): Single<RequestSearchItauVO>

    /**
     * The topic fills the path, so topic t calls attendance/search/topics/t. The answer is one
     * item, not a list.
     */
    @GET("attendance/search/topics/{topic}")
    fun fetchFaqByTopic(@Path("topic") topic: String): Single<SearchItemVO>
}
