/*
 * Retrofit endpoint that creates a chat session. The request goes out as the POST body, and the
 * Single emits the generated session.
 */
package br.com.daldadex.iti.feature.data.repository

import br.com.daldadex.iti.feature.data.request.GenerateChatSessionRequest
import br.com.daldadex.iti.feature.data.response.GeneratedSessionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatSessionApi {
    @POST("attendance/chat/session")
    fun generateMessengerSession(@Body request: GenerateChatSessionRequest): Single<GeneratedSessionResponse>
}
