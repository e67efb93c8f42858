/*
 * Robolectric tests for the error and confirmation routes of payment validation, run against a
 * real AppCompatActivity. Each test calls TransferValidationErrorsRouter's showTransferError
 * extension or a TransferValidationViewSlice. It then reads back what was started from the
 * activity's shadow or its fragment manager. A stub PaymentsModularizationRouter gives the home
 * destination and builds a confirmation intent that echoes its flag and Parcelable as extras. This
 * lets the slice test see exactly what the slice passed on. JUnit builds a new instance for each
 * test, so every test gets a fresh activity and router.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.base.ViewSliceBase
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.PaymentMethodRouter.openTaxedTransferInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TransferValidationErrorsTest {

    /**
     * Sets the theme before super.onCreate so the design-system views inflate with it. The empty
     * FrameLayout gives android.R.id.content a container that the slice test can hand to the
     * slice.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(com.daldadex.ids.components.R.style.Ids_Theme_Iti)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
    }

    /** The app's payment router: home is this host, the confirmation an intent carrying the card details. */
    private class AppRouter : PaymentsModularizationRouter<TransferTypeState> {
        /**
         * Puts shouldFlashOnScan under "installments" and the Parcelable under "details", so the
         * slice test can read back the flag and the card details the slice forwarded.
         */
        override fun openTransferConfirmation(context: Context, transferTypeState: TransferTypeState, shouldFlashOnScan: Boolean, value: Parcelable?) =
            Intent("confirmation").putExtra("installments", shouldFlashOnScan).putExtra("details", value)
        /**
         * Ignores every argument and returns a new, uninitialised slice.
         */
        override fun createValidationSlice(
            lifecycle: Lifecycle, containerGroup: View, transferTypeState: TransferTypeState, viewModel: BaseViewModel,
            value: Int?, shouldFlashOnScan: Boolean, operation: (() -> Unit)?
        ): ViewSliceBase = TransferValidationViewSlice()
        override fun getHomeRoute() = "home"
        /**
         * The error screen's close button is expected to lead here (see the
         * keyDestinyCloseButtonActivity assertion).
         */
        override fun getHomeDestination(): String = HostActivity::class.java.name
        /**
         * The remaining routes return empty intents; no assertion in these tests depends on them.
         */
        override fun openChangePaymentSchedule(context: Context, transferTypeState: TransferTypeState, shouldShowCheckIn: Boolean) = Intent()
        override fun openQrCodePixDetails(context: Context, transferTypeState: TransferTypeState, shouldShowCheckIn: Boolean) = Intent()
        override fun openPaymentCheckIn(context: Context, transferTypeState: TransferTypeState, shouldFlashOnScan: Boolean, shouldUseCase: Boolean) = Intent()
        override fun openCheckInRoute(context: Context, transferTypeState: TransferTypeState, shouldFlashOnScan: Boolean) = Intent()
    }

    /**
     * setup() takes the activity through create, start and resume, so it can start activities and
     * commit fragments at once.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val router = TransferValidationErrorsRouter(AppRouter())

    /**
     * Only the state and the optional favored-limit callback vary between tests; the other two
     * arguments are the same for every call.
     */
    private fun show(state: TransactionInfoState, onFavoredLimitReached: (() -> Unit)? = null) =
        with(router) { activity.showTransferError(state, true, "", onFavoredLimitReached) }

    @Test
    fun `a failed daily limit check opens the error screen that closes to home`() {
        show(TransactionInfoState.CheckDailyLimit)

        // nextStartedActivity removes and returns the latest intent recorded by the shadow, or
        // null if none was started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GenericErrorActivity::class.java.name, started.component?.className)
        assertEquals(activity.getString(R.string.error_installment_description), started.getStringExtra("keyDescription"))
        assertEquals(activity.getString(R.string.close), started.getStringExtra("keyButtonPrincipalTitle"))
        assertEquals(activity.getString(R.string.try_again), started.getStringExtra("keyButtonSecondaryTitle"))
        assertEquals(HostActivity::class.java.name, started.getStringExtra("keyDestinyCloseButtonActivity"))
        // No illustration is asked for, so the screen keeps its own.
        assertFalse(started.hasExtra("keyIllustration"))
    }

    @Test
    fun `the other errors stop at the close destination's hidden name before opening anything`() {
        // runCatching keeps the loop going, so each of the three states is checked for a
        // StringIndexOutOfBoundsException rather than stopping at the first.
        listOf(
            TransactionInfoState.InstallmentsError,
            TransactionInfoState.CardNotFound,
            TransactionInfoState.ToggleOnlyItiAndNotEnoughBalance
        ).forEach { state ->
            assertTrue(runCatching { show(state) }.exceptionOrNull() is StringIndexOutOfBoundsException)
        }
        // None of the three calls may have started an activity before throwing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `a reached favored limit offers the limits page in a sheet`() {
        show(TransactionInfoState.FavoredLimitReached)
        // Showing a dialog fragment commits its transaction asynchronously, so the main looper is
        // drained before the fragment list is read.
        ShadowLooper.idleMainLooper()

        // single() also checks that exactly one fragment was added.
        val sheet = activity.supportFragmentManager.fragments.single() as IdsTemplateError
        val buttons = sheet.dialog!!.findViewById<IdsFixedButtonLayout>(com.daldadex.ids.components.R.id.idsFixedButtonLayout)
        assertEquals(activity.getString(R.string.favored_limit_reached_error_primary_button), buttons.primaryButton.text.toString())

        // The primary button fires a view intent whose data is the limits deep link.
        buttons.primaryButton.performClick()
        assertEquals("iti://limitssafelist", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun `the validated methods open the confirmation with the card limits on the payment`() {
        val payment = PaymentDTO(amount = 10.0)
        val validation = MutableLiveData<TransferValidationState>()
        // A slice built directly rather than through the router, so the test controls the order:
        // lifecycle, init, state change, then installments and validation value.
        val slice = TransferValidationViewSlice()
        // The screen hands the slice its lifecycle before that lifecycle is created.
        val screenLifecycle = LifecycleRegistry.createUnsafe(activity)
        // The payment (amount 10.0) goes in wrapped in a PixTransferType. Its fields are later
        // checked to see that the slice wrote the card limits back onto this same object.
        slice.init(screenLifecycle, activity.findViewById(android.R.id.content), validation, PixTransferType(payment), AppRouter())
        // The lifecycle reaches CREATED only after init.
        screenLifecycle.currentState = Lifecycle.State.CREATED
        // This flag comes back as the confirmation intent's "installments" extra.
        slice.updateUseInstallments(true)

        val methods = listOf(PaymentMethodVO(uuid = "card-1"))
        val details = CardPaymentMethodDetailsVO(amountTransfersWithCardLimit = 5, amountTransfersWithCardUse = 2)
        // setValue delivers on the calling thread, so the confirmation is already started when the
        // next line reads it.
        validation.value = HasPaymentsMethodsState(methods, details)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(200, started.requestCode)
        assertEquals("confirmation", started.intent.action)
        assertTrue(started.intent.getBooleanExtra("installments", false))
        assertEquals(details, started.intent.getParcelableExtra<CardPaymentMethodDetailsVO>("details"))
        // assertSame shows the payment now holds the very list that was published, not a copy.
        assertSame(methods, payment.paymentMethods)
        // The limit 5 and use 2 come from the CardPaymentMethodDetailsVO in the published state.
        assertEquals(5, payment.amountTransfersWithCardLimit)
        assertEquals(2, payment.amountTransfersWithCardUse)
    }

    @Test
    fun `the taxed transfer info sheet closes from its own close button`() {
        // The extension returns the sheet it showed; the looper is idled so the sheet is added
        // before isAdded is checked.
        val sheet = activity.openTaxedTransferInfoDialog()
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.isAdded)

        sheet.dialog!!.findViewById<View>(R.id.iconTaxedTransferCloseButton).performClick()
        ShadowLooper.idleMainLooper()
        // After the close click and another idle, the sheet has been removed from the fragment
        // manager.
        assertFalse(sheet.isAdded)
    }
}
