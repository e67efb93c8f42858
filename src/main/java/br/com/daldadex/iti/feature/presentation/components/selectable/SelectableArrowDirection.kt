/*
 * Text each arrow direction writes into the arrow view; the ordinal is read from a styled
 * attribute.
 */
package br.com.daldadex.iti.feature.presentation.components.selectable

enum class SelectableArrowDirection (val direction: String) {
    TOP("\ue9ce"),
    BOTTOM("seta_baixo"),
    START("seta_esquerda"),
    END("\ue9cd")
}
