/*
 * Use case that fetches credit terms through the repository and hands its dispatcher to the
 * UseCase base class.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.TermsConditionsCreditRepository
import com.daldadex.iti.core.extensions.defaultString
import kotlinx.coroutines.CoroutineDispatcher

class GetTermsConditionCredit(
    private val repository: TermsConditionsCreditRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Any?, String?>(dispatcher) {

    /**
     * A null request is replaced by defaultString(), so the repository always receives a non-null
     * String.
     */
    protected override suspend fun executeSuspend(params: String?): Any? {
        return repository.fetchTermsConditions(params ?: defaultString())
    }
}
