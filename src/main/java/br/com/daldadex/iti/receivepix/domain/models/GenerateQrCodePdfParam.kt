/*
 * Plain pair of optional identifiers, charge and template, for producing a QR-code PDF.
 */
package br.com.daldadex.iti.receivepix.domain.models

data class GenerateQrCodePdfParam(val chargeId: String?, val template: String?)
