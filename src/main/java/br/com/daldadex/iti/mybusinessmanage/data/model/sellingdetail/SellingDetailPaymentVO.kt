/*
 * Card payment of a sale: flag, card name and number, plus TaxesCardVO detail lines; the list
 * starts empty.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class SellingDetailPaymentVO (
    val flag: String = emptyString(),
    val cardName: String = emptyString(),
    val cardNumber: String = emptyString(),
    val details: List<TaxesCardVO> = listOf()
)
