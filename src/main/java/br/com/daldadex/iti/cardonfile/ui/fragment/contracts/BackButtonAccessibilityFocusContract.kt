/*
 * Lets a screen move accessibility focus to its back button.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.contracts

interface BackButtonAccessibilityFocusContract {
    fun requestAccessibilityFocus()
}
