package br.com.daldadex.it.sdkinitializer.features.cardsconcession

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.cards.concession.data.GamificationConcessionApi
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionResponseDTO
import retrofit2.http.GET

/**
 * The card concession game from the app's service, built by Tetris' ServiceApiBuilder on the first call. No file
 * names the game's service, so its path is a plain one: cards/concession.
 */
class GamificationConcessionApiImpl(private val apiBuilder: ServiceApiBuilder) : GamificationConcessionApi {

    private val service by lazy { apiBuilder.createService(GamificationConcessionService::class) }

    override suspend fun fetchConcession(): GamificationConcessionResponseDTO = service.fetchConcession()
}

/** The card concession's service (plain path). */
internal interface GamificationConcessionService {
    @GET("cards/concession")
    suspend fun fetchConcession(): GamificationConcessionResponseDTO
}
