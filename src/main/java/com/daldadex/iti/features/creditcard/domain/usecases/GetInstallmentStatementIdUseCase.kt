/*
 * Reads the saved statement id of the invoice being split into installments from the local
 * repository.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** The invoice that is being paid in installments. */
class GetInstallmentStatementIdUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * No scheduler is set, so the Single runs on the thread that subscribes.
     */
    fun execute(): Single<String> =
        creditCardLocalRepository.getInstallmentStatementId()
}
