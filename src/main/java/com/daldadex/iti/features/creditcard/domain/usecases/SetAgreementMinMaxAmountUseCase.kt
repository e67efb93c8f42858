package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.model.AgreementMinAndMaxAmountDTO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps the least and most that the agreement's up-front payment can be. */
class SetAgreementMinMaxAmountUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(minMaxAmount: AgreementMinAndMaxAmountDTO): Completable =
        creditCardLocalRepository.saveAgreementMinMaxAmount(minMaxAmount)
}
