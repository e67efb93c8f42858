/*
 * Retrofit declarations of the attendance endpoints. Each call returns an RxJava Single that emits
 * the parsed body once or fails with an error, and AttendanceRepository adds threading to every
 * call.
 */
package br.com.daldadex.iti.feature.data.repository

import br.com.daldadex.iti.feature.data.request.RequestFaqRequest
import br.com.daldadex.iti.feature.data.request.RequestMessengerRequest
import br.com.daldadex.iti.feature.data.response.MessengerSessionVO
import br.com.daldadex.iti.feature.data.response.RequestFaqItauVO
import br.com.daldadex.iti.feature.data.response.RequestSearchItauVO
import br.com.daldadex.iti.feature.data.response.RequestTagItauVO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AttendanceApi {
    @GET("attendance/tags")
    fun requestTags(): Single<RequestTagItauVO>

    /**
     * The request object goes out as the JSON body. Tags and subjects both come back as
     * RequestTagItauVO.
     */
    @POST("attendance/faqs")
    fun requestFaq(@Body request: RequestFaqRequest): Single<RequestFaqItauVO>

    @GET("attendance/faqs/most-viewed")
    fun fetchMostViewed(): Single<RequestFaqItauVO>

    @GET("attendance/subjects")
    fun fetchSubjects(): Single<RequestTagItauVO>

    /**
     * Uses the same path as requestFaq but with GET and a query parameter, so subject "x" requests
     * attendance/faqs?subject=x.
     */
    @GET("attendance/faqs")
    fun fetchFaqs(@Query("subject") subject: String): Single<RequestSearchItauVO>

    @POST("attendance/messenger/session")
    fun getMessengerSession(@Body request: RequestMessengerRequest): Single<MessengerSessionVO>
}
