/*
 * Turns each recent payment contact into a clickable list row. Tapping a row builds a removal
 * action sheet and hands it to the listener, and confirming that sheet reports the contact's
 * transaction id back to the listener. Subclasses decide how the view object, row and sheet are
 * made. The base class connects tracker events to the dialog's confirm, cancel and dismiss
 * callbacks.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.factory

import android.content.Context

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.ModalDeleteBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactInfoBO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentContactVO
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.builder.RemoveRecentPaymentContactDialogBuilder
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.builder.RemoveRecentPaymentContactDialogListener
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.RemoveRecentPaymentContactTracker
import br.com.daldadex.iti.payment.checkIn.presentation.util.RecentClickableItemView

import com.daldadex.ids.components.IdsActionSheet

abstract class RemoveRecentPaymentContactFactory(
    private val tracker: RemoveRecentPaymentContactTracker,
    protected val builder: RemoveRecentPaymentContactDialogBuilder
) {

    fun createItems(
        context: Context,
        info: RecentPaymentContactInfoBO,
        listener: RemoveRecentPaymentContactFactoryListener
    ): List<RecentClickableItemView> {
        return info.recentPayments.mapIndexed { index, recentPaymentContactBO ->
            val vo = createViewObject(context, recentPaymentContactBO)
            // The divider is off only for the last index. For three contacts, rows 0 and 1 get a
            // divider and row 2 does not, and an empty list yields no rows.
            createItemView(vo, hasDivider = index != info.recentPayments.lastIndex) {
                // The sheet is built inside the click handler, so every tap creates a new sheet.
                // The transaction id is passed on only when the primary action runs.
                val actionSheet = createActionSheet(context, vo, info.modalDelete) {
                    listener.onContactSelected(vo.transactionId)
                }
                listener.onSheetCreated(actionSheet)
            }
        }.toMutableList()
    }

    protected fun createDialogListener(
        onPrimaryClick: () -> Unit
    ): RemoveRecentPaymentContactDialogListener {
        // This tracking call runs as soon as the listener is created, which happens each time a
        // sheet is built, not when the user confirms.
        tracker.trackRemoved()

        return object : RemoveRecentPaymentContactDialogListener {
            // Confirm records the event before running the caller's action, while cancel and
            // dismiss only record an event.
            override fun onConfirm() {
                tracker.onRemove()
                onPrimaryClick.invoke()
            }

            override fun onCancel() {
                tracker.onBackToPayAgain()
            }

            override fun onDismiss() {
                tracker.onClose()
            }
        }
    }

    abstract fun createActionSheet(
        context: Context,
        vo: RecentPaymentContactVO,
        bo: ModalDeleteBO,
        onPrimaryClick: () -> Unit
    ): IdsActionSheet

    abstract fun createViewObject(
        context: Context,
        bo: RecentPaymentContactBO
    ): RecentPaymentContactVO

    abstract fun createItemView(
        vo: RecentPaymentContactVO,
        hasDivider: Boolean,
        onOptionSelected: () -> Unit
    ): RecentClickableItemView
}
