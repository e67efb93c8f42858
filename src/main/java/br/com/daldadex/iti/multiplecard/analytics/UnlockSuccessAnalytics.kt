/*
 * Builds analytics objects for UnlockSuccessActivity in the same shape as the success screen. One
 * State names the unlock success page with the physical-card type, and Actions cover a card click,
 * opening the FAQ and closing.
 */
package br.com.daldadex.iti.multiplecard.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.success.UnlockSuccessActivity
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun UnlockSuccessActivity.unlockSuccessState(): State {
    return State(
        nameScreen = getString(R.string.page_name_unlock_success),
        type = getString(R.string.type_physical_card)
    )
}

/**
 * Each Action calls unlockSuccessState anew, so every event gets its own State built from the
 * Activity's current resources.
 */
fun UnlockSuccessActivity.unlockSuccessClickCardAction(): Action {
    return Action(
        tagAction = getString(R.string.action_unlock_success_click_card),
        customerType = getString(R.string.type_physical_card),
        additionalInfo = unlockSuccessState()
    )
}

fun UnlockSuccessActivity.unlockSuccessFaqAction(): Action {
    return Action(
        tagAction = getString(R.string.action_access_faq),
        customerType = getString(R.string.type_physical_card),
        additionalInfo = unlockSuccessState()
    )
}

/**
 * Shares the close tag resource with the success screen's close action.
 */
fun UnlockSuccessActivity.unlockSuccessCloseAction(): Action {
    return Action(
        tagAction = getString(R.string.action_close),
        customerType = getString(R.string.type_physical_card),
        additionalInfo = unlockSuccessState()
    )
}
