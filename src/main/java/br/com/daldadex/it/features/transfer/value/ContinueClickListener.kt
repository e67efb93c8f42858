/*
 * Handles the continue action on the transfer value screen: it hides the keyboard, has the owning
 * activity store the typed amount, then starts the screen the payment router builds from the
 * activity's transfer type and extra flag.
 */
package br.com.daldadex.it.features.transfer.value

import android.content.Context
import android.content.Intent
import android.view.View
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.router.PaymentsModularizationRouter

/**
 * Implementing (View) -> Unit lets an instance be passed wherever a plain click lambda is
 * expected.
 */
class ContinueClickListener(private val owner: TransferValueActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        continueToNextStep(view)
    }

    fun continueToNextStep(view: View) {
        hideKeyboard(owner)
        owner.updateAmountFromInput()

        val activity = owner
        val router: PaymentsModularizationRouter<TransferTypeState> = activity.paymentRouter
        val context: Context = activity
        var transferType = activity.transferType

        activity.startActivity(
            router.createIntent(
                context,
                transferType,
                activity.extraFlag
            ).apply {
                // With both flags, an existing instance of the target already in the task is
                // reused: screens above it are closed and it receives the intent, instead of a new
                // copy being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        )
    }
}
