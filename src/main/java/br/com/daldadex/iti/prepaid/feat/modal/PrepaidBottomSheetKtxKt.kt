/*
 * Activity extensions that assemble confirmation bottom sheets for the prepaid card flows. The
 * delete-virtual-card and recurring-card-deleted sheets first send an analytics event through the
 * given tracker. They then pass their icon, texts and button actions to fillRecurringCardData and
 * build the returned builder against the activity with a fixed tag. The zero-balance alert
 * configures its builder directly and returns it unbuilt, so the caller must build it.
 */
package br.com.daldadex.iti.prepaid.feat.modal

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.analytics.PrepaidAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

fun Activity.showConfirmDeleteVirtualCardSheet(tracker: ItauAnalytics,
                                               confirmAction: (PrepaidConfirmationBottomSheetWrapper) -> Unit):  PrepaidConfirmationBottomSheetWrapper {
    // Tracking runs before the builder is created and built, once per call.
    tracker.track(PrepaidAnalytics.getDeleteVirtualCardState())
    // Two actions are passed, so the sheet gets both a confirm and a cancel button; the cancel
    // action is given only a text resource.
    return fillRecurringCardData(
            R.drawable.prepaid_ic_virtual_card_pink_text,
            R.string.prepaid_card_confirm_delete_card_title,
            R.string.prepaid_card_confirm_delete_card_description,
            PrepaidBottomSheetAction(R.string.prepaid_card_confirm_delete_virtual_card_button,
            confirmAction),
            PrepaidBottomSheetAction(R.string.prepaid_card_confirm_delete_virtual_card_cancel))
            .build(this, "BOTTOM_SHEET_CONFIRM_DELETE")
}

fun Activity.showRecurringCardDeletedSheet(tracker: ItauAnalytics,
                                           confirmAction: (PrepaidConfirmationBottomSheetWrapper) -> Unit) : PrepaidConfirmationBottomSheetWrapper {
    // The false argument selects which deleted-card state is tracked.
    tracker.track(PrepaidAnalytics.getDeletedCardState(false))
    // Only one action is passed, so secondaryAction stays null and no cancel button is set.
    return fillRecurringCardData(
            R.drawable.prepaid_ic_recurring_card_deleted,
            R.string.prepaid_deleted_recurring_card_title,
            R.string.prepaid_deleted_recurring_card_description,
            PrepaidBottomSheetAction(R.string.prepaid_deleted_recurring_card_create_card_button,
                    confirmAction))
            .build(this, "RECURRING_CARD_DELETED_TAG")
}

fun Activity.showZeroBalanceAlert(primaryBtAction: (PrepaidConfirmationBottomSheetWrapper) -> Unit,
                                  secondaryBtAction: (PrepaidConfirmationBottomSheetWrapper) -> Unit) : PrepaidConfirmationBottomSheetWrapper.Builder {

    return PrepaidConfirmationBottomSheetWrapper.Builder {
        // Image, title and subtitle are supplied as lambdas, so getString runs only when the
        // builder invokes them.
        setImageRes { R.drawable.prepaid_ic_guy_holding_cut }
        setTitle { getString(R.string.title_alert_modal_zero_balance) }
        setSubtitle { getString(R.string.description_alert_modal_zero_balance) }
        setConfirmButton(R.string.primary_btn_action_modal_zero_balance, primaryBtAction)
        setCancelButton(R.string.secundary_btn_action_modal_zero_balance, false, secondaryBtAction)
        // The block ends by returning its receiver, the builder being configured.
        this
    }

}

/**
 * Shared builder setup for the card sheets; the icon and string resource ids are wrapped in
 * lambdas the same way as in the zero-balance alert.
 */
private fun Activity.fillRecurringCardData(@DrawableRes icon: Int,
                                           @StringRes title: Int,
                                           @StringRes subtitle: Int,
                                           action: PrepaidBottomSheetAction,
                                           secondaryAction: PrepaidBottomSheetAction? = null) : PrepaidConfirmationBottomSheetWrapper.Builder {
    return PrepaidConfirmationBottomSheetWrapper.Builder {
        setImageRes { icon }
        setTitle { getString(title) }
        setSubtitle { getString(subtitle) }
        setConfirmButton(action.textRes, action.action)
        // A cancel button is added only when a secondary action is supplied, using its own text
        // and lambda.
        secondaryAction?.apply {
            setCancelButton(this.textRes, action = this.action)
        }
        this
    }
}
