package com.daldadex.iti.features.digitalwithdrawal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.features.digitalwithdrawal.data.models.ConfirmationVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.LimitsVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.RangeTimeVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptVO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalTaxesBO
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough.WithdrawalWalkthroughActivity
import com.daldadex.iti.flows.limits.dialog.LimitWithdrawalDialog
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalWithdrawalTestApplication::class)
class DigitalWithdrawalScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as DigitalWithdrawalTestApplication
    private val clock = TestScheduler()

    private val flowJson = """{"balance":300.0,"taxes":{"taxAmount":6.5,"taxFreeWithdrawals":4,"taxFreeWithdrawalsRemaining":2}}"""
    private val possibilitiesJson = """{"balance":300.0,"limits":{"maxAmount":1000.0,"amountInUse":200.0,"amountAvailable":800.0,""" +
        """"isDayTimePeriod":true,"rangeTime":{"startPeriod":6,"endPeriod":22}},"banknotesAvailable":[20,50],""" +
        """"possibleMultipleValues":[20,50,100],"taxes":{"taxAmount":6.5,"taxFreeWithdrawals":4,"taxFreeWithdrawalsRemaining":2}}"""

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        DigitalWithdrawalTestApplication.signIn()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString().plain()

    /** Money is formatted with a no-break space after the currency sign. */
    private fun String.plain() = replace('\u00a0', ' ')

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    private fun possibilities(balance: Double, available: Double, remaining: Int) = PossibilitiesVO(
        balance, mutableListOf(20, 50), LimitsVO(1000.0, 1000.0 - available, available, true, RangeTimeVO(6, 22)),
        mutableListOf(20, 50, 100), "QR123", WithdrawalTaxesBO(6.5, 4, remaining)
    )

    private fun selectValue(vo: PossibilitiesVO) = Robolectric.buildActivity(
        DigitalWithdrawalSelectValueActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DigitalWithdrawalSelectValueActivity::class.java).putExtra("PossibilitiesLimits", vo)
    ).setup().get().also { idle() }

    @Test
    fun `the camera asks what the read QR code allows and opens the value selection with it`() {
        app.api.answer("flow", flowJson)
        app.api.answer("possibilities", possibilitiesJson)
        val camera = Robolectric.buildActivity(DigitalWithdrawalActivity::class.java).setup().get()
        idle()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(camera).lastRequestedPermission.requestedPermissions.toList())

        camera.onQrCodeRead("QR123")
        idle()

        assertEquals(listOf("""{"tecbanQRCode":"QR123"}"""), app.api.requestsOf("possibilities"))
        val next = camera.nextStarted()
        assertEquals(DigitalWithdrawalSelectValueActivity::class.java.name, next.component?.className)
        val vo = next.getParcelableExtra<PossibilitiesVO>("PossibilitiesLimits")!!
        assertEquals("QR123", vo.qrCode)
        assertEquals(800.0, vo.limits.amountAvailable, 0.0)
        assertEquals(1000.0, vo.limits.maxAmount, 0.0)
        assertEquals(6, vo.limits.rangeTimeVO.startPeriod)
        assertEquals(22, vo.limits.rangeTimeVO.endPeriod)
        assertEquals(listOf(20, 50, 100), vo.possibleMultipleValues)

        camera.click(R.id.tvHowToWithdraw)
        val walkthrough = camera.nextStarted()
        assertEquals(WithdrawalWalkthroughActivity::class.java.name, walkthrough.component?.className)
        assertEquals(6.5, walkthrough.getDoubleExtra("withdrawalTax", 0.0), 0.0)

        camera.click(R.id.tvHowToPix)
        assertEquals(listOf("openHowToPix"), app.routed)
    }

    @Test
    fun `when the withdrawal data does not load, the header button's error screen stops at its hidden extra name`() {
        app.api.failures["flow"] = middlewareError("""{"codigo":"500","mensagem":"erro"}""", 500)
        val camera = Robolectric.buildActivity(DigitalWithdrawalActivity::class.java).setup().get()
        idle()

        assertThrows(ArrayIndexOutOfBoundsException::class.java) { camera.click(R.id.btHeader) }
        assertEquals(emptyList<String>(), app.api.requestsOf("possibilities"))
    }

    @Test
    fun `a withdrawal the middleware refuses shows its message on the error screen`() {
        app.api.answer("flow", flowJson)
        app.api.failures["possibilities"] = middlewareError("""{"codigo":"422","mensagem":"Saque indisponível nesta conta"}""")
        val camera = Robolectric.buildActivity(DigitalWithdrawalActivity::class.java).setup().get()
        idle()

        camera.onQrCodeRead("QR123")
        idle()

        val error = camera.nextStarted()
        assertEquals(GenericErrorActivity::class.java.name, error.component?.className)
        assertEquals("Saque indisponível nesta conta", error.getStringExtra("keyDescription"))
    }

    @Test
    fun `the value grows by the chosen notes and continues to the confirmation`() {
        val screen = selectValue(possibilities(balance = 300.0, available = 800.0, remaining = 2))

        assertTrue(screen.text(R.id.tvLimitsBalance).endsWith("R$ 300,00"))
        assertTrue(screen.text(R.id.tvLimitsMax).endsWith("R$ 800,00"))
        assertEquals("R$ 100", screen.text(R.id.btValueThree))
        assertFalse(screen.findViewById<View>(R.id.btWithdrawalContinue).isEnabled)

        screen.click(R.id.btValueTwo)
        screen.click(R.id.btValueOne)
        assertEquals("R$ 70,00", screen.text(R.id.tvValueToWithdrawal))
        assertTrue(screen.findViewById<View>(R.id.btWithdrawalContinue).isEnabled)

        screen.click(R.id.btWithdrawalContinue)
        val next = shadowOf(screen).nextStartedActivityForResult
        assertEquals(WithdrawalConfirmationActivity::class.java.name, next.intent.component?.className)
        assertEquals(600, next.requestCode)
        val confirmation = next.intent.getParcelableExtra<ConfirmationVO>("BUNDLE_VALUE_TO_WITHDRAW")!!
        assertEquals(70.0, confirmation.amount!!, 0.0)
        assertEquals("QR123", confirmation.qrCode)

        screen.click(R.id.btCleanValue)
        assertEquals("R$ 0,00", screen.text(R.id.tvValueToWithdrawal))
    }

    @Test
    fun `a value over the balance with the paid withdrawal's tax opens the no-balance error, one over the limit the limits sheet's tracking`() {
        val paid = selectValue(possibilities(balance = 100.0, available = 800.0, remaining = 0))
        assertEquals("This withdrawal costs R$ 6,50", paid.text(R.id.tvInfoTax))

        paid.click(R.id.btValueTwo)
        paid.click(R.id.btValueTwo)

        assertEquals("R$ 50,00", paid.text(R.id.tvValueToWithdrawal))
        val error = paid.nextStarted()
        assertEquals(GenericErrorActivity::class.java.name, error.component?.className)
        assertEquals(
            "Your balance of R$ 100,00 does not cover this value plus the R$ 6,50 tax",
            error.getStringExtra("keyDescription")?.plain()
        )

        // Over the limit, the limits sheet is tracked first: the click's analytics info stops at the
        // analytics' hidden key names (empty tables), before the sheet shows.
        val limited = selectValue(possibilities(balance = 500.0, available = 60.0, remaining = 2))
        limited.click(R.id.btValueTwo)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { limited.click(R.id.btValueOne) }

        assertEquals("R$ 50,00", limited.text(R.id.tvValueToWithdrawal))
        assertFalse(limited.supportFragmentManager.findFragmentByTag(limited.localClassName) is LimitWithdrawalDialog)
        assertNull(shadowOf(limited).nextStartedActivity)
    }

    @Test
    fun `a confirmed withdrawal opens the success screen with its receipt`() {
        val screen = selectValue(possibilities(balance = 100.0, available = 800.0, remaining = 0))
        val receipt = WithdrawalReceiptVO(amount = 50.0, accountNumber = "12345", checkDigit = "6")
        screen.click(R.id.btValueTwo)
        screen.click(R.id.btWithdrawalContinue)

        shadowOf(screen).receiveResult(
            shadowOf(screen).nextStartedActivityForResult.intent, 601,
            Intent().putExtra("BUNDLE_VALUE_TO_WITHDRAW", receipt).putExtra("STATUS_TRANSACTION", false)
        )
        idle()

        val success = screen.nextStarted()
        assertEquals(DigitalWithdrawalSuccessActivity::class.java.name, success.component?.className)
        assertEquals(receipt, success.getParcelableExtra<WithdrawalReceiptVO>("keyReceipt"))
        assertEquals(6.5, success.getDoubleExtra("taxAmount", 0.0), 0.0)
        assertTrue(screen.isFinishing)
    }

    private fun confirmation(vo: ConfirmationVO) = Robolectric.buildActivity(
        WithdrawalConfirmationActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WithdrawalConfirmationActivity::class.java).putExtra("BUNDLE_VALUE_TO_WITHDRAW", vo)
    ).setup().get().also { idle() }

    @Test
    fun `confirming polls the withdrawal until the cash machine confirms it and hands back the receipt`() {
        val screen = confirmation(ConfirmationVO(50.0, "QR123", WithdrawalTaxesBO(6.5, 4, 0)))
        assertEquals("R$ 56,50", screen.text(R.id.tvTotalMoney))
        assertEquals("Your free withdrawals are used up: this withdrawal is paid", screen.text(R.id.tvInfoFreeWithdrawal))
        app.api.answer("simulate", "{}")
        app.api.answer("make", """{"id":"W1"}""")
        app.api.answer(
            "consult",
            """{"transactionStatus":"WAITING_CONFIRMATION"}""",
            """{"transactionStatus":"SUCCESS","confirmedSuccess":true,"amount":50.0,"branch":"0500","accountNumber":"12345",""" +
                """"checkDigit":"6","atmDescription":"Av. Paulista","atmId":"ATM9","transactionDate":"2026-12-15T10:30:00"}"""
        )

        screen.click(R.id.btnConfirmWithdrawal)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pbWithdrawalConfirmation).visibility)
        assertFalse(screen.isFinishing)
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        idle()

        assertEquals(listOf("\"W1\"", "\"W1\""), app.api.requestsOf("consult"))
        assertEquals(
            listOf("""{"tecbanQRCode":"QR123","withdrawalAmount":50.0,"accountId":4321}"""),
            app.api.requestsOf("make")
        )
        val shadow = shadowOf(screen)
        assertTrue(screen.isFinishing)
        assertEquals(601, shadow.resultCode)
        val receipt = shadow.resultIntent.getParcelableExtra<WithdrawalReceiptVO>("BUNDLE_VALUE_TO_WITHDRAW")!!
        assertEquals("Ana Souza", receipt.customerName)
        assertEquals("11144477735", receipt.cpf)
        assertEquals("Av. Paulista", receipt.atmDescription)
        assertFalse(shadow.resultIntent.getBooleanExtra("STATUS_TRANSACTION", true))
    }

    @Test
    fun `a withdrawal the cash machine does not complete shows the error and closes the flow`() {
        val screen = confirmation(ConfirmationVO(50.0, "QR123", WithdrawalTaxesBO(6.5, 4, 2)))
        app.api.answer("simulate", "{}")
        app.api.answer("make", """{"id":"W1"}""")
        app.api.answer("consult", """{"transactionStatus":"CANCELED","confirmedSuccess":false}""")

        screen.click(R.id.btnConfirmWithdrawal)

        val error = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GenericErrorActivity::class.java.name, error.intent.component?.className)
        assertEquals("The withdrawal was not completed", error.intent.getStringExtra("keyDescription"))
        shadowOf(screen).receiveResult(error.intent, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
        assertEquals(500, shadowOf(screen).resultCode)
    }

    @Test
    fun `a failed simulation stops before the withdrawal is made`() {
        val screen = confirmation(ConfirmationVO(50.0, "QR123", WithdrawalTaxesBO(6.5, 4, 2)))
        app.api.failures["simulate"] = middlewareError("""{"codigo":"FRAUD_CONFIRMATION","mensagem":"fraude"}""")

        screen.click(R.id.btnConfirmWithdrawal)

        assertEquals(emptyList<String>(), app.api.requestsOf("make"))
        val error = shadowOf(screen).nextStartedActivityForResult
        assertEquals("We could not confirm this withdrawal", error.intent.getStringExtra("keyDescription"))
    }

    @Test
    fun `after a connection failure "try again" confirms the withdrawal again`() {
        val screen = confirmation(ConfirmationVO(50.0, "QR123", WithdrawalTaxesBO(6.5, 4, 2)))
        app.api.failures["simulate"] = BackendException.networkError(UnknownHostException("middleware"))

        screen.click(R.id.btnConfirmWithdrawal)

        val error = shadowOf(screen).nextStartedActivityForResult
        assertEquals("Connection failed", error.intent.getStringExtra("keyDescription"))
        app.api.failures.clear()
        app.api.answer("simulate", "{}")
        app.api.answer("make", """{"id":"W2"}""")
        app.api.answer("consult", """{"transactionStatus":"SUCCESS","confirmedSuccess":false,"amount":50.0}""")
        shadowOf(screen).receiveResult(error.intent, error.intent.getIntExtra("keyResultCodeReturn", 0), null)
        idle()

        assertEquals(2, app.api.requestsOf("simulate").size)
        assertEquals(601, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("STATUS_TRANSACTION", false))
    }

    @Test
    fun `the success screen shows the amount with the tax and opens the receipt`() {
        val receipt = WithdrawalReceiptVO(
            accountNumber = "12345", amount = 50.0, atmDescription = "Av. Paulista", branch = "0500", checkDigit = "6",
            customerName = "Ana Souza", shortDate = "15/12", fullDate = "15/12/2026 às 10:30"
        )
        val success = Robolectric.buildActivity(
            DigitalWithdrawalSuccessActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DigitalWithdrawalSuccessActivity::class.java)
                .putExtra("keyReceipt", receipt).putExtra("transactionStatus", true).putExtra("taxAmount", 6.5)
        ).setup().get()

        assertEquals("R$ 50,00", success.text(R.id.tvWithdrawnValue))
        assertEquals("With the tax, R$ 56,50 left your account", success.text(R.id.tvInfoUser))
        assertEquals(View.VISIBLE, success.findViewById<View>(R.id.tvInfoWithdraw).visibility)

        success.click(R.id.btDigitalWithdrawalDetails)
        val next = success.nextStarted()
        assertEquals(WithdrawalReceiptActivity::class.java.name, next.component?.className)
        assertTrue(success.isFinishing)

        val receiptScreen = Robolectric.buildActivity(WithdrawalReceiptActivity::class.java, next).setup().get()
        assertEquals("Withdrawn at 15/12", receiptScreen.text(R.id.tvWithdrawalDate))
        assertEquals("Ana Souza", receiptScreen.text(R.id.tvWithdrawalAccountOwnerName))
        assertEquals("Account 12345-6", receiptScreen.text(R.id.tvAccountNumber))
        assertEquals("Withdrawn at 15/12/2026 às 10:30 in Av. Paulista", receiptScreen.text(R.id.tvWithdrawalReceiptFooter))
        // FileProvider keeps each authority's roots from the first test that shared in this JVM; each test has its own data dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        receiptScreen.click(R.id.btShare)
        assertEquals(Intent.ACTION_CHOOSER, receiptScreen.nextStarted().action)
        assertEquals(View.VISIBLE, receiptScreen.findViewById<View>(R.id.btShare).visibility)
    }

    @Test
    fun `the walkthrough steps through its three pages and closes on the last`() {
        val screen = Robolectric.buildActivity(
            WithdrawalWalkthroughActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WithdrawalWalkthroughActivity::class.java)
                .putExtra("withdrawalTax", 6.5).putExtra("taxFreeWithdrawals", 4)
        ).setup().get()
        val pager = screen.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.walkthroughViewPager)
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1000, 2000)
        idle()

        assertEquals("How do I withdraw", screen.findViewById<TextView>(R.id.tvTitleStep).text.toString())
        assertEquals("4 free withdrawals a month, then R$ 6,50 each", screen.findViewById<TextView>(R.id.tvInfoStep).text.toString().plain())

        screen.click(R.id.tvContinue)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvBack).visibility)
        screen.click(R.id.tvBack)
        assertEquals(0, pager.currentItem)
        screen.click(R.id.tvContinue)
        screen.click(R.id.tvContinue)
        assertEquals(2, pager.currentItem)
        assertEquals("Got it", screen.text(R.id.tvContinue))
        screen.click(R.id.tvContinue)
        assertTrue(screen.isFinishing)
    }
}
