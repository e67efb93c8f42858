/*
 * Size options that MenuGridWidget maps to its medium or large style.
 */
package br.com.daldadex.iti.feature.presentation.components.menugrid.widget

enum class EStyleMenuGrid {
    MEDIUM,
    LARGE,
}
