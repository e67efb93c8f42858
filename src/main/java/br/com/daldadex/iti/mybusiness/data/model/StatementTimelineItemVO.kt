package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.mybusiness.data.model.charges.ItemActionVO

/**
 * A sale or charge of the timeline; the first seven properties are read by position (destructuring).
 */
data class StatementTimelineItemVO(
    val icon: String? = null,
    val title: String? = null,
    val value: String? = null,
    val paymentType: String? = null,
    val paymentStatus: String? = null,
    val transactionStatus: String? = null,
    val paymentOccurrence: String? = null,
    val id: String? = null,
    val type: Type? = null,
    val saleId: String? = null,
    val itemActions: List<ItemActionVO> = listOf()
) : StatementSaleVO {

    enum class Type { PIX, LINK }
}
