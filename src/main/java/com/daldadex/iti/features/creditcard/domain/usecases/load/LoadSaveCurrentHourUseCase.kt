package com.daldadex.iti.features.creditcard.domain.usecases.load

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import javax.inject.Inject

/** Keeps the current hour, to tell later how long ago the screen was shown. */
class LoadSaveCurrentHourUseCase @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(hour: Long): Completable =
        creditCardLocalRepository.saveCurrentHour(hour)
}
