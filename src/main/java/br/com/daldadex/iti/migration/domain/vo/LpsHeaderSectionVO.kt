/*
 * Immutable value holding a title, a description and a non-null list of step banners, compared by
 * field values.
 */
package br.com.daldadex.iti.migration.domain.vo

data class LpsHeaderSectionVO(
    val title: String,
    val description: String,
    val steps: List<LpsBannerVO>
)
