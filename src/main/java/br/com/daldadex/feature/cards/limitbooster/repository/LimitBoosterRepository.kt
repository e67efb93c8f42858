package br.com.daldadex.feature.cards.limitbooster.repository

import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterDataDTO
import kotlinx.coroutines.flow.Flow

/**
 * Representa um repositório para requisições de serviços de LimitBooster.
 */
internal interface LimitBoosterRepository {

    /**
     * Obter dados do LimitBooster.
     *
     * @return O fluxo (flow) com os dados de follow up do LimitBooster.
     */
    suspend fun getLimitBoosterData(): Flow<LimitBoosterDataDTO>

}
