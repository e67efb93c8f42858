/*
 * Marker hierarchy for toggle states, where Enabled and Disabled are nested sub-interfaces that
 * concrete states extend.
 */
package br.com.daldadex.iti.creditcard.common.toggle.presentation

interface ToggleState {
    interface Enabled : ToggleState
    interface Disabled : ToggleState
}
