/*
 * Builds a cold flow reporting the home screen fetch for an entity type as Loading, then Success
 * or Error. A failed repository result is rethrown so retry re-runs the whole block once after one
 * second; if that attempt also fails, catch emits Resource.Error wrapping
 * FetchHomeScreenException.
 */
package br.com.daldadex.iti.home.domain.usecase.homescreen

import br.com.daldadex.iti.home.common.Resource
import br.com.daldadex.iti.home.domain.exception.FetchHomeScreenException
import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.model.HomeScreen
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository
import br.com.daldadex.iti.home.domain.usecase.homescreen.interfaces.FetchHomeScreenUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

class FetchHomeScreenUseCaseImpl(
    private val repository: HomeScreenRepository
) : FetchHomeScreenUseCase {

    override suspend fun fetchHomeScreen(type: EntityType): Flow<Resource<HomeScreen>> = flow<Resource<HomeScreen>> {
            // Sent at the start of each attempt, so a failed first attempt yields two Loading
            // emissions.
            emit(Resource.Loading())

            val result = repository.fetchHomeScreen(type)
            if (result.isSuccess) emit(Resource.Success(result.getOrThrow()))

            else result.exceptionOrNull()?.let { throw it }
        }
            .retry(1) {
                // Waits one second before the single re-run; returning true retries on any
                // exception.
                delay(1000)
                true
            }
            .catch { e -> emit(
                Resource.Error(
                    FetchHomeScreenException(e)
                )
            ) }
}
