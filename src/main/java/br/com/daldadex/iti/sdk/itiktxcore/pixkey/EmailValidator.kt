/*
 * Emits the email help text, then either clears it and validates the key as EMAIL when it matches
 * the pattern, or only disables the button.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

class EmailValidator (private val helpersText: HashMap<HelpersText, String>){
    fun validate(key: String, pixKeyValidatorResult: PixKeyValidatorResult) {
        pixKeyValidatorResult(PixKeyAction.HelpText(helpersText[HelpersText.EMAIL]))
        if (Regex("").matches(key)) {
            pixKeyValidatorResult(PixKeyAction.HelpText())
            pixKeyValidatorResult(PixKeyAction.Validated(PixKey.EMAIL))
        } else {
            pixKeyValidatorResult(PixKeyAction.DisableButton)
        }
    }
}
