/*
 * Asks the remote repository to unblock the physical card, returning its untyped Single result
 * without applying schedulers, so callers choose threads.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.settings.blocking

import com.daldadex.iti.core.domain.SimpleUseCase
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import javax.inject.Inject

class UnblockPhysicalCard @Inject constructor(
    private val repository: CreditCardRepository
) : SimpleUseCase<Any> {

    fun execute(): Single<Any> = repository.unblockPhysicalCard()
}
