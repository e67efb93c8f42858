package br.com.daldadex.feature.cards.limitbooster.service

import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterDTO
import retrofit2.Response

/**
 * Fornece os serviços de LimitBooster.
 */
interface LimitBoosterApi {

    /**
     * Retorna o follow up do LimitBooster.
     *
     * @return O serviço de follow up do LimitBooster.
     */
    suspend fun getLimitBoosterFollowUp(): Response<LimitBoosterDTO>

}
