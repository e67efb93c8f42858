/*
 * Posts an error message through CoachRepository on the injected dispatcher, so the repository
 * call runs there rather than on the caller's context.
 */
package br.com.daldadex.iti.coach.domain.usecase.error

import br.com.daldadex.iti.coach.data.remote.repository.CoachRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PostCoachErrorUseCaseImpl(
    private val coachRepository: CoachRepository,
    private val dispatcher: CoroutineDispatcher
) : PostCoachErrorUseCase {
    override suspend fun postError(messageError: String) {
        // withContext suspends the caller until the repository call returns, and passes on any
        // exception it throws.
        withContext(dispatcher) {
            coachRepository.postError(messageError)
        }
    }
}
