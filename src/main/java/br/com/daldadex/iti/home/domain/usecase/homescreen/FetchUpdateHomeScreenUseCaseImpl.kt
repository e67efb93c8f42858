/*
 * Builds a cold flow that asks the repository to update the home screen with two string values and
 * emits one kotlin Result. A failed result is rethrown so retry repeats the call once after one
 * second; a second failure becomes Result.failure wrapping FetchUpdateHomeScreenException. No
 * loading state is emitted.
 */
package br.com.daldadex.iti.home.domain.usecase.homescreen

import br.com.daldadex.iti.home.domain.exception.FetchUpdateHomeScreenException
import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.model.HomeScreen
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository
import br.com.daldadex.iti.home.domain.usecase.homescreen.interfaces.FetchUpdateHomeScreenUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

class FetchUpdateHomeScreenUseCaseImpl(
    private val repository: HomeScreenRepository
) : FetchUpdateHomeScreenUseCase {

    override suspend fun fetchUpdateHomeScreen (
        type: EntityType,
        firstValue: String,
        secondValue: String
    ): Flow<Result<HomeScreen>> = flow<Result<HomeScreen>> {

            val result = repository.fetchUpdateHomeScreen(type, firstValue, secondValue)
            if (result.isSuccess) emit(Result.success(result.getOrThrow()))

            else result.exceptionOrNull()?.let { throw it }
        }
            .retry(1) {
                // Any exception triggers the retry, so the update request can reach the repository
                // twice.
                delay(1000)
                true
            }
            .catch { e -> emit(Result.failure(FetchUpdateHomeScreenException(e))) }
}
