/*
 * Holds one label and value line of a taxes card, with a flag for bold text; any field left out
 * defaults to false or emptyString().
 */
package br.com.daldadex.iti.mybusiness.data.model.sellingdetail

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class TaxesCardVO(
    val isBold: Boolean = false,
    val label: String = emptyString(),
    val value: String = emptyString()
)
