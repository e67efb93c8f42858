/*
 * Declares one suspend fetch of a HomeCentralDTO, wrapped in the ResultState from the remote
 * helper package.
 */
package br.com.daldadex.iti.feature.domain.repository.homecentral

import br.com.daldadex.iti.feature.data.remote.helper.model.ResultState
import br.com.daldadex.iti.feature.domain.dto.homecentral.HomeCentralDTO

/**
 * Repositório para a home central
 */
interface HomeCentralRepository {
    suspend fun fetchHomeCentral(): ResultState<HomeCentralDTO>
}
