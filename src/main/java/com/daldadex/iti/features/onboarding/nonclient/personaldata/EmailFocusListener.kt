/*
 * When the email input loses focus while it holds text, this listener runs email validation and
 * refreshes the continue state. It then sends an "email" tracking event with the value fixed at
 * construction.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata

import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.OnFocusListener

class EmailFocusListener constructor(
    private val input: ItiMaterialTextInput,
    private val activity: OnboardNonClientPersonalDataActivity,
    private val value: String
) : OnFocusListener{
    override fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && input.text.toString().length > 0) {
            activity.runEmailValidation()
            activity.refreshContinueState()
            activity.sendTrackingEvent("email", value)
        }
    }
}
