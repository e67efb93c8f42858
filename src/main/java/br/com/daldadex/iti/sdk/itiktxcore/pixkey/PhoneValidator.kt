/*
 * Validates an international phone Pix key. validatePhone shows help text, normalizes the input
 * and always reports the normalized form as a Format action, then chooses between a full format
 * check and immediate validation using two patterns. Normalization drops characters other than
 * digits and '+', and takes a separate path when several '+' remain. A companion holds a key and a
 * decoding routine used by the '+' counter, and it shares CipherState3 under its lock.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

import android.view.ViewConfiguration
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatRegex
import br.com.daldadex.iti.sdk.itiktxcore.util.MaskUtil
import cipher.CipherState3

class PhoneValidator(
    private val helpersText: HashMap<HelpersText, String>,
    private val formats: HashMap<FormatsText, String>
) {
    fun validatePhone(key: String, result: PixKeyValidatorResult) {
        result(PixKeyAction.HelpText(helpersText[HelpersText.DDI_PHONE_NUMBER].orEmpty()))
        val normalizedPhone = normalizePhone(key)
        result(PixKeyAction.Format(normalizedPhone))

        // When neither pattern matches, only the help text and the Format action have been
        // emitted.
        if (Regex("").matches(normalizedPhone))
            validatePhoneFormat(normalizedPhone, result)
        else if (Regex("").matches(normalizedPhone))
            result(PixKeyAction.Validated(PixKey.PHONE_NUMBER))
    }

    private fun normalizePhone(key: String): String {
        val nonDigitPlusRegex = "[^0-9+]".toRegex()
        var resultSuggestion = nonDigitPlusRegex.replace(key, "")

        // For example, "+55 (11) 9" becomes "+55119"; when more than one '+' survives, the result
        // is rebuilt from the raw key instead.
        if (resultSuggestion.hasMultiplePlus()) {
            resultSuggestion = stripPlusSigns(key)
        }

        return resultSuggestion
    }

    // Keeps every character except repeated '+' signs; only the first '+' is kept.
    private fun stripPlusSigns(key: String): String {
        var resultSuggestion = ""
        val map = mutableListOf<Char>()
        key.forEach {
            if (it != '+') {
                map.add(it)
                resultSuggestion += it
            } else if(!map.contains('+')) {
                map.add(it)
                resultSuggestion += it
            }
        }
        return resultSuggestion
    }

    private fun String.hasMultiplePlus(): Boolean {
        // The count starts at 1 and index 0 is skipped, so a single match anywhere after the first
        // character already returns true.
        var count = 1

        for (index in 1 until this.length) {
            if (this[index].toString() == decryptString(
                    40277 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    charArrayOf()
                ).intern()
            ) {
                count++
            }
        }

        return count > 1
    }

    private fun validatePhoneFormat(
        key: String,
        phoneValidationResult: PixKeyValidatorResult
    ) {
        // Exactly 14 characters after removeCharacters go to the masked check; more than 14 always
        // ends in Error; fewer emit nothing.
        if (key.removeCharacters().length == 14) {
            if (Regex("").matches(key)) {
                val formattedPhoneWiDDI = MaskUtil.applyMask(
                    key.removeCharacters(),
                    formats[FormatsText.PHONE_NUMBER_WITH_DDI].orEmpty()
                )
                phoneValidationResult(PixKeyAction.Format(formattedPhoneWiDDI))
                phoneValidationResult(PixKeyAction.Validated(PixKey.PHONE_NUMBER))
            } else {
                phoneValidationResult(PixKeyAction.Error())
            }
        } else if (key.removeCharacters().length > 14) {
            if (key.formatRegex().matches(key))
                phoneValidationResult(PixKeyAction.Format(key.removeCharacters()))

            phoneValidationResult(PixKeyAction.Format(key.removeCharacters()))
            phoneValidationResult(PixKeyAction.HelpText())
            phoneValidationResult(PixKeyAction.Error())
        }
    }

    companion object {
        private var decryptKey: Long = -0L
        /**
         * The companion's init runs on first access, so decryptKey is set before any call to
         * decryptString.
         */
        init {
            initDecryptKey()
        }
        @JvmStatic
        private fun initDecryptKey() {
            decryptKey = -1205169103054079775L
        }

        // Decodes an obfuscated string from its encoded characters.
        @JvmStatic
        private fun decryptString(factor: Int, chars: CharArray): String {
            // factor and index live in the shared CipherState3, so the lock keeps concurrent
            // decodes from overwriting each other's loop state; each char is XORed with index
            // times factor and with decryptKey.
            synchronized(CipherState3.lock) {
                CipherState3.factor = factor
                val chars1 = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    chars1[CipherState3.index] =
                        ((chars[CipherState3.index].code.toLong() xor (CipherState3.index * CipherState3.factor).toLong()) xor decryptKey).toInt().toChar()
                    CipherState3.index++
                }
                return String(chars1)
            }
        }
    }
}
