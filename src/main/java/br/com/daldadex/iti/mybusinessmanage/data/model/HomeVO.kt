/*
 * Home screen data: an optional profile, with sections that are empty by default.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class HomeVO(
    val profile: ProfileVO? = null,
    val sections: List<SectionHomeVO> = emptyList()
)
