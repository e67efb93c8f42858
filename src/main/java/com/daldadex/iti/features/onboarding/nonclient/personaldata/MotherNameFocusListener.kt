/*
 * When the mother's name input loses focus while it holds text, this listener runs that validation
 * and refreshes the continue state. It then sends a "NomedaMae" tracking event with the
 * constructor's value.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata

import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.OnFocusListener

class MotherNameFocusListener constructor(
    private val input: ItiMaterialTextInput,
    private val activity: OnboardNonClientPersonalDataActivity,
    private val value: String
) : OnFocusListener{
    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && input.text.toString().length > 0) {
            activity.runMotherNameValidation()
            activity.refreshContinueState()
            activity.sendTrackingEvent("NomedaMae", value)
        }
    }
}
