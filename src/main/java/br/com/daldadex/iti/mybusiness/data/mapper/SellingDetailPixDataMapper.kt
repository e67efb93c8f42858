/*
 * Builds the inline-list VOs for Pix detail and for payer information from their responses. Labels
 * and values are copied, and the item lists are ordered by position before they are converted.
 */
package br.com.daldadex.iti.mybusiness.data.mapper

import br.com.daldadex.iti.mybusiness.data.model.InlineListDescriptionVO
import br.com.daldadex.iti.mybusiness.data.model.InlineListHighlightVO
import br.com.daldadex.iti.mybusiness.data.model.InlineListItemVO
import br.com.daldadex.iti.mybusiness.data.model.InlineListVO
import br.com.daldadex.iti.mybusiness.data.model.SimpleInlineListItemVO
import br.com.daldadex.iti.mybusiness.data.model.SimpleInlineListVO
import br.com.daldadex.iti.mybusiness.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse

/**
 * description and finalValue are optional. A null in the response stays null in the VO instead of
 * becoming an empty block.
 */
fun mapInlineList(response: CardDetailPixResponse) = InlineListVO(
    icon = response.icon,
    title = response.title,
    position = response.position,
    description = response.description?.let { description ->
        InlineListDescriptionVO(
            label = description.label,
            value = description.value
        )
    },
    items = response.pixDetails.sortedBy { it.position }.map {
        // pixDetails is sorted ascending by position before mapping. The sort is stable, so ties
        // keep their response order.
        InlineListItemVO(
            label = it.label,
            value = it.value
        )
    },
    finalValue = response.finalValue?.let { finalValue ->
        InlineListHighlightVO(
            label = finalValue.label,
            value = finalValue.value
        )
    }
)

/**
 * userName becomes the title and paymentInfo the description. There are no optional sections here,
 * unlike mapInlineList.
 */
fun mapSimpleInlineList(response: SellingDetailPayerInformationResponse) = SimpleInlineListVO(
    title = response.userName,
    description = response.paymentInfo,
    items = response.paymentDetails.sortedBy {
        // The items use the same ascending position sort as mapInlineList. For example, positions
        // 2, 0, 1 are mapped in the order 0, 1, 2.
        it.position
    }.map { paymenyDetails ->
        SimpleInlineListItemVO(
            label = paymenyDetails.label,
            value = paymenyDetails.value
        )
    },
)
