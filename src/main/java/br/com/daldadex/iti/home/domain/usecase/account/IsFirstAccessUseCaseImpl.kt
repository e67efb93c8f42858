package br.com.daldadex.iti.home.domain.usecase.account

import br.com.daldadex.iti.home.domain.repository.AccountRepository
import br.com.daldadex.iti.home.domain.usecase.account.interfaces.IsFirstAccessUseCase

class IsFirstAccessUseCaseImpl(
    private val repository: AccountRepository
) : IsFirstAccessUseCase {

    companion object {
        const val MINIMUM_ACCESS_COUNT_FOR_HOME = 1
    }

    /**
     * É primeiro acesso enquanto o contador de acessos não passa de [MINIMUM_ACCESS_COUNT_FOR_HOME].
     */
    override suspend fun isFirstAccess(): Boolean {
        // The comparison is inclusive: counts 0 and 1 are first access, and 2 onwards is not.
        return repository.getAccessCount() <= MINIMUM_ACCESS_COUNT_FOR_HOME
    }
}
