/*
 * Builds the ordered step lists shown after a machine cancellation, as extensions on Activity so
 * that each title and text comes from its string resources. All three variants begin with the same
 * two steps: machine collection, with days passed as the format argument of its text, and values
 * to refund. They differ only in a third step, which is absent, a refund to the account, or a
 * refund to a card. List order is the display order, because the adapter numbers rows by their
 * position.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancelcompleted

import android.app.Activity
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.ItemViewData

/**
 * Two steps only, with no refund destination step.
 */
fun Activity.noRefundSteps(days: Int): List<ItemViewData> {
    return listOf(
        ItemViewData(title = getString(R.string.accreditation_cancel_machine_collect),
            info = getString(R.string.accreditation_cancel_machine_collect_days, days)),
        ItemViewData(title = getString(R.string.accreditation_cancel_machine_values_to_refund),
            info = getString(R.string.accreditation_cancel_machine_values_to_refund_information))
    )
}

/**
 * The same first two steps, plus the account refund step in third place.
 */
fun Activity.itiAccountRefundSteps(days: Int): List<ItemViewData> {
    return listOf(
        ItemViewData(title = getString(R.string.accreditation_cancel_machine_collect),
            info = getString(R.string.accreditation_cancel_machine_collect_days, days)),
        ItemViewData(title = getString(R.string.accreditation_cancel_machine_values_to_refund),
            info = getString(R.string.accreditation_cancel_machine_values_to_refund_information)),
        ItemViewData(title = getString(R.string.accreditation_cancel_machine_refund_account),
            info = getString(R.string.accreditation_cancel_machine_refund_account_information))
    )
}

fun Activity.cardRefundSteps(days: Int): List<ItemViewData> {
    return listOf(
        ItemViewData(title = getString(R.string.accreditation_cancel_machine_collect),
            info = getString(R.string.accreditation_cancel_machine_collect_days, days)),
        ItemViewData(title = getString(R.string.accreditation_cancel_machine_values_to_refund),
            info = getString(R.string.accreditation_cancel_machine_values_to_refund_information)),
        ItemViewData(title = getString(R.string.accreditation_cancel_machine_refund_card),
            info = getString(R.string.accreditation_cancel_machine_refund_card_information))
    )
}
