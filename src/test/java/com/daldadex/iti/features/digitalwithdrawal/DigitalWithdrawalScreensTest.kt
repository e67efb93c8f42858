/*
 * Drives the withdrawal screens and view models under Robolectric, using the real repository and
 * the module's mappers. AnsweringDigitalWithdrawalApi answers each middleware operation from JSON
 * that the test sets, and it records every request it is sent. setUp swaps the Rx computation
 * scheduler for a TestScheduler, so polling advances only when a test moves the clock. It also
 * runs main-thread work inline, and the main looper is idled after each click so results are in
 * place before the asserts. Screens hand data to each other through string-keyed intent extras,
 * which the tests read back. The camera and confirmation activities cannot be injected, so for
 * them the tests only check where injection fails.
 */
package com.daldadex.iti.features.digitalwithdrawal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.digitalwithdrawal.data.DigitalWithdrawalApi
import com.daldadex.iti.features.digitalwithdrawal.data.DigitalWithdrawalRepositoryImpl
import com.daldadex.iti.features.digitalwithdrawal.data.models.ConfirmationVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.LimitsVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.MakeWithdrawDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesDTO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesRequest
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.RangeTimeVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalConfirmationResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalFlowDataResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalIdResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptResponse
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptVO
import com.daldadex.iti.features.digitalwithdrawal.di.DigitalWithdrawalModule
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalTaxesBO
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough.WithdrawalWalkthroughActivity
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalTypeResponseState
import com.daldadex.iti.flows.limits.dialog.LimitWithdrawalDialog
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DigitalWithdrawalScreensTest {

    /**
     * Created on first use. tearDown always calls shutdown on it, so every test ends up building
     * one.
     */
    private val graph by lazy { AppGraph() }
    /**
     * Installed as the computation scheduler in setUp. Timed work on that scheduler, such as the
     * confirmation's polling, fires only when a test calls advanceTimeBy.
     */
    private val clock = TestScheduler()
    /**
     * JUnit makes a new instance of the test class for each test, so answers, failures and
     * recorded requests start empty and are shared by every view model within one test.
     */
    private val api = AnsweringDigitalWithdrawalApi()
    private val module = DigitalWithdrawalModule.ProvidingModule()
    /**
     * The real repository over the answering API, so the DTO-to-VO mapping is exercised as well.
     */
    private val repository = DigitalWithdrawalRepositoryImpl(api, module.providePossibilitiesMapper())

    /**
     * Balance 300; limit 1000 with 200 in use and 800 available; a daytime window from 6 to 22;
     * notes of 20 and 50; multiples of 20, 50 and 100; a tax of 6.5 with 2 of 4 free withdrawals
     * left.
     */
    private val possibilitiesJson = """{"balance":300.0,"limits":{"maxAmount":1000.0,"amountInUse":200.0,"amountAvailable":800.0,""" +
        """"isDayTimePeriod":true,"rangeTime":{"startPeriod":6,"endPeriod":22}},"banknotesAvailable":[20,50],""" +
        """"possibleMultipleValues":[20,50,100],"taxes":{"taxAmount":6.5,"taxFreeWithdrawals":4,"taxFreeWithdrawalsRemaining":2}}"""

    @Before
    fun setUp() {
        // Any timed operator that asks for the computation scheduler gets the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // observeOn(mainThread) runs inline on the calling thread, so view-model state is set
        // synchronously.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The accountId 4321 set here comes back in the make request's JSON.
        SessionUtil.user = SessionUser(name = "Ana Souza", document = "11144477735").apply { accountId = 4321 }
    }

    @After
    fun tearDown() {
        graph.shutdown()
        // The hooks are reset so the scheduler overrides do not leak into other test classes in
        // the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Runs every pending main-looper task, so posted UI updates finish before the asserts read the
     * views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads a TextView's text with no-break spaces made plain, so money compares as typed, for
     * example "R$ 300,00".
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString().plain()

    /** Money is formatted with a no-break space after the currency sign. */
    private fun String.plain() = replace('\u00a0', ' ')

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * onGraph wraps the controller so the activity is injected. setup() takes it through the
     * lifecycle to resumed, and get() returns the activity.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent) = graph.onGraph(Robolectric.buildActivity(type, intent)).setup().get()

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one. It returns
     * null when no intent is left.
     */
    private fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    /**
     * The limit is always 1000, so amountInUse is 1000 minus available; available 60 gives 940 in
     * use. remaining is the number of free withdrawals left, and 0 makes this withdrawal pay the
     * 6.5 tax.
     */
    private fun possibilities(balance: Double, available: Double, remaining: Int) = PossibilitiesVO(
        balance, mutableListOf(20, 50), LimitsVO(1000.0, 1000.0 - available, available, true, RangeTimeVO(6, 22)),
        mutableListOf(20, 50, 100), "QR123", WithdrawalTaxesBO(6.5, 4, remaining)
    )

    /**
     * The VO travels under the "PossibilitiesLimits" extra. Idling after setup lets the first
     * render finish.
     */
    private fun selectValue(vo: PossibilitiesVO) = start(
        DigitalWithdrawalSelectValueActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DigitalWithdrawalSelectValueActivity::class.java).putExtra("PossibilitiesLimits", vo)
    ).also { idle() }

    private fun assertStopsAtTlsPin(screen: ActivityController<*>, subcomponent: String) {
        // Creating the activity through the graph must fail while its injection is being built.
        val stop = assertThrows(LinkageError::class.java) { graph.onGraph(screen).create() }

        // A static initializer that throws gives ExceptionInInitializerError the first time. Later
        // uses of that class in the same JVM give NoClassDefFoundError, so either error counts.
        assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
        // Walks the whole cause chain and collects the class name of every stack frame. This ties
        // the failure to the named Dagger subcomponent, a nested class whose name ends in "$" plus
        // that subcomponent.
        val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
        assertTrue(trace.any { it.startsWith("br.com.daldadex.it.di.DaggerAppComponent$") && it.endsWith("$" + subcomponent) })
    }

    @Test
    fun `the camera's and the confirmation's injection stops where the withdrawal middleware meets sdk-core's TLS pin table`() {
        assertStopsAtTlsPin(Robolectric.buildActivity(DigitalWithdrawalActivity::class.java), "DigitalWithdrawalActivitySubcomponentImpl")
        assertStopsAtTlsPin(Robolectric.buildActivity(WithdrawalConfirmationActivity::class.java), "WithdrawalConfirmationActivitySubcomponentImpl")
    }

    @Test
    fun `the camera's view model asks what the read QR code allows, or shows the middleware's refusal`() {
        // Built from the module's providers, so the use cases run over the real repository.
        val viewModel = module.provideDigitalWithdrawalViewModel(module.provideFetchFlowDataUseCase(repository), module.provideFetchPossibilitiesUseCase(repository))
        api.answer("possibilities", possibilitiesJson)

        viewModel.loadPossibilities("QR123")
        idle()

        // The request is recorded as Gson wrote it, carrying only the QR code.
        assertEquals(listOf("""{"tecbanQRCode":"QR123"}"""), api.requestsOf("possibilities"))
        // The cast fails the test unless the state is PossibilitiesSuccess.
        val vo = (viewModel.getPossibilitiesState().value as DigitalWithdrawalTypeResponseState.PossibilitiesSuccess).data
        assertEquals("QR123", vo.qrCode)
        assertEquals(800.0, vo.limits.amountAvailable, 0.0)
        assertEquals(22, vo.limits.rangeTimeVO.endPeriod)
        assertEquals(listOf(20, 50, 100), vo.possibleMultipleValues)

        // Failures are checked before answers, so the same view model now receives the refusal.
        // Its "mensagem" becomes the BusinessError title.
        api.failures["possibilities"] = middlewareError("""{"codigo":"422","mensagem":"Saque indisponível nesta conta"}""")
        viewModel.loadPossibilities("QR123")
        idle()
        val refusal = viewModel.getPossibilitiesState().value as DigitalWithdrawalTypeResponseState.BusinessError
        assertEquals("Saque indisponível nesta conta", refusal.data.title)
    }

    @Test
    fun `the value grows by the chosen notes and continues to the confirmation`() {
        // Balance 300, 800 available and 2 free withdrawals left, so no tax blocks the value.
        val screen = selectValue(possibilities(balance = 300.0, available = 800.0, remaining = 2))

        // endsWith is used because the labels have text in front of the amount.
        assertTrue(screen.text(R.id.tvLimitsBalance).endsWith("R$ 300,00"))
        assertTrue(screen.text(R.id.tvLimitsMax).endsWith("R$ 800,00"))
        // The third button shows the third multiple, 100, without cents.
        assertEquals("R$ 100", screen.text(R.id.btValueThree))
        // Continue stays disabled while the value is zero.
        assertFalse(screen.findViewById<View>(R.id.btWithdrawalContinue).isEnabled)

        // The second button adds 50 and the first adds 20, which gives the 70 checked below.
        screen.click(R.id.btValueTwo)
        screen.click(R.id.btValueOne)
        assertEquals("R$ 70,00", screen.text(R.id.tvValueToWithdrawal))
        assertTrue(screen.findViewById<View>(R.id.btWithdrawalContinue).isEnabled)

        screen.click(R.id.btWithdrawalContinue)
        // The confirmation is started for a result, with request code 600.
        val next = shadowOf(screen).nextStartedActivityForResult
        assertEquals(WithdrawalConfirmationActivity::class.java.name, next.intent.component?.className)
        assertEquals(600, next.requestCode)
        // The ConfirmationVO under "BUNDLE_VALUE_TO_WITHDRAW" carries the chosen 70 and the VO's
        // QR code.
        val confirmation = next.intent.getParcelableExtra<ConfirmationVO>("BUNDLE_VALUE_TO_WITHDRAW")!!
        assertEquals(70.0, confirmation.amount!!, 0.0)
        assertEquals("QR123", confirmation.qrCode)

        // Clearing sets the value back to zero.
        screen.click(R.id.btCleanValue)
        assertEquals("R$ 0,00", screen.text(R.id.tvValueToWithdrawal))
    }

    @Test
    fun `a value over the balance with the paid withdrawal's tax opens the no-balance error, one over the limit the limits sheet's tracking`() {
        // With a balance of 100 and no free withdrawals left, the 6.50 tax applies and is shown up
        // front.
        val paid = selectValue(possibilities(balance = 100.0, available = 800.0, remaining = 0))
        assertEquals("This withdrawal costs R$ 6,50", paid.text(R.id.tvInfoTax))

        // The first 50 costs 56.50, which fits in 100. The second would make 100 plus 6.50, so the
        // value stays at 50 and the no-balance error screen opens.
        paid.click(R.id.btValueTwo)
        paid.click(R.id.btValueTwo)

        assertEquals("R$ 50,00", paid.text(R.id.tvValueToWithdrawal))
        val error = paid.nextStarted()
        assertEquals(GenericErrorActivity::class.java.name, error.component?.className)
        // The error screen's close button leads back to the select-value screen.
        assertEquals(DigitalWithdrawalSelectValueActivity::class.java.name, error.getStringExtra("keyDestinyCloseButtonActivity"))
        assertEquals(
            "Your balance of R$ 100,00 does not cover this value plus the R$ 6,50 tax",
            error.getStringExtra("keyDescription")?.plain()
        )

        // Over the limit, the limits sheet is tracked first: the click's analytics info stops at the
        // analytics' hidden key names (empty tables), before the sheet shows.
        val limited = selectValue(possibilities(balance = 500.0, available = 60.0, remaining = 2))
        // With 60 available, the first 50 is accepted and the following 20 would make 70, which is
        // over the limit.
        limited.click(R.id.btValueTwo)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { limited.click(R.id.btValueOne) }

        // After the throw the value is still 50, no limits sheet is attached and no screen was
        // started.
        assertEquals("R$ 50,00", limited.text(R.id.tvValueToWithdrawal))
        assertFalse(limited.supportFragmentManager.findFragmentByTag(limited.localClassName) is LimitWithdrawalDialog)
        assertNull(shadowOf(limited).nextStartedActivity)
    }

    @Test
    fun `a confirmed withdrawal opens the success screen with its receipt`() {
        // No free withdrawals are left, so the VO's tax is 6.5, and that tax is passed on to the
        // success screen.
        val screen = selectValue(possibilities(balance = 100.0, available = 800.0, remaining = 0))
        val receipt = WithdrawalReceiptVO(amount = 50.0, accountNumber = "12345", checkDigit = "6")
        screen.click(R.id.btValueTwo)
        screen.click(R.id.btWithdrawalContinue)

        // Delivers the confirmation's result for the intent this screen started, with result code
        // 601, the receipt and STATUS_TRANSACTION set to false.
        shadowOf(screen).receiveResult(
            shadowOf(screen).nextStartedActivityForResult.intent, 601,
            Intent().putExtra("BUNDLE_VALUE_TO_WITHDRAW", receipt).putExtra("STATUS_TRANSACTION", false)
        )
        idle()

        val success = screen.nextStarted()
        assertEquals(DigitalWithdrawalSuccessActivity::class.java.name, success.component?.className)
        // The receipt is passed through unchanged under "keyReceipt", along with the 6.5 tax.
        assertEquals(receipt, success.getParcelableExtra<WithdrawalReceiptVO>("keyReceipt"))
        assertEquals(6.5, success.getDoubleExtra("taxAmount", 0.0), 0.0)
        // The select-value screen finishes once it hands off to the success screen.
        assertTrue(screen.isFinishing)
    }

    /**
     * The make use case wraps the simulate use case. showConfirmation is followed by an idle so
     * the amounts are published.
     */
    private fun confirmation(vo: ConfirmationVO) = module.provideWithdrawalConfirmationViewModel(
        module.provideMakeWithdrawUseCase(repository, module.provideSimulateMakeWithdrawUseCase(repository))
    ).apply { showConfirmation(vo); idle() }

    @Test
    fun `the confirmation's view model polls the withdrawal until the cash machine confirms it and builds the receipt`() {
        val viewModel = confirmation(ConfirmationVO(50.0, "QR123", WithdrawalTaxesBO(6.5, 4, 0)))
        // amounts pairs the withdrawal amount with the tax. It is observed forever so its value is
        // held, which gives 50 and 6.5.
        assertEquals(50.0 to 6.5, viewModel.amounts.also { it.observeForever { } }.value)
        // The simulation's answer is read as Any, so an empty object is enough.
        api.answer("simulate", "{}")
        api.answer("make", """{"id":"W1"}""")
        // Consult answers in turn: the first call gets WAITING_CONFIRMATION, and the second and
        // any later call keep getting SUCCESS.
        api.answer(
            "consult",
            """{"transactionStatus":"WAITING_CONFIRMATION"}""",
            """{"transactionStatus":"SUCCESS","confirmedSuccess":true,"amount":50.0,"branch":"0500","accountNumber":"12345",""" +
                """"checkDigit":"6","atmDescription":"Av. Paulista","atmId":"ATM9","transactionDate":"2026-12-15T10:30:00"}"""
        )

        viewModel.confirmWithdrawal()
        // Loading is shown at once, before any time passes.
        assertSame(DigitalWithdrawalTypeResponseState.StateLoading, viewModel.responseState.value)
        // Five seconds of test time let the poll ask again and reach the SUCCESS answer.
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        idle()

        // The id is serialized as a JSON string, which is why each recorded consult request keeps
        // its quotes.
        assertEquals(listOf("\"W1\"", "\"W1\""), api.requestsOf("consult"))
        // The make request joins the QR code, the amount and the session's accountId.
        assertEquals(listOf("""{"tecbanQRCode":"QR123","withdrawalAmount":50.0,"accountId":4321}"""), api.requestsOf("make"))
        // The Confirmed state holds the receipt mapped from the SUCCESS answer.
        val receipt = (viewModel.responseState.value as DigitalWithdrawalTypeResponseState.Confirmed).data
        assertEquals(50.0, receipt.amount!!, 0.0)
        assertEquals("Av. Paulista", receipt.atmDescription)
        assertEquals("12345", receipt.accountNumber)
    }

    @Test
    fun `a withdrawal the cash machine does not complete ends in the generic error, a refused simulation before the withdrawal is made`() {
        // Consult answers CANCELED on its first call, so Generic is already set without moving the
        // clock or idling.
        val canceled = confirmation(ConfirmationVO(50.0, "QR123", WithdrawalTaxesBO(6.5, 4, 2)))
        api.answer("simulate", "{}")
        api.answer("make", """{"id":"W1"}""")
        api.answer("consult", """{"transactionStatus":"CANCELED","confirmedSuccess":false}""")
        canceled.confirmWithdrawal()
        assertSame(DigitalWithdrawalTypeResponseState.Generic, canceled.responseState.value)

        // A second view model shares the same API, so the earlier make request is still recorded.
        val refused = confirmation(ConfirmationVO(50.0, "QR124", WithdrawalTaxesBO(6.5, 4, 2)))
        api.failures["simulate"] = middlewareError("""{"codigo":"FRAUD_CONFIRMATION","mensagem":"fraude"}""")
        refused.confirmWithdrawal()
        idle()

        // Only the canceled case's make request is recorded, so the refused simulation stops
        // before any withdrawal is made.
        assertEquals(1, api.requestsOf("make").size)
        assertSame(DigitalWithdrawalTypeResponseState.FraudError, refused.responseState.value)
    }

    @Test
    fun `a confirmation the middleware refuses shows its refusal at once`() {
        val viewModel = confirmation(ConfirmationVO(50.0, "QR123", WithdrawalTaxesBO(6.5, 4, 2)))
        api.answer("simulate", "{}")
        api.answer("make", """{"id":"W1"}""")
        // A failing consult skips the polling. The middleware's message becomes the BusinessError
        // title without the clock moving.
        api.failures["consult"] = middlewareError("""{"codigo":"LIMIT_REACHED","mensagem":"Limite diário atingido"}""")

        viewModel.confirmWithdrawal()
        idle()

        val refusal = viewModel.responseState.value as DigitalWithdrawalTypeResponseState.BusinessError
        assertEquals("Limite diário atingido", refusal.data.title)
    }

    @Test
    fun `the success screen shows the amount with the tax and opens the receipt`() {
        // The dates are already formatted in the VO, and the receipt screen shows them as given.
        val receipt = WithdrawalReceiptVO(
            accountNumber = "12345", amount = 50.0, atmDescription = "Av. Paulista", branch = "0500", checkDigit = "6",
            customerName = "Ana Souza", shortDate = "15/12", fullDate = "15/12/2026 às 10:30"
        )
        val success = start(
            DigitalWithdrawalSuccessActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DigitalWithdrawalSuccessActivity::class.java)
                .putExtra("keyReceipt", receipt).putExtra("transactionStatus", true).putExtra("taxAmount", 6.5)
        )

        assertEquals("R$ 50,00", success.text(R.id.tvWithdrawnValue))
        // The withdrawn 50 plus the 6.50 tax gives the 56,50 shown.
        assertEquals("With the tax, R$ 56,50 left your account", success.text(R.id.tvInfoUser))
        assertEquals(View.VISIBLE, success.findViewById<View>(R.id.tvInfoWithdraw).visibility)

        // Details opens the receipt screen and finishes the success screen.
        success.click(R.id.btDigitalWithdrawalDetails)
        val next = success.nextStarted()
        assertEquals(WithdrawalReceiptActivity::class.java.name, next.component?.className)
        assertTrue(success.isFinishing)

        // The receipt screen is started from the intent the success screen built, so it gets
        // exactly the extras that screen passed on.
        val receiptScreen = start(WithdrawalReceiptActivity::class.java, next)
        assertEquals("Withdrawn at 15/12", receiptScreen.text(R.id.tvWithdrawalDate))
        assertEquals("Ana Souza", receiptScreen.text(R.id.tvWithdrawalAccountOwnerName))
        // The account number and the check digit are joined with a hyphen.
        assertEquals("Account 12345-6", receiptScreen.text(R.id.tvAccountNumber))
        assertEquals("Withdrawn at 15/12/2026 às 10:30 in Av. Paulista", receiptScreen.text(R.id.tvWithdrawalReceiptFooter))
        // FileProvider keeps each authority's roots from the first test that shared in this JVM; each test has its own data dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Sharing opens a chooser, and the share button is visible afterwards.
        receiptScreen.click(R.id.btShare)
        assertEquals(Intent.ACTION_CHOOSER, receiptScreen.nextStarted().action)
        assertEquals(View.VISIBLE, receiptScreen.findViewById<View>(R.id.btShare).visibility)
    }

    @Test
    fun `the walkthrough steps through its three pages and closes on the last`() {
        // The tax and the free-withdrawal count travel as extras and appear in the first page's
        // text.
        val screen = start(
            WithdrawalWalkthroughActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WithdrawalWalkthroughActivity::class.java)
                .putExtra("withdrawalTax", 6.5).putExtra("taxFreeWithdrawals", 4)
        )
        val pager = screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.walkthroughViewPager)
        // ViewPager2 makes its page views only once it has a measured size and a layout. Without
        // this, the page views asserted below would not exist.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1000, 2000)
        idle()

        assertEquals("How do I withdraw", screen.findViewById<TextView>(R.id.tvTitleStep).text.toString())
        assertEquals("4 free withdrawals a month, then R$ 6,50 each", screen.findViewById<TextView>(R.id.tvInfoStep).text.toString().plain())

        // Continue moves forward one page, and Back appears from the second page on.
        screen.click(R.id.tvContinue)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvBack).visibility)
        screen.click(R.id.tvBack)
        assertEquals(0, pager.currentItem)
        screen.click(R.id.tvContinue)
        screen.click(R.id.tvContinue)
        assertEquals(2, pager.currentItem)
        // On the last page Continue reads "Got it", and clicking it finishes the screen.
        assertEquals("Got it", screen.text(R.id.tvContinue))
        screen.click(R.id.tvContinue)
        assertTrue(screen.isFinishing)
    }
}

