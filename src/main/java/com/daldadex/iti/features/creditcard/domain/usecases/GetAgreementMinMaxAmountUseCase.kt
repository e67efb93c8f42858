/*
 * Reads the saved up-front bounds straight from the local repository with no scheduler switch, so
 * the Single runs on the subscribing thread. Bounds that were never saved come back as the
 * repository's default.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.domain.model.AgreementMinAndMaxAmountDTO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** The least and most that the agreement's up-front payment can be. */
class GetAgreementMinMaxAmountUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(): Single<AgreementMinAndMaxAmountDTO> =
        creditCardLocalRepository.getAgreementMinMaxAmount()
}
