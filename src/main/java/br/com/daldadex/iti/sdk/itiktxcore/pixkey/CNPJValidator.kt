/*
 * Checks a CNPJ Pix key and reports each step through the result callback. It first shows the CNPJ
 * help text, then either echoes the key back, signals an error, or emits the masked form followed
 * by cleared help and validation.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidCnpj
import br.com.daldadex.iti.sdk.itiktxcore.util.MaskUtil

class CNPJValidator(
    private val formats: HashMap<FormatsText, String>,
    private val helpersText: HashMap<HelpersText, String>
) {
    fun validate(key: String, pixKeyValidatorResult: PixKeyValidatorResult) {
        pixKeyValidatorResult(PixKeyAction.HelpText(helpersText[HelpersText.CNPJ]))
        // Only a key with 14 digits is checked; shorter or longer input is echoed back unchanged
        // as a Format action.
        if (key.removeCharactersAndPlusSign().length != 14) {
            pixKeyValidatorResult(PixKeyAction.Format(key))
        } else {
            if (key.removeCharactersAndPlusSign().isValidCnpj()) {
                val formattedCNPJ = MaskUtil.applyMask(
                    key.removeCharactersAndPlusSign(),
                    formats[FormatsText.CNPJ].orEmpty()
                )

                // Skipping equal strings avoids a redundant Format when the user already typed the
                // masked form.
                if (formattedCNPJ != key)
                    pixKeyValidatorResult(PixKeyAction.Format(formattedCNPJ))

                pixKeyValidatorResult(PixKeyAction.HelpText())
                pixKeyValidatorResult(PixKeyAction.Validated(PixKey.CNPJ))
            } else {
                pixKeyValidatorResult(PixKeyAction.Error())
            }
        }
    }
}
