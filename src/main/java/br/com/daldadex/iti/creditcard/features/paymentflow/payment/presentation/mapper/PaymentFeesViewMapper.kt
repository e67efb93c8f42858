/*
 * Flattens fee categories from the remote response into one list for display. Each category gives
 * a header entry followed by its fee items, and the list keeps the order of the response.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentFeeHeaderViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentFeeItemViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentFeeViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.CardFeesCategoryResponse

object PaymentFeesViewMapper {
    fun mapFeeCategories(categoryResponse: List<CardFeesCategoryResponse>) : List<PaymentFeeViewData> {
        val feesList = mutableListOf<PaymentFeeViewData>()
        // A header is added even when the category has no details, and a null category name
        // becomes an empty string.
        categoryResponse.forEach { feeCategoryResponse ->
            feesList.add(PaymentFeeHeaderViewData(feeCategoryResponse.category.orEmpty()))

            // A null detail list adds nothing after the header, and null descriptions or values
            // become empty strings.
            feeCategoryResponse.cardFeeDetailResponses?.forEach { detailResponse ->
                feesList.add(PaymentFeeItemViewData(
                    name = detailResponse.description.orEmpty(),
                    value = detailResponse.value.orEmpty()
                ))
            }
        }

        return feesList
    }
}
