/*
 * Saves the installment's up-front amount and first date in the local repository, the same
 * repository GetInstallmentDateAndAmountSelectedUseCase reads from.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps the installment's up-front amount and first date that the customer picked. */
class SetInstallmentDateAndAmountSelectedUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * No scheduler is applied; completion comes on the subscriber's thread.
     */
    fun execute(selected: InstallmentDateAndAmountSelectedDTO): Completable =
        creditCardLocalRepository.saveInstallmentDateAndAmountSelected(selected)
}
