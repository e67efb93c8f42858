package br.com.daldadex.iti.pixhub.domain.usecase

import android.content.SharedPreferences

/** True till [SetPixHubShowedUseCase] has marked the hub as shown once. */
class CheckIsFirstTimeShowingPixHubUseCase(private val preferences: SharedPreferences) {

    suspend fun execute(): Boolean = !preferences.getBoolean(SetPixHubShowedUseCase.KEY_PIX_HUB_SHOWED, false)
}
