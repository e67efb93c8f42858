package br.com.daldadex.iti.coach.data.remote

import br.com.daldadex.iti.coach.data.remote.request.payload.CountErrorRequest
import br.com.daldadex.iti.coach.domain.dto.CoachNavigationDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The coach's service: a coach's screens by its name, and the count of the errors the screens hit.
 */
internal interface CoachApi {

    @GET("coach/{name}")
    suspend fun getCoachNavigation(@Path("name") name: String): Response<CoachNavigationDTO>

    @POST("coach/error")
    suspend fun postError(@Body request: CountErrorRequest): Response<ResponseBody>
}
