/*
 * Holds resource ids for the generic error screen texts. The title defaults to a generic error
 * title string, and the other fields default to null.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import br.com.daldadex.iti.paymentbarcode.R

data class GenericErrorConfigTextsVO(
    val title: Int = R.string.payment_barcode_msg_generic_error_title,
    val description: Int? = null,
    val CTA: Int? = null,
    val CTA2: Int? = null,
    val alternativeButtonTitle: Int? = null,
    val background: Int? = null
)
