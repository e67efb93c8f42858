package com.daldadex.iti.features.creditcard

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentRequest
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentAvailableDatesActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentAvailableDatesActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentBankSlipActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentBankSlipActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentOptionsActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentRequestConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentRequestConfirmationActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CreditCardScreensTestApplication::class)
class CreditCardInstallmentScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as CreditCardScreensTestApplication

    @Before
    fun setUp() {
        // Repository work runs on the main looper after the screen has shown its loading state.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { Handler(Looper.getMainLooper()).post(it) } }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        app.inject = { screen ->
            when (screen) {
                is CreditCardInstallmentAvailableDatesActivity -> {
                    CreditCardInstallmentAvailableDatesActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardInstallmentAvailableDatesActivity_MembersInjector.injectViewModel(screen, app.build())
                }
                is CreditCardInstallmentRequestConfirmationActivity -> {
                    CreditCardInstallmentRequestConfirmationActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardInstallmentRequestConfirmationActivity_MembersInjector.injectViewModel(screen, app.build())
                }
                is CreditCardInstallmentBankSlipActivity ->
                    CreditCardInstallmentBankSlipActivity_MembersInjector.injectTracker(screen, app.tracker)
            }
        }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the dates screen lists the server's dates, keeps the one picked and opens the installment options`() {
        app.remote["getInstallmentAvailableDates"] = {
            Single.just(listOf(CreditCardInstallmentAvailableDatesResponse("2027-01-10", "10 January"), CreditCardInstallmentAvailableDatesResponse("2027-01-20", "20 January")))
        }
        app.local["getInstallmentDateAndAmountSelected"] = { Single.just(InstallmentDateAndAmountSelectedDTO(installmentAmount = 250.0)) }
        var kept: InstallmentDateAndAmountSelectedDTO? = null
        app.local["saveInstallmentDateAndAmountSelected"] = { args -> kept = args[0] as InstallmentDateAndAmountSelectedDTO; Completable.complete() }

        val screen = Robolectric.buildActivity(CreditCardInstallmentAvailableDatesActivity::class.java).setup().get()
        idle()
        val list = screen.findViewById<RecyclerView>(R.id.rvPaymentDue)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals("20 January", list.getChildAt(1).findViewById<TextView>(R.id.tvPaymentDueDescription).text.toString())
        list.getChildAt(1).performClick()
        idle()

        assertEquals(InstallmentDateAndAmountSelectedDTO(installmentAmount = 250.0, installmentStartDate = "2027-01-20"), kept)
        assertEquals(CreditCardInstallmentOptionsActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun `confirming the installment sends it for the kept statement and opens its bank slip, whose finish ends the flow`() {
        app.local["getInstallmentStatementId"] = { Single.just("statement-3") }
        var sent: ConfirmInstallmentRequest? = null
        val bankSlip = ConfirmInstallmentResponse("23790.12345 60000", "10/01/2027", "R$ 250,00")
        app.remote["confirmInstallment"] = { args -> sent = args[0] as ConfirmInstallmentRequest; Single.just(bankSlip) }
        val choice = InstallmentChoiceDTO(upfrontAmount = "250,00", firstPaymentDate = "2027-01-10", numberOfInstallments = 4, installmentAmount = 80.0)
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardInstallmentRequestConfirmationActivity::class.java)
            .putExtra("ARGS_INSTALLMENT_CHOICE", choice)

        val screen = Robolectric.buildActivity(CreditCardInstallmentRequestConfirmationActivity::class.java, intent).setup().get()
        screen.findViewById<Button>(R.id.btnRequestConfirmationConfirm).performClick()
        idle()

        assertEquals("statement-3", sent?.statementId)
        assertEquals(4, sent?.numberOfInstallments)
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CreditCardInstallmentBankSlipActivity::class.java.name, opened.intent.component?.className)

        val slip = Robolectric.buildActivity(CreditCardInstallmentBankSlipActivity::class.java, opened.intent).setup().get()
        assertEquals("23790.12345 60000", slip.findViewById<TextView>(R.id.tvBankSlipCode).text.toString())

        shadowOf(screen).receiveResult(opened.intent, InstallmentEnum.FINISH_INSTALLMENT.ordinal, null)
        assertEquals(InstallmentEnum.FINISH_INSTALLMENT.ordinal, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
