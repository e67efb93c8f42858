/*
 * Enables physical card NFC via the remote repository as an untyped Single; unlike disabling, no
 * schedulers are applied, so callers set threading.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc

import com.daldadex.iti.core.domain.SimpleUseCase
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import javax.inject.Inject

class EnablePhysicalCardNfc @Inject constructor(
    private val repository: CreditCardRepository
) : SimpleUseCase<Any> {

    fun execute(): Single<Any> = repository.enablePhysicalCardNfc()
}
