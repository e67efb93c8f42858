/*
 * Holds the two colours a dot is painted with: idle and selected.
 */
package br.com.daldadex.iti.migration.presentation.commons.paginationDots.dot

data class DotColorData(
    val idleColor: Int,
    val selectedColor: Int
)
