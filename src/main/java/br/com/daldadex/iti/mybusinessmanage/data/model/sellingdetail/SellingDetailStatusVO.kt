package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.DetailsVO

/**
 * The status card of a sale: its type (null when the server's name is unknown), the inner detail
 * lines, an optional single detail and an optional call to action.
 */
data class SellingDetailStatusVO(
    val icon: String = "",
    val title: String = "",
    val description: String? = null,
    val type: SellingDetailStatusType? = null,
    val details: List<DetailsVO> = listOf(),
    val callToAction: CallToActionVO? = null,
    val detail: DetailsVO? = null
)
