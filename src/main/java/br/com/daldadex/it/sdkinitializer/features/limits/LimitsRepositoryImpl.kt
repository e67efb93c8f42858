package br.com.daldadex.it.sdkinitializer.features.limits

import br.com.daldadex.iti.limits.data.model.LimitCardsScreenDTO
import br.com.daldadex.iti.limits.data.model.LimitsHomeScreenDTO
import br.com.daldadex.iti.limits.domain.model.ChangeLimitBO
import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO
import br.com.daldadex.iti.limits.domain.repository.LimitsRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The limits feature's backend: the app's service, built by Tetris' ServiceApiBuilder on the first call. No file
 * names the limits service, so its paths are plain ones: the home at limits/home, an ownership's limit cards at
 * limits/cards/{ownership}, a change at limits/adjust.
 */
class LimitsRepositoryImpl(private val apiBuilder: ServiceApiBuilder) : LimitsRepository {

    private val service by lazy { apiBuilder.createService(LimitsService::class) }

    override suspend fun fetchLimitsHomeScreen(): LimitsHomeScreenDTO = service.fetchLimitsHomeScreen()

    override suspend fun fetchLimitCardsScreen(ownership: String): LimitCardsScreenDTO =
        service.fetchLimitCardsScreen(ownership)

    override suspend fun adjustLimit(changeLimit: ChangeLimitBO): CompletionScreenBO = service.adjustLimit(changeLimit)
}

/** The limits service (plain paths). */
internal interface LimitsService {
    @GET("limits/home")
    suspend fun fetchLimitsHomeScreen(): LimitsHomeScreenDTO

    @GET("limits/cards/{ownership}")
    suspend fun fetchLimitCardsScreen(@Path("ownership") ownership: String): LimitCardsScreenDTO

    @POST("limits/adjust")
    suspend fun adjustLimit(@Body changeLimit: ChangeLimitBO): CompletionScreenBO
}
