/*
 * Reads the locally saved agreement choice with no scheduler set, so it runs on whatever thread
 * subscribes. A choice that was never saved reads as the empty default.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** The agreement amount and date that the customer picked so far. */
class GetAgreementAmountAndDateSelectedUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(): Single<AgreementAmountAndDateSelectedDTO> =
        creditCardLocalRepository.getAgreementAmountAndDateSelected()
}
