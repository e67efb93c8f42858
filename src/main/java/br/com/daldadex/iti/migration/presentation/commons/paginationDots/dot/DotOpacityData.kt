/*
 * Holds the idle and selected opacities, turned into paint alpha by opacityToAlpha.
 */
package br.com.daldadex.iti.migration.presentation.commons.paginationDots.dot

data class DotOpacityData(
    val idleOpacity: Float,
    val selectedOpacity: Float
)
