/*
 * Checks the routers that the app's dependency modules provide by starting each route from a
 * Robolectric activity and reading back the recorded intent. The payment router covers error,
 * schedule-cancellation, confirmation, details, receipt, limits, key, hub, home and generic-error
 * screens. The other routers cover the QR code scanner, TED/TEF and the key list. Many checks take
 * a parcelable or other extra out of the intent under the key the target screen reads. One check
 * shows the flow's transaction response being converted into the app's receipt response.
 */
package br.com.daldadex.it.router

import android.app.Activity
import android.content.Intent
import br.com.daldadex.it.di.module.RoutersModule_ProvidesPaymentRouterFactory
import br.com.daldadex.it.di.module.RoutersModule_ProvidesPixQrCodeRouteFactory
import br.com.daldadex.it.di.module.RoutersModule_ProvidesTedTefExternalRouteFactory
import br.com.daldadex.it.error.ModularizationGenericErrorActivity
import br.com.daldadex.it.features.timeline.TimelineActivity
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity
import br.com.daldadex.it.features.transfer.value.TransferValueActivity
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse as ReceiptResponse
import br.com.daldadex.it.router.module.NavigationModule
import br.com.daldadex.it.router.module.NavigationModule_ProvidePixKeyRoutesFactory
import br.com.daldadex.iti.paymentbarcode.presentation.camera.PaymentBarcodeCameraActivity
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.pix.insert.key.presentation.insertkey.PixInsertKeyActivity
import br.com.daldadex.iti.pix.keys.presentation.mykeys.PixUserKeysActivity
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.routes.data.ItiGenericErrorParams
import com.daldadex.iti.common.domain.pixkey.model.DifferentOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.SameOwnershipResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeDayResponseBO
import com.daldadex.iti.common.domain.pixkey.model.WithdrawChangeEveningResponseBO
import com.daldadex.iti.features.payment.domain.enums.PaymentCashOutError
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorActivity
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorView
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleActivity
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleVO
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The routers the app's component gets from RoutersModule and NavigationModule, and the screens they open. */
@RunWith(RobolectricTestRunner::class)
class AppRoutersTest {

    /**
     * setup moves the activity through its lifecycle to resumed. The receipt route finishes it,
     * and the test checks isFinishing afterwards.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A single transfer state is reused, so each screen that receives it is expected to get an
     * equal object back from the extras.
     */
    private val transfer: TransferTypeState = PixTransferType(PaymentDTO(amount = 10.0))
    private val paymentRouter = RoutersModule_ProvidesPaymentRouterFactory.create().get()

    /**
     * Each call takes and removes the next started intent, so the checks must read the intents in
     * the order the routes started them.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity
    /**
     * The result is null for an intent with no component, which would fail the class-name
     * comparisons.
     */
    private fun Intent.screen() = component?.className

