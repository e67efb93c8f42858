/*
 * Maps the payment section of a sale detail, copying card flag, name and number and converting the
 * tax lines.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TaxesCardVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.TaxesCardResponse

fun SellingDetailPaymentResponse.mapSellingDetailPayment(): SellingDetailPaymentVO {
	return SellingDetailPaymentVO(
		flag = flag,
		cardName = cardName,
		cardNumber = cardNumber,
		details = details.mapTaxesCards()
	)
}

/**
 * Tax lines keep response order and their isBold flag, one VO per line; an empty list stays empty.
 */
fun List<TaxesCardResponse>.mapTaxesCards() = this.map {
	TaxesCardVO(
		isBold = it.isBold,
		label = it.label,
		value = it.value
	)
}
