/*
 * Card kinds whose enum ordinals serve as the adapter's view types.
 */
package br.com.daldadex.iti.feature.presentation.components.selectablecarousel

enum class SelectableInstitutionsType {
    CHECKBOX, MORE_DETAILS
}
