/*
 * Home screen data made of an optional profile and a list of sections, empty by default.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class HomeVO(
    val profile: ProfileVO? = null,
    val sections: List<SectionHomeVO> = emptyList()
)
