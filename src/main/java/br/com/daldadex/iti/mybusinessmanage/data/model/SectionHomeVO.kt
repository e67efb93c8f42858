package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * A section of the my-business home (HomeVO.sections); nothing in this part reads its content yet.
 */
data class SectionHomeVO(
    val name: String? = null
) : SectionVO
