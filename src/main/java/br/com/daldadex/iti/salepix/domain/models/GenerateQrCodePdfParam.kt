/*
 * Carries an optional sale id and template, both nullable and read through explicit getters.
 */
package br.com.daldadex.iti.salepix.domain.models

data class GenerateQrCodePdfParam(
    private val saleId: String?,
    private val template: String?
) {

    public fun getSaleId(): String? {
        return saleId
    }

    public fun getTemplate(): String? {
        return template
    }
}
