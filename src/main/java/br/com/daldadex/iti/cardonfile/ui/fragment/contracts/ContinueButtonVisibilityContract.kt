/*
 * Lets a screen show, hide, enable or disable its continue button.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.contracts

interface ContinueButtonVisibilityContract {
    fun setContinueButtonVisible(visible: Boolean)
    fun setContinueButtonEnabled(enabled: Boolean)
}
