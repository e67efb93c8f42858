package br.com.daldadex.iti.migration.domain.vo

import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.ViewTypeEnum

/**
 * One card of a landing page section; type picks the card's look (ViewTypeEnum). The agency and
 * account cards also carry the user's new agency and account numbers.
 */
data class LpsBannerVO(
    val title: String?,
    val description: String?,
    val icon: String?,
    val type: String?,
    val action: String?,
    val tag: String?,
    val agencyNumber: String? = null,
    val accountNumber: String? = null
) {
    val viewType: Int
        get() = ViewTypeEnum.fromType(type).id
}
