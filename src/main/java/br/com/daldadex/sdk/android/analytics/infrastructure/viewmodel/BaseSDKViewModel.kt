package br.com.daldadex.sdk.android.analytics.infrastructure.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.filtroScreenName
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.PIIValidator
import java.text.Normalizer

/**
 * The data treatment every tagging runs before it is sent.
 */
open class BaseSDKViewModel : ViewModel() {

    /** Removes the values that hold personal data (CPF/CNPJ, e-mail, CEP, telephone). */
    fun Bundle.checkPIIData(): Bundle = PIIValidator(this).bundleFiltered

    /** Writes the screen names with "/" instead of ":". */
    fun Bundle.filterScreenName(): Bundle = apply {
        SCREEN_NAME_KEYS.forEach { key -> getString(key)?.let { putString(key, filtroScreenName(it)) } }
    }

    /** Writes the text values without accents and in lower case. */
    fun Bundle.verificaCaracteresEspeciaiseMinusculo(): Bundle = apply {
        keySet().toList().forEach { key ->
            getString(key)?.let {
                putString(key, Normalizer.normalize(it, Normalizer.Form.NFD).replace(DIACRITICS, "").lowercase())
            }
        }
    }

    fun replaceColonToBar(value: String): String = filtroScreenName(value)

    private companion object {
        val DIACRITICS = Regex("\\p{Mn}+")
        val SCREEN_NAME_KEYS = listOf(
            Constants.SCREEN_NAME,
            Constants.SCREEN_NAME_GA4_KEY,
            Constants.PREVIOUS_SCREEN_NAME,
            Constants.PREVIOUS_SCREEN_NAME_GA4
        )
    }
}
