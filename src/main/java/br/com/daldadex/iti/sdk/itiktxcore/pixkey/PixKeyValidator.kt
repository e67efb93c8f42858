/*
 * Contract for validating a Pix key and setting per-category helper texts.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

interface PixKeyValidator {
    fun validate(key: String, pixKeyValidatorResult: PixKeyValidatorResult)
    fun setHelperText(text: HelpersText, helperText: String)
}
