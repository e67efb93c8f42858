/*
 * Immutable value with the same fields as LpsHeaderSectionVO, yet a separate type that is never
 * equal to it.
 */
package br.com.daldadex.iti.migration.domain.vo

data class LpsMoreInfoSectionVO(
    val title: String,
    val description: String,
    val steps: List<LpsBannerVO>
)
