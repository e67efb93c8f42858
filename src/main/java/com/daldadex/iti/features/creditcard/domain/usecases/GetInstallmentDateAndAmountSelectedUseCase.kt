package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** The installment's up-front amount and first date that the customer picked so far. */
class GetInstallmentDateAndAmountSelectedUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(): Single<InstallmentDateAndAmountSelectedDTO> =
        creditCardLocalRepository.getInstallmentDateAndAmountSelected()
}
