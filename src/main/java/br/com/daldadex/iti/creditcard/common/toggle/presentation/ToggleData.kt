/*
 * Presentation-side contract for a toggle: an identifier paired with its current state.
 */
package br.com.daldadex.iti.creditcard.common.toggle.presentation

interface ToggleData {

    val id: String

    val state: ToggleState
}
