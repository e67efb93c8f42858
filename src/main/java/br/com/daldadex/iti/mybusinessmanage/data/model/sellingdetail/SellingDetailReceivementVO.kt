package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.model.ReceivementItemVO

/**
 * The receipts card of a sale: its header and one item per receivement.
 */
data class SellingDetailReceivementVO(
    val icon: String = "",
    val title: String = "",
    val receivements: List<ReceivementItemVO> = listOf()
)
