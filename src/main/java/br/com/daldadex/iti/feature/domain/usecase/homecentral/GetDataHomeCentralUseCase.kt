/*
 * Contract for getting home central data as a flow of result states wrapping a HomeCentralDTO.
 */
package br.com.daldadex.iti.feature.domain.usecase.homecentral

import br.com.daldadex.iti.feature.data.remote.helper.model.ResultState
import br.com.daldadex.iti.feature.domain.dto.homecentral.HomeCentralDTO
import kotlinx.coroutines.flow.Flow

interface GetDataHomeCentralUseCase {

    suspend fun getDataCentral(): Flow<ResultState<HomeCentralDTO>>

}
