/*
 * Saves the id of the invoice being split into installments in the local repository that
 * GetInstallmentStatementIdUseCase reads.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps the invoice that is paid in installments. */
class SetInstallmentStatementIdUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * statementId passes to the repository unchanged.
     */
    fun execute(statementId: String): Completable =
        creditCardLocalRepository.saveInstallmentStatementId(statementId)
}
