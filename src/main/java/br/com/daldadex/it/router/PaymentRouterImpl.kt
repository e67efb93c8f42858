/*
 * Carries out the payment feature's navigation with the app's screens. Each member builds an
 * explicit intent, or takes one from another feature's routes (NavigatePix, PixMyKeysRoutesImpl,
 * PixInsertKey, PixHub, TedTefExternalRouterImpl), and starts it from the given activity or
 * context. The two pix key inserts start for a result under the caller's request code, and
 * goToPaymentReceipt finishes the calling screen after starting the timeline. No state is kept.
 */
package br.com.daldadex.it.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.it.R
import br.com.daldadex.it.error.ModularizationGenericErrorActivity
import br.com.daldadex.it.features.timeline.TimelineActivity
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse as ReceiptResponse
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKey
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutesImpl
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.routes.params.PixRedirectionParams
import br.com.daldadex.iti.routes.data.ItiGenericErrorParams
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.navigate.pix.NavigatePix
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorActivity
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorView
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleActivity
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleVO
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity

/** The app's screens behind the payment feature's navigation (RoutersModule provides it). */
class PaymentRouterImpl : PaymentRouter {

    /**
     * NavigatePix builds the limits intent, with its extras, from the limits response.
     */
    override fun routeToLimits(activity: Activity, limits: LimitsResponseBO) {
        activity.startActivity(NavigatePix.createLimitsIntent(activity, limits))
    }

    /**
     * The error view travels as an extra under the key that CashOutErrorView itself defines, so
     * the receiving screen and this call agree on it.
     */
    override fun routeToCashOutError(activity: Activity, cashOutError: CashOutErrorView) {
        activity.startActivity(
            Intent(activity, CashOutErrorActivity::class.java).putExtra(CashOutErrorView.EXTRA_CASH_OUT_ERROR, cashOutError)
        )
    }

    override fun routeToCancelScheduleSuccess(activity: Activity, scheduleSuccess: SuccessCancelScheduleVO) {
        activity.startActivity(
            Intent(activity, SuccessCancelScheduleActivity::class.java).putExtra(EXTRA_CANCEL_SCHEDULE, scheduleSuccess)
        )
    }

    /**
     * Home comes from a new ModularizationRouterImpl; CLEAR_TOP closes the screens above an
     * existing home in the task instead of stacking another home.
     */
    override fun goToPaymentHome(activity: Activity) {
        activity.startActivity(ModularizationRouterImpl().getMainIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    // The confirmation screen reads only the transfer; cashoutSchedule and keyAddType are not extras it reads.
    override fun goToPaymentConfirmation(activity: Activity, transferState: TransferTypeState, cashoutSchedule: Boolean, keyAddType: String?) {
        activity.startActivity(
            Intent(activity, TransferConfirmationActivity::class.java)
                .putExtra(TransferConfirmationActivity.EXTRA_TRANSFER_TYPE_STATE, transferState)
        )
    }

    override fun goToPixKeyHome(activity: Activity) {
        activity.startActivity(PixMyKeysRoutesImpl().userKeysIntent(activity))
    }

    /**
     * The result comes back to the calling activity's onActivityResult with this requestCode.
     */
    override fun goToInsertPixKeyManual(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(PixInsertKey.getRoutes().getInsertKeyIntent(activity), requestCode)
    }

    // The pix details screen reads only the transfer (transactionId and tag are not extras it reads).
    override fun goToPaymentDetails(context: Context, transactionId: String, transferState: TransferTypeState, tag: String?) {
        context.startActivity(
            Intent(context, QrCodePixDetailsActivity::class.java)
                .putExtra(QrCodePixDetailsActivity.EXTRA_TRANSFER_TYPE, transferState)
        )
    }

    // The receipts are the timeline's; the screen that asked is closed (its back press calls this).
    override fun goToPaymentReceipt(activity: Activity) {
        // CLEAR_TOP closes the screens above a timeline already in the task.
        activity.startActivity(Intent(activity, TimelineActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }

    override fun goToErrorWithCode(activity: Activity, code: Int) {
        // The code becomes the identifier text: for example, 404 gives errorIdentifier "404".
        // Title, description and button text come from string resources.
        val params = ItiGenericErrorParams(
            title = activity.getString(R.string.msg_generic_error_title),
            description = activity.getString(R.string.msg_generic_error),
            errorIdentifier = code.toString(),
            primaryButton = activity.getString(R.string.close)
        )
        // The params go under their class's fully qualified name, so any reader must use
        // ItiGenericErrorParams' class name as the key.
        activity.startActivity(
            Intent(activity, ModularizationGenericErrorActivity::class.java).putExtra(ItiGenericErrorParams::class.java.name, params)
        )
    }

    // The value screen of the transfer (its extra as the TED/TEF form puts it); key, isFullANT and
    // cashOutEnable are not extras it reads.
    override fun goToPaymentScreen(context: Context, key: String, pixKey: TransferTypeState, isFullANT: Boolean, cashOutEnable: Boolean) {
        // TedTefExternalRouterImpl.transferValueIntent builds the intent from the transfer state
        // alone.
        context.startActivity(TedTefExternalRouterImpl.transferValueIntent(context, pixKey))
    }

    override fun goToPixHub(activity: Activity) {
        activity.startActivity(PixHub.getRoutes().openRedirection(activity, PixRedirectionParams(openReceivePix = false)))
    }

    // The app's transfer receipt, with the transaction's id and code, recipient and amount.
    override fun goToTransactionResult(activity: Activity, key: PerformTransactionResponse) {
        // The recipient shown is the fantasy name unless it is null or blank, else the plain name;
        // for example, fantasyName "  " with name "Store" shows "Store".
        val destination = key.destinationHolderVO
        activity.startActivity(
            TransferReceiptActivity.newIntent(
                activity,
                ReceiptResponse(transactionId = key.authorizationId, transactionCode = key.authentication),
                destination.fantasyName?.takeIf { it.isNotBlank() } ?: destination.name,
                key.amount
            )
        )
    }

    /**
     * Opens the same insert screen, its intent also given the phone; the result returns to
     * onActivityResult under requestCode.
     */
    override fun goToInsertPixKeyWithPhone(activity: Activity, phone: String, requestCode: Int) {
        activity.startActivityForResult(PixInsertKey.getRoutes().getInsertKeyIntent(activity, phone), requestCode)
    }

    companion object {
        /** The extra SuccessCancelScheduleActivity reads its VO from. */
        const val EXTRA_CANCEL_SCHEDULE = "success_cancel_schedule_vo"
    }
}