    @Test
    fun `payment router opens the cash-out error, cancelled schedule, confirmation, details and receipt screens`() {
        paymentRouter.routeToCashOutError(activity, CashOutErrorView(PaymentCashOutError.APIX_0000))
        started().let {
            assertEquals(CashOutErrorActivity::class.java.name, it.screen())
            // The error code survives being put in the intent and read back as a parcel.
            assertEquals(PaymentCashOutError.APIX_0000, it.getParcelableExtra<CashOutErrorView>(CashOutErrorView.EXTRA_CASH_OUT_ERROR)?.error)
        }
        // The authentication value, amount and holder name in this response are what the receipt
        // route must copy into its own extras further down.
        val response = PerformTransactionResponse(authorizationId = "id-1", authentication = "AUTH9", amount = 25.0,
            destinationHolderVO = DestinationHolderVO(name = "Ana"))
        paymentRouter.routeToCancelScheduleSuccess(activity, SuccessCancelScheduleVO("Ana", "key", "R$ 25,00", "2026-12-20", response))
        started().let {
            assertEquals(SuccessCancelScheduleActivity::class.java.name, it.screen())
            assertEquals("Ana", it.getParcelableExtra<SuccessCancelScheduleVO>("success_cancel_schedule_vo")?.name)
        }
        // The transfer must come back equal under the confirmation screen's own extra key.
        paymentRouter.goToPaymentConfirmation(activity, transfer, true, null)
        started().let {
            assertEquals(TransferConfirmationActivity::class.java.name, it.screen())
            assertEquals(transfer, it.getParcelableExtra<TransferTypeState>(TransferConfirmationActivity.EXTRA_TRANSFER_TYPE_STATE))
        }
        paymentRouter.goToPaymentDetails(activity, "Ana", transfer, null)
        assertEquals(transfer, started().getParcelableExtra<TransferTypeState>(QrCodePixDetailsActivity.EXTRA_TRANSFER_TYPE))
        // The receipt route converts the flow's response into the app's response. The
        // authentication value "AUTH9" must end up as transactionCode. The holder's name and the
        // amount 25.0 are also sent as separate extras.
        paymentRouter.goToTransactionResult(activity, response)
        started().let {
            assertEquals(TransferReceiptActivity::class.java.name, it.screen())
            assertEquals("AUTH9", it.getParcelableExtra<ReceiptResponse>(TransferReceiptActivity.EXTRA_RESPONSE)?.transactionCode)
            assertEquals("Ana", it.getStringExtra(TransferReceiptActivity.EXTRA_RECIPIENT_NAME))
            assertEquals(25.0, it.getDoubleExtra(TransferReceiptActivity.EXTRA_AMOUNT, 0.0), 0.0)
        }
        // Besides opening the timeline, this route is expected to finish the calling activity.
        paymentRouter.goToPaymentReceipt(activity)
        assertEquals(TimelineActivity::class.java.name, started().screen())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `payment router opens limits, pix key, hub, home and error screens`() {
        val limit = DifferentOwnershipResponseBO(1.0, 2.0, 0.0)
        val limits = LimitsResponseBO(limit, SameOwnershipResponseBO(1.0, 2.0, 0.0), WithdrawChangeDayResponseBO(1.0, 2.0, 0.0),
            WithdrawChangeEveningResponseBO(1.0, 2.0, 0.0), true, false)
        // The limits object must come back equal under the "Limits" key.
        paymentRouter.routeToLimits(activity, limits)
        assertEquals(limits, started().getParcelableExtra<LimitsResponseBO>("Limits"))
        // This route starts its screen for a result, so the test reads the separate for-result
        // queue, where the request code 7 must be kept.
        paymentRouter.goToInsertPixKeyWithPhone(activity, "11999990000", 7)
        shadowOf(activity).nextStartedActivityForResult.let {
            assertEquals(PixInsertKeyActivity::class.java.name, it.intent.screen())
            assertEquals(7, it.requestCode)
        }
        paymentRouter.goToPixKeyHome(activity)
        assertEquals(PixUserKeysActivity::class.java.name, started().screen())
        paymentRouter.goToPixHub(activity)
        assertEquals(PixHub.Classes.getRedirectionActivityClass().name, started().screen())
        paymentRouter.goToPaymentHome(activity)
        // The payment home is expected to open the same screen as the main intent of the app
        // router.
        assertEquals(ModularizationRouterImpl().getMainIntent(activity).screen(), started().screen())
        // The numeric code 504 becomes the string "504" in the error params, which are stored
        // under the params class's name.
        paymentRouter.goToErrorWithCode(activity, 504)
        started().let {
            assertEquals(ModularizationGenericErrorActivity::class.java.name, it.screen())
            assertEquals("504", it.getParcelableExtra<ItiGenericErrorParams>(ItiGenericErrorParams::class.java.name)?.errorIdentifier)
        }
        // With these arguments, the route opens the transfer value screen.
        paymentRouter.goToPaymentScreen(activity, "key", transfer, false, true)
        assertEquals(TransferValueActivity::class.java.name, started().screen())
    }

    @Test
    fun `pix QR code route, TED-TEF router and pix key routes open their screens`() {
        val qrCode = RoutersModule_ProvidesPixQrCodeRouteFactory.create().get()
        // These two methods only build intents, so the intents are checked directly without
        // starting anything.
        assertEquals(PaymentBarcodeCameraActivity::class.java.name, qrCode.getIntent(activity).screen())
        assertEquals(PixInsertKeyActivity::class.java.name, qrCode.getQrCodeIntentForKey(activity, "ana@mail.com", true, false).screen())

        // The transfer is expected under the "keyTransferType" extra of the transfer value screen.
        RoutersModule_ProvidesTedTefExternalRouteFactory.create().get().goToTedTef(activity, "12345678901", transfer)
        started().let {
            assertEquals(TransferValueActivity::class.java.name, it.screen())
            assertEquals(transfer, it.getParcelableExtra<TransferTypeState>("keyTransferType"))
        }

        // The key routes come from NavigationModule through its generated factory.
        val pixKeys = NavigationModule_ProvidePixKeyRoutesFactory.create(NavigationModule()).get()
        pixKeys.openPixKeyList(activity, PixKeyListVO())
        assertEquals(PixUserKeysActivity::class.java.name, started().screen())
        assertEquals(GenerateQrCodePixActivity::class.java.name, pixKeys.getPixQrCodeIntent(activity).screen())
        assertEquals(PixHub.Classes.getRedirectionActivityClass().name, pixKeys.getPixHubIntent(activity).screen())
        // The flagged intent must carry NEW_TASK.
        assertTrue(pixKeys.getPixIntentWithFlag(activity).flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
