/*
 * Builds the analytics records for the unlock double check screen and the unlocking wait screen,
 * reading every string from the given Activity's resources at call time. Screen views come back as
 * State and taps as Action. Each tap's Action carries the physical card type as customerType and
 * the double check page name with that type as a State in additionalInfo, so a tap can be tied to
 * its screen.
 */
package br.com.daldadex.iti.multiplecard.analytics.cardunlockflow

import android.app.Activity
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The screen view and taps of the unlock double check screen. */

fun unlockingDoubleCheckScreenView(activity: Activity): State = State(
    nameScreen = activity.getString(R.string.page_name_unlocking_double_check),
    type = activity.getString(R.string.type_physical_card)
)
/**
 * Only tagAction differs among the three tap builders; customerType and additionalInfo are built
 * from the same strings in each.
 */
fun unlockingDoubleCheckBackClick(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_back),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_unlocking_double_check), activity.getString(R.string.type_physical_card))
)
fun unlockingDoubleCheckPrimaryClick(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_unlocking_double_check_primary),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_unlocking_double_check), activity.getString(R.string.type_physical_card))
)
fun unlockingDoubleCheckSecondaryClick(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_unlocking_double_check_secondary),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_unlocking_double_check), activity.getString(R.string.type_physical_card))
)
/**
 * Unlike the others, this names page_name_unlocking_wait rather than the double check page.
 */
fun unlockingWaitAnalytics(activity: Activity): State = State(
    nameScreen = activity.getString(R.string.page_name_unlocking_wait),
    type = activity.getString(R.string.type_physical_card)
)
