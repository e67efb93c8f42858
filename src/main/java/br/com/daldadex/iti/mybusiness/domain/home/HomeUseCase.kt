/*
 * Use case with no parameter. loadFlow returns the repository's home flow as it is, so
 * HomeResponse reaches callers without mapping, and Success, Loading and Error arrive in the order
 * the repository emits them.
 */
package br.com.daldadex.iti.mybusiness.domain.home

import br.com.daldadex.iti.mybusiness.data.home.HomeRepository
import br.com.daldadex.iti.mybusiness.data.home.remote.response.HomeResponse
import br.com.daldadex.iti.mybusiness.domain.SimpleFlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** Loads the home of my business (bffhome). */
class HomeUseCase(
    private val homeRepository: HomeRepository,
    ioDispatcher: CoroutineDispatcher,
    errorCounterBO: ErrorCounterBO
) : SimpleFlowUseCase<HomeResponse>(ioDispatcher, errorCounterBO) {
    override fun loadFlow(): Flow<Result<HomeResponse>> = homeRepository.fetchHome()
}
