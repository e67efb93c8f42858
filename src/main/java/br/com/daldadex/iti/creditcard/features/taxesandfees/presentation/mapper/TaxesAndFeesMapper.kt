/*
 * Converts remote taxes-and-fees responses into presentation models one list element at a time.
 * Each response keeps its header description, and each item keeps its own description plus the
 * text and style of its first description entry.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.mapper

import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.FeeStyleValue
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.TaxesAndFeesItemVO
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.TaxesAndFeesVO
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesItemResponse

fun List<TaxesAndFeesResponse>.toTaxesAndFeesList(): List<TaxesAndFeesVO> {
    return this.map { response ->
        response.toTaxesAndFeesVO()
    }
}

fun TaxesAndFeesResponse.toTaxesAndFeesVO(): TaxesAndFeesVO {
    return TaxesAndFeesVO(
        headerDescription = this.headerDescription,
        items = this.items.toTaxesAndFeesItemList()
    )
}

fun List<TaxesAndFeesItemResponse>.toTaxesAndFeesItemList(): List<TaxesAndFeesItemVO> {
    return this.map { item ->
        item.toTaxesAndFeesItemVO()
    }
}

fun TaxesAndFeesItemResponse.toTaxesAndFeesItemVO(): TaxesAndFeesItemVO {
    // Only the first entry is used. An empty descriptions list gives an empty value and REGULAR
    // style, because fromName finds no match for an empty name. A first entry whose first style is
    // "bold" gives BOLD.
    val firstItem = this.descriptions.firstOrNull()

    return TaxesAndFeesItemVO(
        description = this.description,
        value = firstItem?.text.orEmpty(),
        styleValue = FeeStyleValue.fromName(firstItem?.styles?.firstOrNull()?.style.orEmpty()),
    )
}
