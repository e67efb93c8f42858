/*
 * Reads every label from the given activity's string resources at call time, so each event uses
 * the current configuration's strings. Each Action carries an additionalInfo State built from the
 * same page-name and physical-card strings as the screen-view State.
 */
package br.com.daldadex.iti.multiplecardtracking.analytics

import android.app.Activity
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The screen view and taps of the custody CEP screen. */

fun trackingCustodyCepScreenAnalytics(activity: Activity): State = State(
    nameScreen = activity.getString(R.string.page_name_tracking_custody_cep),
    type = activity.getString(R.string.type_physical_card)
)
/**
 * Back, close and confirm differ only in tagAction. A new tap event for this screen would repeat
 * the same customerType and additionalInfo.
 */
fun trackingCustodyCepBackAnalyticsBO(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_back),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_tracking_custody_cep), activity.getString(R.string.type_physical_card))
)
fun trackingCustodyCepCloseAnalyticsBO(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_close),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_tracking_custody_cep), activity.getString(R.string.type_physical_card))
)
fun trackingCustodyCepConfirmAnalyticsBO(activity: Activity): Action = Action(
    tagAction = activity.getString(R.string.action_tracking_custody_cep_confirm),
    customerType = activity.getString(R.string.type_physical_card),
    additionalInfo = State(activity.getString(R.string.page_name_tracking_custody_cep), activity.getString(R.string.type_physical_card))
)
