/*
 * Reads one earlier-saved toggle from the local repository, with no network call.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** The toggle [id] as the loading screen saved it. */
class GetSavedTogglesUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * No scheduler is applied, so the Single runs on the subscriber's thread.
     */
    fun execute(id: String): Single<ToggleData> =
        creditCardLocalRepository.getSavedToggle(id)
}
