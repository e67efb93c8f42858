package br.com.daldadex.it.sdkinitializer.features.paymentcheckout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import br.com.daldadex.iti.limits.init.Limits
import br.com.daldadex.iti.paymentcheckout.core.PaymentCheckoutActivityResult
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import com.daldadex.iti.common.navigate.notification.NavigateNotification
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity
import com.daldadex.iti.libraries.util.startDeeplink
import java.util.HashMap

/**
 * The app's screens the Pix checkout leads to (named as the checkout's events are): the payment is performed by
 * the app's transfer confirmation, the receipt is the checkout's own, the rest are the app's home, timeline,
 * Pix hub, limits, add money and add card screens.
 */
class PaymentCheckoutExternalRoutesImpl(
    private val router: ModularizationRouter,
    private val paymentRouter: PaymentRouter
) : PaymentCheckoutExternalRoutes {

    // The completed payment's "see it in the timeline"
    override fun openHome(context: Context) = startDeeplink(context, DeeplinkHost.TIMELINE)

    // Back to the Pix hub
    override fun openStart(context: Context) {
        (context as? Activity)?.let { paymentRouter.goToPixHub(it) }
    }

    // The Pix limits the payment exceeded
    override fun openPaymentCheckout(context: Context) =
        context.startActivity(Intent(context, MyPixLimitsActivity::class.java))

    // The reviewed payment is performed by the app's transfer confirmation (authorization included)
    override fun openCredentials(context: Context, credentials: PerformPaymentCredentials) =
        context.startActivity(
            Intent(context, TransferConfirmationActivity::class.java)
                .putExtra(TransferConfirmationActivity.EXTRA_TRANSFER_TYPE_STATE, PixTransferType(credentials.toPaymentDTO()))
        )

    override fun openCompletion(context: Context) =
        context.startActivity(router.homeIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))

    override fun openWithParams(context: Context, params: HashMap<String, Any>) =
        context.startActivity(router.homeIntent(context).putExtras(bundleOf(*params.toList().toTypedArray())))

    // Not enough balance: add money
    override fun openCancel(context: Context) =
        context.startActivity(Intent().setClassName(context, ADD_MONEY_ACTIVITY))

    // The value is changed on the checkout opened again with the parameters
    override fun openCheckoutWithParameters(context: Context, parameters: PaymentCheckoutParameters) =
        context.startActivity(PaymentCheckoutFeature.createRoutes().createCheckoutIntent(context, parameters))

    // The favoured's limit: the safe list of the limits
    override fun openErrorScreen(context: Context) =
        context.startActivity(Limits.getRoutes().getSafeListIntent(context))

    override fun openReceiptScreen(context: Context, success: PerformPaymentCredentialsSuccess, isPending: Boolean) =
        context.startActivity(PaymentCheckoutFeature.createRoutes().createReceiptIntent(context, success))

    override fun shareReceiptScreen(context: Context, success: PerformPaymentCredentialsSuccess, share: Boolean) =
        openReceiptScreen(context, success)

    // The card to pay with is added through the app's add-card deep link; its result goes back to the checkout
    override fun openForResult(
        context: Context,
        title: String,
        message: String,
        buttonLabel: String,
        onResult: (ActivityResult) -> Unit,
        launcher: PaymentCheckoutActivityResult<Intent, ActivityResult>
    ) = launcher.launch(NavigateNotification.createDeepLinkIntent(context, DeeplinkHost.ADD_CARD.link), onResult)

    private fun PerformPaymentCredentials.toPaymentDTO(): PaymentDTO {
        val holder = destinationHolderPerformPayment
        return PaymentDTO(
            transactionType = PaymentTransactionType.PIX,
            amount = amount,
            recipientName = holder?.name,
            recipientDocument = holder?.documentNumber,
            entityType = holder?.entityType,
            documentKey = holder?.keyValue?.let {
                DocumentKey(DocumentKeyType.fromName(holder.keyType) ?: DocumentKeyType.fromValue(holder.keyType), it)
            },
            bankAccount = holder?.bankAccount?.let {
                BankAccountVO(
                    bankNumber = it.bankCode, agency = it.branch.orEmpty(), accountNumber = it.accountNumber.orEmpty(),
                    accountType = it.accountType, accountDigit = it.accountDigit.orEmpty()
                )
            },
            entryMode = PaymentEntryMode.values().firstOrNull { it.name == entryMode }
        ).apply {
            endToEndId = this@toPaymentDTO.endToEndId
            scheduledDate = scheduleDate
        }
    }

    private companion object {
        const val ADD_MONEY_ACTIVITY = "br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity"
    }
}
