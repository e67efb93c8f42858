package com.daldadex.iti.domain.biometry.usecases

import javax.inject.Inject

/** How many face captures the biometry screen allows. */
class GetMaxBiometryCapturesUseCase @Inject constructor() {

    fun execute(): Int = MAX_CAPTURES

    private companion object {
        const val MAX_CAPTURES = 3
    }
}
