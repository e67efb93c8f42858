package br.com.daldadex.iti.mybusinessmanage.data.model

import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ItemActionVO

/**
 * A sale or a charge of the timeline; a charge has a type, the id of its sale and its actions.
 */
data class StatementTimelineItemVO(
    val id: String? = null,
    val type: Type? = null,
    val transactionId: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val value: String? = null,
    val paymentType: String? = null,
    val paymentStatus: String? = null,
    val transactionStatus: String? = null,
    val paymentOccurrence: String? = null,
    val actions: List<ItemActionVO> = listOf()
) : StatementSaleVO {

    enum class Type { PIX, PAYMENT_LINK }
}
