package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.core.SharedPreferenceCheckin

/**
 * True only the first time it is asked: the hub shows the feature launch sheet once.
 */
class GetIsFirstAccessFeatureUseCase(private val preferences: SharedPreferenceCheckin) {
    suspend operator fun invoke(): Boolean {
        val isFirstAccess = preferences.isFirstAccessFeature()
        if (isFirstAccess) preferences.setFirstAccessFeatureDone()
        return isFirstAccess
    }
}
