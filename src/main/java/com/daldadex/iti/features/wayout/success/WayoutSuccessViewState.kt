package com.daldadex.iti.features.wayout.success

/** Load is the only state: every value the success screen shows, as resource ids. */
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
