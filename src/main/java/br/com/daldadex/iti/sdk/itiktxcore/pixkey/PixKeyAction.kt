/*
 * Sealed set of outcomes a validator reports: an error, helper text, a formatted key, button
 * disabling, or a validated PixKey.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

sealed class PixKeyAction{
    class Error(val errorDescription: String? = ""): PixKeyAction()
    class HelpText(val helperText: String? = ""): PixKeyAction()
    class Format(val keyFormatted: String? = ""): PixKeyAction()
    object DisableButton : PixKeyAction()

    class Validated(
        val pix: PixKey
    ): PixKeyAction()
}
