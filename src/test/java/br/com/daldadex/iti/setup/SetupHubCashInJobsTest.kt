/*
 * Jobs backed by the server take queued JSON answers from the feature's MockWebServer in order,
 * and their requests are read back with takeRequest. Middleware jobs read canned answers from
 * feature.answers by operation name and record what they sent in feature.sent. Each job is started
 * on a view model or use case and polled with waitUntil until its state settles. The test then
 * checks the results, the requests and the SetupFailure values.
 */
package br.com.daldadex.iti.setup

import androidx.lifecycle.Observer
import br.com.daldadex.iti.setup.SetupTestFeature.Companion.waitUntil
import br.com.daldadex.iti.setup.data.carousel.model.SetupRequest
import br.com.daldadex.iti.setup.data.errors.SetupFailure
import br.com.daldadex.iti.setup.data.errors.SetupManageError
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.data.model.limits.GenerateBankslipRequest
import br.com.daldadex.iti.setup.data.model.limits.LimitsRequest
import br.com.daldadex.iti.setup.domain.carousel.model.SetupHomeBO
import br.com.daldadex.iti.setup.domain.carousel.usecase.FetchSetupParamsUseCase
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.domain.hubcashin.enum_.HubCashInTypeEnum
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.BankSlipViewModel
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state.LimitBankSlipScreenState
import br.com.daldadex.iti.setup.presentation.hubcashin.menu.MenuHubCashInViewModel
import br.com.daldadex.iti.setup.presentation.hubcashin.pix.PutMoneyPixHubCashInViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hub cash-in jobs from their view models and use cases, with the feature started as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class SetupHubCashInJobsTest {

    private val feature = SetupTestFeature()

    @After
    fun stop() = feature.close()

    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    @Test
    fun `a pix charge creates the key, waits until it is registered and generates the code for the amount`() {
        // The four answers serve, in order, the key creation, the check of the created key, the
        // key list and the code generation.
        feature.server.enqueue(json(""))
        feature.server.enqueue(json("""{"key":"","keyType":"EVP","status":"REGISTER_IN_PROCESS"}"""))
        feature.server.enqueue(json("""{"items":[{"key":"","status":"REGISTER_IN_PROCESS"},{"key":"5f1e-evp","keyType":"EVP","status":"CREATED"}]}"""))
        feature.server.enqueue(json("""{"emv":"00020101PIXCODE"}"""))
        val viewModel = feature.get<PutMoneyPixHubCashInViewModel>()

        viewModel.createPixKey()
        waitUntil { viewModel.createdPixKey.value.status == StatusEnum.SUCCESS }
        // Creation asks for a random key of type EVP and sends no other field.
        assertEquals("""{"keyType":"EVP"}""", feature.server.takeRequest().body.readUtf8())
        // After creation, the created key is read from this path; the queued answer there is still
        // in process, and the job still ends in SUCCESS.
        assertEquals("/pix/keys/created", feature.server.takeRequest().path)

        viewModel.fetchUserPixKeys()
        waitUntil { viewModel.userPixKeys.value.status == StatusEnum.SUCCESS }
        val key = viewModel.userPixKeys.value.data!!
        // The list holds an in-process entry with an empty key and a CREATED one, and only the
        // created key is picked.
        assertEquals("5f1e-evp", key.keyValue)

        viewModel.selectUserPixKey(key)
        // The amount text "25.5" goes out as the JSON number 25.5.
        viewModel.updateAmount("25.5")
        viewModel.generateQrCode()
        waitUntil { viewModel.qrCode.value.status == StatusEnum.SUCCESS }
        // This consumes the unread key-list request sent by fetchUserPixKeys, so the next request
        // taken is the code request.
        feature.server.takeRequest()
        val qrRequest = feature.server.takeRequest()
        assertEquals("/pix/receive/qrcode", qrRequest.path)
        assertEquals("""{"key":"5f1e-evp","amount":25.5}""", qrRequest.body.readUtf8())
        assertEquals("00020101PIXCODE", viewModel.qrCode.value.data!!.code)
    }

    @Test
    fun `no registered key is an empty-list failure, and a failed creation a backend error screen`() {
        // A list whose only entry is still being registered counts as having no key.
        feature.server.enqueue(json("""{"items":[{"key":"","status":"REGISTER_IN_PROCESS"}]}"""))
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = feature.get<PutMoneyPixHubCashInViewModel>()

        viewModel.fetchUserPixKeys()
        waitUntil { viewModel.userPixKeys.value.status == StatusEnum.ERROR }
        assertEquals(SetupFailure.EmptyListFailure, viewModel.userPixKeys.value.failure)

        viewModel.createPixKey()
        waitUntil { viewModel.createdPixKey.value.status == StatusEnum.ERROR }
        val failure = viewModel.createdPixKey.value.failure!!
        assertTrue(failure is SetupFailure.BackendFailure)
        // For a backend failure in the Cashin subsection, the error screen is tagged
        // CarregamentoFalhou and offers a retry button.
        val screen = feature.get<SetupManageError>()
            .buildScreen(RuntimeEnvironment.getApplication(), failure, HandleError(subSectionTag = "Cashin"))
        assertEquals("CarregamentoFalhou", screen.pageTag)
        assertEquals(SetupManageError.BUTTON_ACTION_RETRY, screen.button!!.action)
    }

    /**
     * Observes screenState for the span of one fetch, returns the first state that arrives, and
     * removes the observer so later calls start clean.
     */
    private fun BankSlipViewModel.limitsState(): LimitBankSlipScreenState? {
        var state: LimitBankSlipScreenState? = null
        val observer = Observer<LimitBankSlipScreenState> { state = it }
        screenState.observeForever(observer)
        fetchLimitBankSlip()
        waitUntil { state != null }
        screenState.removeObserver(observer)
        return state
    }

    @Test
    fun `the bank slip limits give the minimum and what is left of the month, and the slip is asked for the account`() {
        // The middleware answer for the limits operation holds three rules, listed out of priority
        // order: rule 101 gives the minimum amount, rule 103 the monthly amount and rule 102 the
        // daily count.
        feature.answers["limites"] = """[{"ruleId":101,"priority":3,"limit":20.0,"used":0.0},
            {"ruleId":103,"priority":1,"limit":5000.0,"used":1200.0},{"ruleId":102,"priority":2,"limit":2.0,"used":1.0}]"""
        feature.answers["geraBoleto"] =
            """{"id":7,"amount":50.0,"barcode":"23790.12345","creationDate":"2026-12-15T10:00:00","dueDate":"2026-12-18"}"""
        val viewModel = feature.get<BankSlipViewModel>()

        // Worked numbers: the minimum is rule 101's limit of 20.0, and what is left of the month
        // is rule 103's 5000.0 minus the 1200.0 used, which gives 3800.0. Rule 102 has used one of
        // two, so nothing blocks.
        assertEquals(LimitBankSlipScreenState.SuccessBankSlipLimits(20.0, 3800.0), viewModel.limitsState())
        // The request carries the account the feature started with; its agency is checked here and
        // its account number below.
        assertEquals("0500", (feature.sent["limites"] as LimitsRequest).sourceHolder.account.agency)

        viewModel.generateBankSlip(50.0)
        waitUntil { viewModel.bankSlipState.value.status == StatusEnum.ERROR }
        val request = feature.sent["geraBoleto"] as GenerateBankslipRequest
        assertEquals(50.0, request.amount, 0.0)
        assertEquals("123456", request.sourceHolder.account.accountNumber)
        // Reading the answer's creation date runs the repository's hidden-text cleaner, whose data the file holds empty.
        assertEquals(SetupFailure.BackendFailure(), viewModel.bankSlipState.value.failure)
    }

    @Test
    fun `a used-up month or a reached daily count blocks the bank slip`() {
        // 5000.0 used out of 5000.0 leaves nothing for the month, so the monthly state is
        // returned.
        feature.answers["limites"] = """[{"ruleId":103,"priority":1,"limit":5000.0,"used":5000.0}]"""
        assertEquals(LimitBankSlipScreenState.MonthlyAmountBankSlipLimit, feature.get<BankSlipViewModel>().limitsState())

        // Rule 102 with two of two used gives the daily state with the count 2; rule 999 is over
        // its limit but does not change the result.
        feature.answers["limites"] = """[{"ruleId":102,"priority":1,"limit":2.0,"used":2.0},{"ruleId":999,"priority":5,"limit":1.0,"used":9.0}]"""
        assertEquals(LimitBankSlipScreenState.OverDailyTwoBankSlipLimit(2), feature.get<BankSlipViewModel>().limitsState())

        // With no answer for the limits operation, the fetch ends in the error state.
        feature.answers.remove("limites")
        assertEquals(LimitBankSlipScreenState.ErrorBankSlipLimit, feature.get<BankSlipViewModel>().limitsState())
    }

    @Test
    fun `the hub cash-in texts are asked for the cash-in operation and map to the menu's actions`() {
        feature.server.enqueue(json("""{"config":{"title":"Put money","subtitle":"Choose","btnMenu":"Later","actionList":[
            {"type":"BANK_SLIP","title":"Bank slip","subtitle":"Two days","icon":"barcode","screenContent":{"title":"Slip","btnGenerate":"Generate"}},
            {"type":"TRANSFER","title":"Transfer","subtitle":"Same day","icon":"bank"}]}}"""))
        val viewModel = feature.get<MenuHubCashInViewModel>()

        viewModel.fetchHubCashIn()
        waitUntil { viewModel.hubCashInStateFlow.value.status == StatusEnum.SUCCESS }

        val request = feature.server.takeRequest()
        assertEquals("/setupbff/custom", request.path)
        assertEquals("""{"operation":"CASHIN"}""", request.body.readUtf8())
        // Each action's type string becomes a HubCashInTypeEnum value.
        val actions = viewModel.hubCashInStateFlow.value.data!!.config!!.actionList
        assertEquals(listOf(HubCashInTypeEnum.BANK_SLIP, HubCashInTypeEnum.TRANSFER), actions.map { it.type })
        assertEquals("Generate", actions[0].screenContent.btnGenerate)
        // An action without screenContent still gets one, with an empty button text.
        assertEquals("", actions[1].screenContent.btnGenerate)
    }

    @Test
    fun `the setup parameters are asked with the app version and map to the menu and carousel`() {
        feature.server.enqueue(json("""{"skipSetup":false,"useCarousel":true,"menu":{"title":"Menu",
            "exitScreen":{"primaryButton":"Stay","secondaryButton":"Leave"},"items":[{"deepLink":"setuppix","title":"Pix","checked":true}]},
            "carousel":{"screenName":"Boas vindas","screens":["setuppix"],"configs":[{"title":"Hi {name}","icon":"REWARD"}]}}"""))
        val useCase = feature.get<FetchSetupParamsUseCase>()

        // The flow is collected only up to its first value, blocking the test thread until then.
        val home: SetupHomeBO = runBlocking { useCase.fetchSetupParams(SetupRequest("onb-1"), "9.1.0").first() }

        val request = feature.server.takeRequest()
        assertEquals("/setupbff", request.path)
        assertEquals("9.1.0", request.getHeader("x-app-version"))
        // The app version comes from the argument, while x-setup-version is sent as v6.
        assertEquals("v6", request.getHeader("x-setup-version"))
        assertEquals(false, home.skipSetup)
        // The buttons of exitScreen map to menu.exit.
        assertEquals("Leave", home.menu.exit.secondaryButton)
        assertEquals("setuppix", home.menu.items.single().deepLink)
        assertEquals("Hi {name}", home.carousel.configs.single().title)
    }
}
