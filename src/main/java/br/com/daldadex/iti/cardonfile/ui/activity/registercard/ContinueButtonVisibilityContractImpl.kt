/*
 * Lets a fragment contract enable, disable, show or hide the single continue button view held
 * here; setButtonContinue must be called before either override.
 */
package br.com.daldadex.iti.cardonfile.ui.activity.registercard

import android.view.View
import br.com.daldadex.iti.cardonfile.ui.fragment.contracts.ContinueButtonVisibilityContract
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

internal class ContinueButtonVisibilityContractImpl: ContinueButtonVisibilityContract {
    private lateinit var buttonContinue: View

    fun setButtonContinue(buttonContinue: View){
        this.buttonContinue = buttonContinue
    }

    /**
     * isEnabled only controls whether the view reacts to input, not whether it is shown.
     */
    override fun setContinueButtonEnabled(enabled: Boolean) {
        buttonContinue.isEnabled = enabled
    }

    override fun setContinueButtonVisible(visible: Boolean) {
        buttonContinue.setVisible(visible)
    }
}
