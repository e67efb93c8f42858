/*
 * Groups an icon, a title and a ReceivementItemVO list; every field is non-null, defaulting to
 * emptyString() or an empty list.
 */
package br.com.daldadex.iti.mybusiness.data.model.sellingdetail

import br.com.daldadex.iti.mybusiness.data.model.ReceivementItemVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class SellingDetailReceivementVO (
    val icon: String = emptyString(),
    val title: String = emptyString(),
    val receivement: List<ReceivementItemVO> = listOf()
)