/**
 * The withdrawal middleware's answers as Gson reads them (sdk-core's middleware client stops at its
 * TLS pin table, pinned above, so the view models run over the real repository on these): each operation answers the JSON set for it (a list is answered in
 * turn, the last one kept), or throws the failure set for it, and keeps the requests it was sent.
 */
class AnsweringDigitalWithdrawalApi : DigitalWithdrawalApi {
    /**
     * Serializes requests so they can be recorded, and parses answers into each call's response
     * type.
     */
    private val gson = Gson()
    /**
     * Each operation keeps a queue of JSON answers, set through answer().
     */
    val answers = mutableMapOf<String, MutableList<String>>()
    /**
     * A failure set here is never removed, so every later call of that operation in the test
     * throws it.
     */
    val failures = mutableMapOf<String, Throwable>()
    /**
     * Recorded in call order as operation and request JSON, including calls that then throw.
     */
    val requests = mutableListOf<Pair<String, String>>()

    fun answer(operation: String, vararg json: String) {
        // Replaces any queue set earlier for the operation.
        answers[operation] = json.toMutableList()
    }

    /**
     * Returns one operation's request JSON in call order, for example two "\"W1\"" entries after
     * two consult polls.
     */
    fun requestsOf(operation: String) = requests.filter { it.first == operation }.map { it.second }

