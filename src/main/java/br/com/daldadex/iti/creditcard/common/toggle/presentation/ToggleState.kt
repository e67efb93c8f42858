package br.com.daldadex.iti.creditcard.common.toggle.presentation

internal interface ToggleState {
    interface Enabled : ToggleState
    interface Disabled : ToggleState
}
