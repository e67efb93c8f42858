/*
 * Lets a screen show or hide the contextual help for card registration.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.contracts

interface RegisterCardContextualizedHelpContract {
    fun setHelpVisible(visible: Boolean)
}
