package br.com.daldadex.iti.push.data.service

import br.com.daldadex.iti.push.domain.entity.PushTokenVerificationResponse
import br.com.daldadex.iti.push.domain.entity.PushTrackingOpt
import br.com.daldadex.iti.push.domain.entity.RegisterPushTokenRequest
import br.com.daldadex.iti.push.domain.entity.RegisterPushTokenResponse
import br.com.daldadex.iti.push.domain.entity.RegisterToggleResponse
import br.com.daldadex.iti.push.domain.entity.RequestToggle
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The push backend: the client's push installation (its devices), the token registration, the
 * opt-in/out and the feature toggles the user asked to hear about.
 */
interface PushService {
    @GET("push/instalacao")
    suspend fun getPushInstallation(): Response<PushTokenVerificationResponse>

    @POST("push/instalacao")
    suspend fun registerPushToken(@Body request: RegisterPushTokenRequest): RegisterPushTokenResponse

    @PUT("push/opt")
    suspend fun changeOptInOut(@Body opt: PushTrackingOpt): Response<Unit>

    @POST("push/toggle")
    suspend fun toggleOpt(@Body request: RequestToggle): RegisterToggleResponse
}
