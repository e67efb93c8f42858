package br.com.daldadex.iti.creditcard.common.toggle.presentation

internal interface ToggleData {

    val id: String

    val state: ToggleState
}
