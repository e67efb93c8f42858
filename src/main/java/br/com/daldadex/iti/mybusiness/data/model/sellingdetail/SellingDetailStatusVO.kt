/*
 * Status block of a selling detail. Icon and title default to empty strings, while description,
 * the call to action and the single details entry may be null.
 */
package br.com.daldadex.iti.mybusiness.data.model.sellingdetail

import br.com.daldadex.iti.mybusiness.data.model.CallToActionVO
import br.com.daldadex.iti.mybusiness.data.model.DetailsVO

data class SellingDetailStatusVO(
    val icon: String = "",
    val title: String = "",
    val description: String? = null,
    val innerDetails: List<DetailsVO> = listOf(),
    val callToAction: CallToActionVO? = null,
    val details: DetailsVO? = null
)
