/*
 * Converts pix-detail and payer-information responses into the inline-list view objects for a
 * selling detail, using stateless extension functions. Both mappers sort their rows by each row's
 * position before mapping, so the lists follow position rather than response order.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListDescriptionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListHighlightVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.SimpleInlineListItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.SimpleInlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse

/**
 * Description and finalValue stay null when absent. sortedBy is stable, so rows with equal
 * positions keep their response order.
 */
fun CardDetailPixResponse.toInlineListVO(): InlineListVO =
    InlineListVO(
        icon = icon,
        title = title,
        position = position,
        description = description?.let { InlineListDescriptionVO(it.label, it.value) },
        lines = pixDetails
            .sortedBy { it.position }
            .map { InlineListItemVO(it.label, it.value) },
        finalValue = this.finalValue?.let { InlineListHighlightVO(it.title, it.value) },
    )

/**
 * userName and paymentInfo become username and title, and the detail rows get the same position
 * sort as the pix rows.
 */
fun SellingDetailPayerInformationResponse.toSimpleInlineListVO(): SimpleInlineListVO = SimpleInlineListVO(
    username = this.userName,
    title = this.paymentInfo,
    details = this.paymentDetails
        .sortedBy { it.position }
        .map { SimpleInlineListItemVO(title = it.label, value = it.value) },
)
