/*
 * Reads the stored hour back from CreditCardLocalRepository.getSavedCurrentHour and sets no
 * scheduler of its own.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.load

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** The hour saved by [LoadSaveCurrentHourUseCase] (0 when none). */
class LoadGetSavedCurrentHourUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * params is never used, so any non-null value, such as Unit, can be passed.
     */
    fun execute(params: Any): Single<Long> =
        creditCardLocalRepository.getSavedCurrentHour()
}
