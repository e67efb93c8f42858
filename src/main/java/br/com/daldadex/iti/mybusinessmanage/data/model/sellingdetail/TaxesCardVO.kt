/*
 * Holds one label and value pair for a taxes card, with an isBold flag; both strings default to
 * defaultString().
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class TaxesCardVO(
    val isBold: Boolean = false,
    val label: String = defaultString(),
    val value: String = defaultString()
)
