/*
 * Decides whether an 11-digit key is a CPF or a mobile number and reports help text, an optional
 * Format, cleared help and a Validated type, or an Error. Pattern checks on the raw and stripped
 * key pick the branch, and a valid CPF wins over a phone reading.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidCpf
import br.com.daldadex.iti.sdk.itiktxcore.util.MaskUtil

class CPFOrCellValidator(
    private val helpersText: HashMap<HelpersText, String>,
    private val formats: HashMap<FormatsText, String>
) {
    fun validate(key: String, pixKeyValidatorResult: PixKeyValidatorResult) {
        // Shows the CPF-only help text when the key matches neither pattern; otherwise it shows
        // the combined phone-or-CPF text.
        val helpText = if (!Regex("").matches(key) && !Regex("").matches(key)) {
            helpersText[HelpersText.CPF]
        } else {
            helpersText[HelpersText.PHONE_NUMBER_OR_CPF]
        }
        pixKeyValidatorResult(PixKeyAction.HelpText(helpText))

        val isValidCpf = key.removeCharactersAndPlusSign().isValidCpf()

        // A key that matches this pattern and also passes the CPF check can be read either way, so
        // it is kept as typed and validated as CPF_OR_PHONE_NUMBER.
        if (Regex("").matches(key) && isValidCpf) {
            pixKeyValidatorResult(PixKeyAction.Format(key))
            pixKeyValidatorResult(PixKeyAction.HelpText())
            pixKeyValidatorResult(PixKeyAction.Validated(PixKey.CPF_OR_PHONE_NUMBER))
        } else {
            if (isValidCpf) {
                addFormatIfChanged(
                    key,
                    MaskUtil.applyMask(key.removeCharactersAndPlusSign(), formats[FormatsText.CPF].orEmpty()),
                    pixKeyValidatorResult
                )
                pixKeyValidatorResult(PixKeyAction.HelpText())
                pixKeyValidatorResult(PixKeyAction.Validated(PixKey.CPF))
            } else if (key.length == 11 && Regex("").matches(key.removeCharactersAndPlusSign())) {
                addFormatIfChanged(
                    key,
                    MaskUtil.applyMask(
                        key.removeCharactersAndPlusSign(),
                        formats[FormatsText.PHONE_NUMBER_WITHOUT_DDI].orEmpty()
                    ),
                    pixKeyValidatorResult
                )
                pixKeyValidatorResult(PixKeyAction.HelpText())
                pixKeyValidatorResult(PixKeyAction.Validated(PixKey.PHONE_NUMBER))
            } else {
                // Any other input emits nothing beyond the help text, leaving the key neither
                // validated nor rejected.
                if (key.removeCharactersAndPlusSign().length == 11 && Regex("")
                        .matches(key.removeCharactersAndPlusSign())
                ) {
                    pixKeyValidatorResult(PixKeyAction.Error())
                }
            }
        }
    }

    private fun addFormatIfChanged(
        key: String,
        formattedPhoneWiDDI: String,
        pixKeyValidatorResult: PixKeyValidatorResult
    ) {
        if (formattedPhoneWiDDI != key) pixKeyValidatorResult(PixKeyAction.Format(formattedPhoneWiDDI))
    }
}
