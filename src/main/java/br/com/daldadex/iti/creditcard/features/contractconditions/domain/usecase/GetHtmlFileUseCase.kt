/*
 * Domain step between the view model and the repository that fetches one contract file's HTML.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.contractconditions.domain.ContractConditionsRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Fetches the HTML of the named contract file.
 */
class GetHtmlFileUseCase(
    private val repository: ContractConditionsRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<String, String>(dispatcher) {
    /**
     * requireNotNull throws IllegalArgumentException when no file name is passed, so callers must
     * always supply one.
     */
    override suspend fun executeSuspend(params: String?): String = repository.getHtmlFile(requireNotNull(params))
}
