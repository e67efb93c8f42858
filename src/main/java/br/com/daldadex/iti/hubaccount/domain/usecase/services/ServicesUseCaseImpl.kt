/*
 * Loads services from the repository and maps the response to a value object, which a cold flow
 * emits once, so each collection repeats the repository call.
 */
package br.com.daldadex.iti.hubaccount.domain.usecase.services

import br.com.daldadex.iti.hubaccount.data.mapper.services.toServicesVO
import br.com.daldadex.iti.hubaccount.data.repository.services.ServicesRepository
import br.com.daldadex.iti.hubaccount.domain.vo.services.ServicesVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ServicesUseCaseImpl(
    private val repository: ServicesRepository
) : ServicesUseCase {

    /**
     * Failures from the repository or the mapping reach the collector.
     */
    override suspend fun getServices(): Flow<ServicesVO?> = flow {
        val response = repository.getServices()
        val vo = toServicesVO(response)
        emit(vo)
    }
}
