package br.com.daldadex.iti.notification.data.service

import br.com.daldadex.iti.notification.domain.entity.PushReceptionEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The push backend's tracking call: what the user did with a push (read or clicked).
 */
interface NotificationService {
    @POST("push/interacoes")
    suspend fun trackReception(@Body event: PushReceptionEvent): Response<Unit>
}
