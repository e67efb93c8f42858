package com.daldadex.iti.features.creditcard.domain.usecases

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps the toggles of the credit card for the other screens. */
class SaveToggles @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(toggles: List<ToggleData>): Completable =
        creditCardLocalRepository.saveToggles(toggles)
}
