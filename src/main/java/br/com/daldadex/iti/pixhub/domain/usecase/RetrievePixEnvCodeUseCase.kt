package br.com.daldadex.iti.pixhub.domain.usecase

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Gives the clipboard's content when it is a pix EMV code ("000201…" holding the pix domain) that was not
 * offered before, and keeps it as the last one offered; gives nothing otherwise.
 */
class RetrievePixEnvCodeUseCase(private val preferences: SharedPreferences) {

    fun execute(clipboardContent: String): Flow<String> = flow {
        val code = clipboardContent.trim()
        val isPixCode = code.startsWith(EMV_HEADER) && code.contains(PIX_DOMAIN, ignoreCase = true)
        if (isPixCode && preferences.getString(KEY_LAST_PIX_CODE, null) != code) {
            preferences.edit().putString(KEY_LAST_PIX_CODE, code).apply()
            emit(code)
        }
    }

    private companion object {
        const val EMV_HEADER = "000201"
        const val PIX_DOMAIN = "br.gov.bcb.pix"
        const val KEY_LAST_PIX_CODE = "last_pix_emv_code"
    }
}
