package com.daldadex.ids.components.footer

/** The buttons at the foot of the hub info. */
sealed class FooterState {
    object NoAction : FooterState()

    class SingleAction(val action: ButtonConfig) : FooterState()

    class SidedActions(val primaryAction: ButtonConfig, val secondaryAction: ButtonConfig) : FooterState()
}
