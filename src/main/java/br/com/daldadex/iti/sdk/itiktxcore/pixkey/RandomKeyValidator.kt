package br.com.daldadex.iti.sdk.itiktxcore.pixkey

import br.com.daldadex.iti.sdk.itiktxcore.util.MaskUtil

/**
 * A random key (EVP) is 32 hexadecimal digits, written 8-4-4-4-12. Fewer digits keep the button
 * off; the 32 digits are written with the mask and validated; anything else is an error.
 */
class RandomKeyValidator(
    private val helpersText: HashMap<HelpersText, String>,
    private val formats: HashMap<FormatsText, String>
) {
    fun validate(key: String, pixKeyValidatorResult: PixKeyValidatorResult) {
        pixKeyValidatorResult(PixKeyAction.HelpText(helpersText[HelpersText.RANDOM]))
        val digits = key.replace("-", "").lowercase()
        when {
            digits.any { it !in '0'..'9' && it !in 'a'..'f' } || digits.length > 32 ->
                pixKeyValidatorResult(PixKeyAction.Error())
            digits.length < 32 -> pixKeyValidatorResult(PixKeyAction.DisableButton)
            else -> {
                val formatted = MaskUtil.applyMask(digits, formats[FormatsText.RANDOM].orEmpty())
                if (formatted != key) pixKeyValidatorResult(PixKeyAction.Format(formatted))
                pixKeyValidatorResult(PixKeyAction.HelpText())
                pixKeyValidatorResult(PixKeyAction.Validated(PixKey.RANDOM))
            }
        }
    }
}
