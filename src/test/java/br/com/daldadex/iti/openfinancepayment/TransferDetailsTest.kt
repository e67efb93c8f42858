/*
 * Tests how a payment consent answer is mapped and used by the transfer details screen and its
 * helpers. consent() parses a fixed JSON answer into a PaymentConsentDTO and maps it through the
 * BO to the VO the screens use; the mapping test, the router test and the equality check all rely
 * on that same chain. setUp initializes the feature, which the Koin lookup of the details view
 * model needs. rows builds the schedule sheet's rows into a bare LinearLayout so their order,
 * visibility and clicks can be read directly.
 */
package br.com.daldadex.iti.openfinancepayment

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.PaymentConsentDTO
import br.com.daldadex.iti.openfinancepayment.di.OpenFinancePaymentFeatureKoinContext
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentMethodsVO
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ScheduleVO
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleBottomSheet.ItemScheduleAdapter
import br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails.TransferOpenFinanceDetailsActivity
import br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails.TransferOpenFinanceDetailsViewModel
import br.com.daldadex.iti.openfinancepayment.routes.TransferOpenBankingPaymentRouter
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferDetailsTest {

    private lateinit var feature: OpenFinancePaymentTestFeature

    /**
     * The assertions depend on several fields here: handOff true should become crossDevice,
     * quantity "4" becomes the repeat value, and only a day periodic limit is given, so week stays
     * null.
     */
    private val consentAnswer = """{
        "sourceHolder":{"name":"Ana"},
        "pisp":{"name":"Loja X","clientName":"Loja X Ltda","document":"12345678000199","logoURL":"https://logo"},
        "destinationHolder":{"name":"Bruno","documentNumber":"11144477735","entityType":"PF"},
        "payment":{"type":"PIX","date":"2024-05-02","amount":"150,00",
          "details":{"key":"bruno@pix","creditorAccount":{"participantName":"Banco Y","branch":"0001","accountNumber":"12345"},"handOff":true},
          "schedule":{"type":"Semanal","dayOfWeek":"Segunda","quantity":"4","dates":["06/05","13/05"]}},
        "recurringConfiguration":{"sweeping":{"totalAllowedAmount":"1000","periodicLimits":{"day":{"quantityLimit":"2","transactionLimit":"100"}}},"customOrigin":"App"},
        "paymentMethods":[{"type":"BANK_ACCOUNT","status":"AVAILABLE","selected":true,"value":320.5}]
    }"""

    @Before
    fun setUp() {
        feature = OpenFinancePaymentTestFeature()
    }

    @After
    fun tearDown() = feature.shutdown()

    /**
     * Builds a new VO on each call, so the equality check after the parcel round trip compares two
     * separately mapped objects.
     */
    private fun consent(): PaymentConsentVO =
        Gson().fromJson(consentAnswer, PaymentConsentDTO::class.java).toPaymentConsentBO().toPaymentConsentVO()

    @Test
    fun consentAnswerBecomesTheScreensConsent() {
        val vo = consent()
        assertEquals("Ana", vo.sourceHolder?.name)
        assertEquals("https://logo", vo.pisp?.logoUrl)
        assertEquals("11144477735", vo.destinationHolder?.documentNumber)
        assertEquals(true, vo.payment?.details?.crossDevice)
        assertEquals("0001", vo.payment?.details?.creditorAccountVO?.branch)
        assertEquals("4", vo.payment?.schedule?.getRepeat())
        assertEquals("100", vo.recurringConfiguration?.sweeping?.periodicLimits?.day?.transactionLimit)
        assertNull(vo.recurringConfiguration?.sweeping?.periodicLimits?.week)
        assertEquals(320.5, vo.paymentMethods?.single()?.value)
    }

    @Test
    fun openTransferDetailsHandsTheConsentToTheDetailsScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // with brings the router's extension function into scope for the activity.
        with(TransferOpenBankingPaymentRouter) { activity.openTransferDetails(consent(), "t-1", "c-1", "a-1") }

        // Robolectric records the started intent instead of launching it, so the target class and
        // extras can be checked.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TransferOpenFinanceDetailsActivity::class.java.name, started.component?.className)
        // The consent crosses the process boundary as a parcel.
        val parcel = Parcel.obtain()
        started.extras!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set so getParcelable can find PaymentConsentVO when it unmarshals
        // the bundle.
        val bundle = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = PaymentConsentVO::class.java.classLoader }
        assertEquals(consent(), bundle.getParcelable<PaymentConsentVO>("paymentConsentVO"))
    }

    @Test
    fun detailsScreenStopsAtTheHiddenAnalyticsFeatureName() {
        // Only buildActivity is called, so the expected StringIndexOutOfBoundsException must
        // already come from constructing the activity, not from its lifecycle.
        val error = runCatching { Robolectric.buildActivity(TransferOpenFinanceDetailsActivity::class.java) }.exceptionOrNull()
        var cause: Throwable? = error
        while (cause != null && cause !is StringIndexOutOfBoundsException) cause = cause.cause
        assertTrue("stops in OPFPBaseAdobeTracker's decoder: $error", cause != null &&
            cause.stackTrace.any { it.className.endsWith("OPFPBaseAdobeTracker") })
    }

    @Test
    fun availableAmountComesFromTheSelectedAvailableBankAccount() {
        // The view model comes from the feature's own Koin app, which exists only because setUp
        // initialized the feature.
        val viewModel = OpenFinancePaymentFeatureKoinContext.koinApp.koin.get<TransferOpenFinanceDetailsViewModel>()
        val card = PaymentMethodsVO("CREDIT_CARD", "AVAILABLE", true, 10.0)
        val blocked = PaymentMethodsVO("BANK_ACCOUNT", "UNAVAILABLE", true, 20.0)
        val unselected = PaymentMethodsVO("BANK_ACCOUNT", "AVAILABLE", false, 30.0)
        val account = PaymentMethodsVO("BANK_ACCOUNT", "AVAILABLE", true, 40.0)
        // Only a method that is a bank account, available and selected qualifies; here that is the
        // 40.0 account, a list without one gives null, and so does a null list.
        assertEquals(account, viewModel.findBankAccountMethod(listOf(card, blocked, unselected, account)))
        assertNull(viewModel.findBankAccountMethod(listOf(card, blocked, unselected)))
        assertNull(viewModel.findBankAccountMethod(null))
    }

    /**
     * Builds the rows on a real activity context, with onDates defaulting to a no-op for tests
     * that never click.
     */
    private fun rows(schedule: ScheduleVO, onDates: () -> Unit = {}): LinearLayout {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity)
        ItemScheduleAdapter(activity, root, schedule, onDates).build()
        return root
    }

    /**
     * Reads the value text of the row at index, counting the root's children in order.
     */
    private fun LinearLayout.value(index: Int) =
        getChildAt(index).findViewById<TextView>(R.id.tv_item_value).text.toString()

    @Test
    fun scheduleSheetListsTypeDayRepeatAndBounds() {
        // All five fields are filled, so five rows appear in the order type, day, repeat, start
        // date and end date.
        val root = rows(ScheduleVO(type = "Semanal", dayOfWeek = "Segunda", quantity = "4", startDate = "06/05", endDate = "27/05"))
        assertEquals(5, root.childCount)
        assertEquals(listOf("Semanal", "Segunda", "4", "06/05", "27/05"), (0 until 5).map { root.value(it) })
        // The first row's divider is gone, so no line shows above the top row.
        assertEquals(View.GONE, root.getChildAt(0).findViewById<View>(R.id.view_item_divider_detail).visibility)
    }

    @Test
    fun scheduleWithDatesOpensThemFromItsRowAndSkipsEmptyRows() {
        var opened = 0
        // With no day and an empty quantity, those rows are left out, leaving two rows, the type
        // and, at index 1, the row whose click calls onDates.
        val root = rows(ScheduleVO(type = "Mensal", quantity = "", dates = listOf("06/05")), onDates = { opened++ })
        assertEquals(2, root.childCount)
        root.getChildAt(1).performClick()
        assertEquals(1, opened)
        // That row also shows its access icon, telling the user it opens the dates.
        assertEquals(View.VISIBLE, root.getChildAt(1).findViewById<View>(R.id.icon_item_access).visibility)
    }
}
