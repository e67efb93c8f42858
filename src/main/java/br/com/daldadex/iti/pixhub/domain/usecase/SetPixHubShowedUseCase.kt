package br.com.daldadex.iti.pixhub.domain.usecase

import android.content.SharedPreferences

/** Marks the hub as shown, so the no-keys explanation is not opened again. */
class SetPixHubShowedUseCase(private val preferences: SharedPreferences) {

    suspend fun execute() {
        preferences.edit().putBoolean(KEY_PIX_HUB_SHOWED, true).apply()
    }

    companion object {
        const val KEY_PIX_HUB_SHOWED = "pix_hub_showed"
    }
}
