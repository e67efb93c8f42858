/*
 * Saves the agreement amount and date that the customer picked in the local repository, as a
 * Completable.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps the agreement amount and date that the customer picked. */
class SetAgreementAmountAndDateSelectedUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * No scheduler is set, so the Completable runs on whatever thread subscribes.
     */
    fun execute(selected: AgreementAmountAndDateSelectedDTO): Completable =
        creditCardLocalRepository.saveAgreementAmountAndDateSelected(selected)
}
