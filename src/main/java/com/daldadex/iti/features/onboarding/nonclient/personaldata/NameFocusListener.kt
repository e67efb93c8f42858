/*
 * When the name input loses focus while it holds text, this listener validates the name and
 * refreshes the continue state. It sends tracking only if no error is shown afterwards.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata

import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.OnFocusListener

class NameFocusListener constructor(
    private val input: ItiMaterialTextInput,
    private val activity: OnboardNonClientPersonalDataActivity,
    private val value: String
) : OnFocusListener {

    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && input.text.toString().length > 0) {
            activity.runNameValidation()
            activity.refreshContinueState()
            // This check is made after runNameValidation, so it reflects the validation just run.
            if (!activity.getNameTextField().hasErrorShown) {
                activity.sendTrackingEvent("NomeCompleto", value)
            }
        }
    }
}
