/*
 * Keeps one view and, when the fragment contract asks for accessibility focus, calls
 * setAccessibilityFocus on it, so setHelpButton must run first.
 */
package br.com.daldadex.iti.cardonfile.ui.activity.registercard

import android.view.View
import br.com.daldadex.iti.cardonfile.ui.fragment.contracts.BackButtonAccessibilityFocusContract
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus

internal class BackButtonAccessibilityFocusContractImpl: BackButtonAccessibilityFocusContract {
    private lateinit var helpButton: View

    fun setHelpButton(backButton: View){
        this.helpButton = backButton
    }

    /**
     * Throws UninitializedPropertyAccessException if setHelpButton was never called.
     */
    override fun requestAccessibilityFocus() {
        helpButton.setAccessibilityFocus()
    }

}
