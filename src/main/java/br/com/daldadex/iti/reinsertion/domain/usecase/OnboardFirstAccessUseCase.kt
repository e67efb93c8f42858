package br.com.daldadex.iti.reinsertion.domain.usecase

import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepository
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * Whether the customer opens the flow for the first time (and so sees its onboarding), and marking
 * that the onboarding was shown.
 */
class OnboardFirstAccessUseCase(private val repository: ReinsertionRepository) {

    suspend fun isFirstAccess(): Either<Failure, Boolean> = repository.isFirstAccess()

    suspend fun setNotFirstAccess(): Either<Failure, Unit> = repository.setNotFirstAccess()
}