    /**
     * The request is recorded before the failure check, so failed calls still count. A queue
     * holding more than one answer gives up its head, and the last answer is returned on every
     * later call. getValue throws NoSuchElementException when no answer was set.
     */
    private fun <T> answer(operation: String, request: Any?, type: Class<T>): T {
        requests += operation to gson.toJson(request)
        failures[operation]?.let { throw it }
        val queue = answers.getValue(operation)
        return gson.fromJson(if (queue.size > 1) queue.removeAt(0) else queue.first(), type)
    }

    /**
     * flowData and allowed parse the same response type under different operation keys, so each
     * needs its own answer.
     */
    override fun flowData() = answer("flow", null, WithdrawalFlowDataResponse::class.java)
    override fun allowed() = answer("allow", null, WithdrawalFlowDataResponse::class.java)
    override fun possibilities(possibilitiesRequest: PossibilitiesRequest) =
        answer("possibilities", possibilitiesRequest, PossibilitiesDTO::class.java)
    override fun makeWithdraw(makeWithdrawDTO: MakeWithdrawDTO) = answer("make", makeWithdrawDTO, WithdrawalIdResponse::class.java)
    /**
     * Parsed as Any, so an answer of "{}" reads as an empty map.
     */
    override fun simulateMakeWithdraw(makeWithdrawDTO: MakeWithdrawDTO): Any = answer("simulate", makeWithdrawDTO, Any::class.java)
    /**
     * The id is recorded as a JSON string, quotes included.
     */
    override fun consult(id: String) = answer("consult", id, WithdrawalConfirmationResponse::class.java)
    override fun receipt(id: String) = answer("receipt", id, WithdrawalReceiptResponse::class.java)
}

/** An error answer of the bank middleware with [body] as its JSON. */
fun middlewareError(body: String, code: Int = 422): Throwable = br.com.daldadex.sdk.android.core.exception.BackendException.httpError(
    br.com.daldadex.sdk.android.core.endpoint.BackendResponse<Any>(
        okhttp3.Response.Builder()
            .request(okhttp3.Request.Builder().url("https://middleware.invalid/").build())
            .protocol(okhttp3.Protocol.HTTP_1_1)
            .code(code)
            .message("Unprocessable")
            .build(),
        null,
        null
    ),
    okhttp3.ResponseBody.create(null, body)
)
