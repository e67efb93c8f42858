/*
 * Holds a banner's texts and link and copies them unchanged, in the same order, into BannerItemVO.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.BannerItemVO

/** A banner's texts and link. */
data class BannerItemBO(
    val title: String,
    val description: String,
    val deeplink: String
) {
    fun toVo() = BannerItemVO(title, description, deeplink)
}
