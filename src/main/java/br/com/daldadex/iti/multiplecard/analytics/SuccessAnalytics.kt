/*
 * Builds analytics objects for SuccessActivity: one State for the success screen and three
 * Actions, for the main button, the FAQ and close. Each Action carries that State as
 * additionalInfo.
 */
package br.com.daldadex.iti.multiplecard.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.success.SuccessActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun SuccessActivity.successState(): State {
    return State(
        nameScreen = getString(R.string.page_name_success),
        type = getString(R.string.type_physical_card)
    )
}

fun SuccessActivity.successMainButtonAction(): Action {
    return Action(
        tagAction = getString(R.string.action_main_button_success),
        customerType = getString(R.string.type_physical_card),
        additionalInfo = successState()
    )
}

/**
 * The FAQ and close tags use the same resources as the unlock success screen; the attached State
 * is what tells the two screens apart.
 */
fun SuccessActivity.successFaqAction(): Action {
    return Action(
        tagAction = getString(R.string.action_access_faq),
        customerType = getString(R.string.type_physical_card),
        additionalInfo = successState()
    )
}

fun SuccessActivity.successCloseAction(): Action {
    return Action(
        tagAction = getString(R.string.action_close),
        customerType = getString(R.string.type_physical_card),
        additionalInfo = successState()
    )
}
