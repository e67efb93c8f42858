/*
 * Builds a cold flow of home central data: each collection calls the repository once, framed by
 * loading-state emissions before and after. The dispatcher is injectable, which lets tests replace
 * the IO default.
 */
package br.com.daldadex.iti.feature.domain.usecase.homecentral

import br.com.daldadex.iti.feature.data.remote.helper.model.ResultLoading
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultState
import br.com.daldadex.iti.feature.domain.dto.homecentral.HomeCentralDTO
import br.com.daldadex.iti.feature.domain.repository.homecentral.HomeCentralRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class GetDataHomeCentralUseCaseImpl(
    private val homeCentralRepository: HomeCentralRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetDataHomeCentralUseCase {
    override suspend fun getDataCentral(): Flow<ResultState<HomeCentralDTO>> =
        flow {
            // The repository result is emitted as is, so its ResultState carries success or
            // failure to the collector.
            emit(homeCentralRepository.fetchHomeCentral())
        }.onStart {
            // The collector always sees ResultLoading(true) first, before the repository call
            // starts.
            emit(ResultLoading(true))
        }.onCompletion {
            // Emits after the upstream flow finishes, so loading stops after the data arrives.
            emit(ResultLoading(false))
        }.flowOn(dispatcher)
}
