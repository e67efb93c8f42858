package com.daldadex.iti.features.creditcard

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentsPaymentMadeResponse
import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityResponse
import com.daldadex.iti.features.creditcard.data.requests.InstallmentsQuantityRequest
import com.daldadex.iti.features.creditcard.data.requests.InvoiceAgreementRequest
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementLastInformation
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementLastInformation_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity_MembersInjector
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import com.google.gson.Gson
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
class CreditCardAgreementScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as CreditCardScreensTestApplication

    private val simulations = """{"totalDueAmount":"R$ 1.000,00","upfrontAmount":"R$ 100,00","firstPaymentDate":"10/01/2027",
        "remainingInvoiceAmount":"R$ 900,00","percentsOfIof":"0,38%","simulationId":"sim-7","installments":[
        {"longDescriptionOfInstallment":"3 installments of R$ 310,00","shortDescriptionOfInstallment":"3x R$ 310,00",
         "numberOfInstallments":3,"totalAmount":"R$ 1.030,00","installmentAmount":310.0,"totalIofAmount":"R$ 3,00",
         "percentsOfIofFinancedAmount":"0,3%","percentsOfRemainingInvoiceAmount":"90%","cet":"5%","totalInterestAmount":"R$ 27,00",
         "interestRate":"1%","financedAmount":"R$ 900,00","unblockInfo":{"statementsNumberDescription":"after 2 invoices",
         "afterDateDescription":"03/2027"},"installmentsDates":["02/2027","04/2027"]}]}"""

    private val choice = InstallmentChoiceDTO(
        upfrontAmount = "R$ 100,00",
        firstPaymentDate = "10/01/2027",
        shortDescriptionOfInstallment = "3x R$ 310,00",
        totalAmount = "R$ 1.030,00",
        numberOfInstallments = 3,
        simulationId = "sim-7"
    )

    @Before
    fun setUp() {
        // Repository work runs on the main looper after the screen has shown its loading state.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { Handler(Looper.getMainLooper()).post(it) } }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        app.inject = { screen ->
            when (screen) {
                is CreditCardInstallmentsQuantityActivity -> {
                    CreditCardInstallmentsQuantityActivity_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardInstallmentsQuantityActivity_MembersInjector.injectTracker(screen, app.tracker)
                }
                is CreditCardAgreementConfirmationActivity ->
                    CreditCardAgreementConfirmationActivity_MembersInjector.injectTracker(screen, app.tracker)
                is CreditCardAgreementLastInformation -> {
                    CreditCardAgreementLastInformation_MembersInjector.injectViewModel(screen, app.build())
                    CreditCardAgreementLastInformation_MembersInjector.injectTracker(screen, app.tracker)
                }
                is CreditCardAgreementPaymentActivity ->
                    CreditCardAgreementPaymentActivity_MembersInjector.injectTracker(screen, app.tracker)
                is CreditCardAgreementPaymentMadeActivity -> {
                    CreditCardAgreementPaymentMadeActivity_MembersInjector.injectTracker(screen, app.tracker)
                    CreditCardAgreementPaymentMadeActivity_MembersInjector.injectViewModel(screen, app.build())
                }
            }
        }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun withChoice(type: Class<out Activity>) =
        Intent(RuntimeEnvironment.getApplication(), type).putExtra("ARGS_INSTALLMENT_CHOICE", choice)

    @Test
    fun `the quantity screen simulates the kept entry and date, and a picked option opens its confirmation`() {
        app.local["getAgreementAmountAndDateSelected"] = {
            Single.just(AgreementAmountAndDateSelectedDTO(upFrontPaymentAmount = 100.0, upFrontPaymentDate = "2027-01-10", sequenceIndex = "due-1"))
        }
        var asked: InstallmentsQuantityRequest? = null
        app.remote["getAgreementSimulations"] = { args ->
            asked = args[0] as InstallmentsQuantityRequest
            Single.just(Gson().fromJson(simulations, InstallmentsQuantityResponse::class.java))
        }

        val screen = Robolectric.buildActivity(CreditCardInstallmentsQuantityActivity::class.java).setup().get()
        idle()
        val list = screen.findViewById<RecyclerView>(R.id.rvInstallmentsQuantity)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(InstallmentsQuantityRequest("2027-01-10", 100.0, "2027-01-10", "due-1"), asked)
        assertTrue(screen.findViewById<TextView>(R.id.tvInstallmentsRemainderInvoice).text.contains("R$ 900,00"))
        assertEquals("3 installments of R$ 310,00", list.getChildAt(0).findViewById<TextView>(R.id.tvInstallmentAvailableDescription).text.toString())

        list.getChildAt(0).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        val picked = opened.getParcelableExtra<InstallmentChoiceDTO>("ARGS_INSTALLMENT_CHOICE")
        assertEquals(CreditCardAgreementConfirmationActivity::class.java.name, opened.component?.className)
        assertEquals("sim-7", picked?.simulationId)
        assertEquals(3, picked?.numberOfInstallments)
        assertEquals("02/2027", picked?.dateInstallmentFrom)
    }

    @Test
    fun `the confirmation shows the choice and its button opens the last information with it`() {
        val screen = Robolectric.buildActivity(CreditCardAgreementConfirmationActivity::class.java, withChoice(CreditCardAgreementConfirmationActivity::class.java)).setup().get()

        assertEquals("R$ 100,00", screen.findViewById<TextView>(R.id.txtInstallmentSimulateInputValue).text.toString())
        assertEquals("3x R$ 310,00", screen.findViewById<TextView>(R.id.tvNumberInstallment).text.toString())

        screen.findViewById<Button>(R.id.btnConfirmAgreement).performClick()
        idle()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(CreditCardAgreementLastInformation::class.java.name, opened.component?.className)
        assertEquals(choice, opened.getParcelableExtra<InstallmentChoiceDTO>("ARGS_INSTALLMENT_CHOICE"))
    }

    @Test
    fun `the last information sends the agreement and opens its bank slip, whose finish closes the flow`() {
        var sent: InvoiceAgreementRequest? = null
        val bankSlip = ConfirmInstallmentResponse("34191.79001 01043.510047", "10/01/2027", "R$ 100,00")
        app.remote["sendAgreement"] = { args -> sent = args[0] as InvoiceAgreementRequest; Single.just(bankSlip) }

        val controller = Robolectric.buildActivity(CreditCardAgreementLastInformation::class.java, withChoice(CreditCardAgreementLastInformation::class.java)).setup()
        val screen = controller.get()
        screen.findViewById<Button>(R.id.btnAgreementLastInformationConfirm).performClick()
        idle()

        assertEquals("sim-7", sent?.simulationId?.id)
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CreditCardAgreementPaymentActivity::class.java.name, opened.intent.component?.className)
        assertEquals(bankSlip, opened.intent.getParcelableExtra<ConfirmInstallmentResponse>("BUNDLE_AGREEMENT_BANK_SLIP_DATA"))

        val payment = Robolectric.buildActivity(CreditCardAgreementPaymentActivity::class.java, opened.intent).setup().get()
        assertEquals("34191.79001 01043.510047", payment.findViewById<TextView>(R.id.tvBankSlipCode).text.toString())

        shadowOf(screen).receiveResult(opened.intent, AgreementType.FINISH_AGREEMENT.ordinal, null)
        assertEquals(AgreementType.FINISH_AGREEMENT.ordinal, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a refused agreement stays on the last information with its error message`() {
        app.remote["sendAgreement"] = { Single.error<ConfirmInstallmentResponse>(IllegalStateException("refused")) }

        val screen = Robolectric.buildActivity(CreditCardAgreementLastInformation::class.java, withChoice(CreditCardAgreementLastInformation::class.java)).setup().get()
        screen.findViewById<Button>(R.id.btnAgreementLastInformationConfirm).performClick()
        idle()

        assertEquals(screen.getString(R.string.credit_card_agreement_last_information_error), screen.findViewById<TextView>(R.id.tvAgreementLastInformationMessage).text.toString())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertTrue(screen.findViewById<Button>(R.id.btnAgreementLastInformationConfirm).isEnabled)
    }

    @Test
    fun `an agreement already made shows its entry, due date, bank slip and installments`() {
        app.remote["getActiveProposalForAgreement"] = {
            Single.just(CreditCardInstallmentsPaymentMadeResponse().apply {
                firstPaymentAmount = "R$ 100,00"
                firstPaymentDate = "10/01/2027"
                bankSlipNumber = "34191.79001"
                installmentDescription = "3x R$ 310,00"
                totalInstallmentAmount = "R$ 1.030,00"
            })
        }

        val screen = Robolectric.buildActivity(CreditCardAgreementPaymentMadeActivity::class.java).setup().get()
        idle()

        assertEquals("R$ 100,00", screen.findViewById<TextView>(R.id.tvAgreementPaymentMadeEntryValue).text.toString())
        assertEquals("34191.79001", screen.findViewById<TextView>(R.id.tvAgreementPaymentMadeBankSlipCode).text.toString())
        assertEquals("3x R$ 310,00", screen.findViewById<TextView>(R.id.tvAgreementPaymentMadeInstallments).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.pbAgreementPaymentMade).visibility)
    }
}
