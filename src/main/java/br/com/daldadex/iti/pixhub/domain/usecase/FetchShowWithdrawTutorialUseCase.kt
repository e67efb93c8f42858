package br.com.daldadex.iti.pixhub.domain.usecase

import android.content.SharedPreferences

/** True till [SetShowWithdrawTutorialUseCase] has marked the withdraw news as shown. */
class FetchShowWithdrawTutorialUseCase(private val preferences: SharedPreferences) {

    suspend fun execute(): Boolean =
        !preferences.getBoolean(SetShowWithdrawTutorialUseCase.KEY_WITHDRAW_TUTORIAL_SHOWN, false)
}
