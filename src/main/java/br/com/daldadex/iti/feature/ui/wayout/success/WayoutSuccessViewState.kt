/*
 * Describes the wayout success screen's only state, Load, which carries each displayed element as
 * an Int.
 */
package br.com.daldadex.iti.feature.ui.wayout.success

sealed class WayoutSuccessViewState {
    data class Load(
        val screenTitle: Int,
        val image: Int,
        val sectionTitle: Int,
        val description: Int,
        val continueButtonText: Int,
        val subDescription: Int
    ) : WayoutSuccessViewState()
}
