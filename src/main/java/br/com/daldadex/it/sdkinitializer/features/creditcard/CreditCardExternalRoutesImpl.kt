package br.com.daldadex.it.sdkinitializer.features.creditcard

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationActivity
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentActivity
import com.daldadex.iti.features.creditcard.ui.views.invoicelist.CreditCardInvoiceListActivity
import com.daldadex.iti.features.creditcard.ui.views.onboarding.CreditCardOnboardingActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.tracking.CreditCardTrackingPhysicalCardActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueInformationActivity
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity

/**
 * The credit card feature's ways out: the app's credit card screens (home, invoices, installments, physical
 * card, settings, reissue, cancellation), the app's home, chat, help and credit profile through the
 * [ModularizationRouter], a pix key paid through the pix QR code reader, a bank slip through the payment
 * barcode feature and the add money feature when the balance is short.
 */
class CreditCardExternalRoutesImpl(
    private val router: ModularizationRouter,
    private val pixQrCodeRoute: PixQrCodeRoute
) : CreditCardExternalRoutes {

    override fun openHome(context: Context) = context.startActivity(getHomeIntent(context))

    override fun openOnboarding(context: Context) = context.startActivity(getOnboardingIntent(context))

    override fun getHomeIntent(context: Context): Intent = router.homeIntent(context)

    override fun getOnboardingIntent(context: Context): Intent = Intent(context, CreditCardOnboardingActivity::class.java)

    override fun getLimitIntent(context: Context): Intent = cardHome(context)

    override fun getCardIntent(context: Context): Intent = CreditCardVirtualTypesActivity.createIntent(context)

    override fun getInvoiceIntent(context: Context): Intent = CreditCardInvoiceListActivity.createIntent(context)

    /** The screens' exit (header close, back): the app's home. */
    override fun getBlockIntent(context: Context): Intent = router.homeIntent(context)

    override fun getDetailIntent(context: Context, cardNumber: String): Intent =
        CreditCardInvoiceListActivity.createIntent(context, cardNumber)

    /** The unlocking of the physical card on its way: [index] is the delivery status the hub gives. */
    override fun getIndexedDetailIntent(context: Context, cardNumber: String, index: Int): Intent =
        CreditCardPhysicalUnlockingRequestActivity.createIntent(context, index, "")

    /** Pays the pix key (or pix code) [cardNumber] through the pix QR code reader. */
    override fun getSecureIntent(context: Context, cardNumber: String, physical: Boolean, shift: Boolean): Intent =
        pixQrCodeRoute.getQrCodeIntentForKey(context, cardNumber, physical, shift)

    /** The credit profile, told which flow it was opened from. */
    override fun getSecureIntent(context: Context, physical: Boolean, shift: Boolean, origin: String, screenName: String): Intent =
        creditProfile(context, origin)

    override fun getTargetIntent(context: Context, link: String): Intent = router.getDeeplinkIntent(context, link)

    override fun getAmountIntent(context: Context, cardKey: Int): Intent = cardHome(context)

    override fun getReissueIntent(context: Context, data: ReissueViewData): Intent =
        CreditCardReIssueInformationActivity.createIntent(context, data)

    /** The credit profile opened from the card's landing page ([imagePath] names that flow). */
    override fun getStatusIntent(context: Context, imagePath: String): Intent = creditProfile(context, imagePath)

    override fun getHelpIntent(context: Context): Intent = router.helpIntent(context)

    override fun getOptionIntent(context: Context, cardKey: Int): Intent = cardHome(context)

    /** The app screen whose route key the feature gives. */
    override fun getNameIntent(context: Context, cardNumber: String): Intent = router.createRouteIntent(context, cardNumber)

    /** The chat, with the message the user starts it with (none when empty). */
    override fun getFlaggedIntent(context: Context, cardNumber: String, physical: Boolean): Intent =
        router.openChat(context, cardNumber.ifEmpty { null })

    override fun getMenuIntent(context: Context): Intent = cardHome(context)

    override fun getSettingsIntent(
        context: Context,
        status: PhysicalCardStatus,
        confirmed: Boolean,
        direct: Boolean,
        virtual: Boolean
    ): Intent = CreditCardSettingsActivity.createIntent(context, status, confirmed, direct, virtual)

    override fun getCloseIntent(context: Context, cardNumber: String): Intent =
        Intent(context, CreditCardCancellationActivity::class.java)

    override fun getIndexIntent(context: Context, cardKey: Int): Intent = cardHome(context)

    /** The invoice's installments. */
    override fun getCancelIntent(context: Context): Intent = Intent(context, CreditCardInstallmentActivity::class.java)

    override fun getWalletIntent(context: Context): Intent = router.homeIntent(context)

    /** The physical card's delivery tracking. */
    override fun getNewCardIntent(context: Context): Intent = CreditCardTrackingPhysicalCardActivity.createIntent(context)

    override fun getEventIntent(context: Context, cardId: String): Intent = cardHome(context)

    override fun bankSlipPaymentIntent(context: Context, barcode: String): Intent =
        NavigatePaymentBarcode().createInputIntent(context, barcode)

    override fun withoutBalanceIntent(context: Context): Intent = Intent(context, AddMoneyRoutesInitializerActivity::class.java)

    override fun backIntent(context: Context): Intent = cardHome(context)

    override fun getPartialIntent(context: Context, physical: Boolean, error: Boolean, cardId: String, scenario: String): Intent =
        cardHome(context)

    private fun cardHome(context: Context): Intent = CreditCardHomeActivity.createIntent(context)

    private fun creditProfile(context: Context, origin: String): Intent =
        router.getModularizationIntent(context).putExtra(KEY_FLOW_ORIGIN, origin)

    companion object {
        /** The flow the credit profile reads it was opened from. */
        const val KEY_FLOW_ORIGIN = "FLOW_ORIGIN_EXTRA"
    }
}
