/*
 * Stores the given origin string through CreditCardLocalRepository.saveProductOrigin as it is,
 * with no check of its value.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.creditprofile

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps which product the customer came from (e.g. CREDIT_PROFILE). */
class SetProductOriginUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * Completes when the repository's write completes, and no scheduler is set.
     */
    fun execute(origin: String): Completable =
        creditCardLocalRepository.saveProductOrigin(origin)
}
