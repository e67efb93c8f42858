/*
 * After every edit, this text watcher can first pass the birth date input's text to the activity's
 * view model. It then always has the activity refresh the continue state.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata

import android.text.Editable

import com.elrerix.core.masks.ComposeTextWatcher

class ContinueButtonWatcher constructor(
    private val updateViewModel: Boolean,
    private val activity: OnboardNonClientPersonalDataActivity
) : ComposeTextWatcher{
    override fun afterTextChanged(editable: Editable) {
        super.afterTextChanged(editable)
        if (updateViewModel) {
            activity.viewModel.onBirthDateChanged(activity.getBirthDateInput().text.toString())
        }
        activity.refreshContinueState()
    }
}
