package com.daldadex.ids.components.onboarding

/** The buttons of the last onboarding page: one button, or a primary and a secondary one side by side. */
sealed class LastPageButtonType {
    data class SingleAction(val title: String) : LastPageButtonType()

    data class SidedActions(val primaryButtonText: String, val secondaryButtonText: String) : LastPageButtonType()
}
