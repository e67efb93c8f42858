/*
 * Maps a payment response into its VO by copying the card fields and converting the details list
 * through mapTaxesCards.
 */
package br.com.daldadex.iti.mybusiness.data.mapper

import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.TaxesCardVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.TaxesCardResponse

fun mapSellingDetailPayment(response: SellingDetailPaymentResponse) = SellingDetailPaymentVO(
    flag = response.flag,
    cardName = response.cardName,
    cardNumber = response.cardNumber,
    details = mapTaxesCards(response.details)
)

/**
 * The response order is kept here, unlike the position-sorted lists in the other mappers. An empty
 * list gives an empty list.
 */
fun mapTaxesCards(taxes: List<TaxesCardResponse>) = taxes.map {
    TaxesCardVO(
        isBold = it.isBold,
        label = it.label,
        value = it.value
    )
}
