/*
 * Runs one job per feature, each through its view model, use case, repository and remote source,
 * down to a fake service interface. The fakes record what was sent and answer with fixed data, so
 * each test checks the request going out and the mapped view state coming back. Use cases run on
 * Dispatchers.Unconfined, and idle() drains the main looper before state is read. When a test
 * starts several actions, one idle() runs them all. Where a view model has one state per action,
 * each action is idled and checked before the next one starts.
 */
package br.com.daldadex.iti.creditcard.features

import android.os.Looper
import br.com.daldadex.iti.creditcard.features.analysiscredit.data.repositories.AnalysisCreditRepositoryImpl
import br.com.daldadex.iti.creditcard.features.analysiscredit.domain.usecase.GetAnalysisCredit
import br.com.daldadex.iti.creditcard.features.analysiscredit.presentation.viewmodel.AnalysisCreditViewModel
import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.AnalysisCreditResponse
import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.ButtonsActionResponse
import br.com.daldadex.iti.creditcard.features.analysiscredit.ui.IconButtonsAnalysis
import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitCharonRepositoryImpl
import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitRepositoryImpl
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.DisableAutomaticDebit
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.EnableAutomaticDebitCharon
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.GetAutomaticDebitDetail
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.SetNotifyFlowAutomaticDebitMinimum
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitDetailViewState
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitDisableViewState
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitEnableViewState
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitManagementViewModel
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitSetupCardViewModel
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.AutomaticDebitCharonApi
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.AutomaticDebitCharonRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitRemoteSource
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.NotifyFlowAutomaticDebitMinimumRequest
import br.com.daldadex.iti.creditcard.features.contractconditions.data.ContractConditionsRepositoryImpl
import br.com.daldadex.iti.creditcard.features.contractconditions.domain.usecase.GetHtmlFileUseCase
import br.com.daldadex.iti.creditcard.features.contractconditions.presentation.ContractConditionsViewModel
import br.com.daldadex.iti.creditcard.features.contractconditions.remote.ContractConditionsApi
import br.com.daldadex.iti.creditcard.features.contractconditions.remote.ContractConditionsRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.contractconditions.remote.model.ContractConditionsResponse
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.data.ChangeDueDayRepositoryImpl
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.domain.usecase.PutChangeDueDay
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.ChangeDueDayAutoServiceViewModel
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.ChangeDueDayApi
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.ChangeDueDayRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayRequest
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.ChangeDueDayResponse
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model.StatementsData
import br.com.daldadex.iti.creditcard.features.limitmanagement.data.LimitManagementLocalRepositoryImpl
import br.com.daldadex.iti.creditcard.features.limitmanagement.data.LimitManagementRepositoryImpl
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.GetLimitAnalysisPeriod
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.SendIncreaseLimitAnalytics
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.UpdateLimit
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitAdjustViewModel
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitIncreaseReasonsViewModel
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitState
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.LimitManagementApi
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.LimitManagementCharonApi
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.LimitManagementRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model.IncreaseLimitAnalyticsRequest
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model.LimitAnalysisPeriodResponse
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model.UpdateLimitRequest
import br.com.daldadex.iti.creditcard.features.minimumdebit.data.MinimumDebitRepositoryImpl
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.DisableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.EnableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.GetMinimumDebitDetail
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewmodel.MinimumDebitManagementViewModel
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitDetailViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitDisableViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitEnableViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.MinimumDebitApi
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.MinimumDebitRemoteSourcesImpl
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardRepositoryImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardSolicitationSuccessRepositoryImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase.GetPhysicalCard
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase.GetPhysicalCardSolicitationSuccess
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardSolicitationSuccessViewModel
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardSolicitationSuccessViewModel.SuccessPhysicalCardViewState
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewModel
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewState
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardApi
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardRemoteSourcesImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardSolicitationSuccessApi
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardSolicitationSuccessRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.CardsResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.CreditCardState
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.HeaderResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardSolicitationSuccessResponse
import br.com.daldadex.iti.creditcard.features.physicalcard.ui.custom.IconButtonsPhysicalCardSolicitation
import br.com.daldadex.iti.creditcard.features.reissue.data.ReissuePasswordRepositoryImpl
import br.com.daldadex.iti.creditcard.features.reissue.domain.usecase.ValidateReissuePassword
import br.com.daldadex.iti.creditcard.features.reissue.presentation.ReissuePasswordViewModel
import br.com.daldadex.iti.creditcard.features.reissue.presentation.ReissueViewState
import br.com.daldadex.iti.creditcard.features.reissue.remote.ReissuePasswordApi
import br.com.daldadex.iti.creditcard.features.reissue.remote.ReissuePasswordRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest
import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesLocalSource
import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesRepositoryImpl
import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.usecase.GetTaxesAndFees
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.TaxesAndFeesViewModel
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.TaxesAndFeesViewState
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.FeeStyleValue
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.TaxesAndFeesApi
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.TaxesAndFeesRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesDescriptionResponse
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesItemResponse
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse
import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesStyleResponse
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.data.TermsConditionsCreditRepositoryImpl
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.usecase.GetTermsConditionCredit
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.viewmodel.TermsConditionsCreditViewModel
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.viewmodel.TermsConditionsCreditViewModel.TermsConditionsCreditViewState
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.TermsConditionsCreditApi
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.TermsConditionsCreditRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationLocalSource
import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationRepositoryImpl
import br.com.daldadex.iti.creditcard.features.textsinformation.domain.usecase.GetTextsInformation
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.TextsInformationViewModel
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.TextsInformationViewState
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextInformationBulletMessageViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextInformationDescriptionsViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationTitleViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.TextsInformationApi
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.TextsInformationRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.CategoryTextsInformation
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.DescriptionsTextInformation
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.FieldsTextsInformation
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/**
 * One job a feature: each view model of B's half of the credit card, through its use case,
 * repository and remote source, down to the service interface the app's ServiceApiBuilder builds
 * (here a fake that answers as the server would).
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardFeatureJobsTest {

    /**
     * Unconfined runs the use cases' work on the caller's thread, so the looper tasks that idle()
     * runs also finish the remote calls.
     */
    private val io = Dispatchers.Unconfined

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `accepting the terms checks the address for its flow, authenticates and sends the proposal`() {
        // Holds the API calls in the order they arrive, so the test can check their order and not
        // just their presence.
        val calls = mutableListOf<String>()
        val api = object : TermsConditionsCreditApi {
            override fun authenticateOnboard(): Any = calls.add("authenticate")
            override fun sendProposal(): Any = calls.add("proposal")
            override fun getMainAddress(flowOrigin: String): Any = calls.add("address:$flowOrigin")
        }
        val viewModel = TermsConditionsCreditViewModel(
            GetTermsConditionCredit(TermsConditionsCreditRepositoryImpl(TermsConditionsCreditRemoteSourceImpl(api)), io)
        )
        // The flow origin is expected to reach getMainAddress unchanged.
        viewModel.getRequestTermsConditionCredit("onboarding")
        idle()

        // The address check for the flow comes first, then authentication, then the proposal.
        assertEquals(listOf("address:onboarding", "authenticate", "proposal"), calls)
        assertEquals(TermsConditionsCreditViewState.Success, viewModel.state.value)
    }

    @Test
    fun `taxes and fees are fetched and shown by header with each fee's first value and style`() {
        // One header with two fees: the first has one description styled "bold", the second has no
        // descriptions at all.
        val api = object : TaxesAndFeesApi {
            override suspend fun getTaxesAndFees() = listOf(
                TaxesAndFeesResponse(
                    "Juros", listOf(
                        TaxesAndFeesItemResponse(
                            "Rotativo", listOf(TaxesAndFeesDescriptionResponse("14,9% a.m.", listOf(TaxesAndFeesStyleResponse("bold"))))
                        ),
                        TaxesAndFeesItemResponse("Anuidade", emptyList())
                    )
                )
            )
        }
        val viewModel = TaxesAndFeesViewModel(
            GetTaxesAndFees(TaxesAndFeesRepositoryImpl(TaxesAndFeesRemoteSourceImpl(api), object : TaxesAndFeesLocalSource {}), io)
        )
        // Nothing is called to load: the test expects the view model to fetch when it is built.
        idle()

        val taxes = (viewModel.state.value as TaxesAndFeesViewState.OnSuccess).taxes.single()
        assertEquals("Juros", taxes.headerDescription)
        // A fee's value and style come from its first description. Rotativo gives its rate text
        // and BOLD.
        assertEquals("14,9% a.m.", taxes.items[0].value)
        assertEquals(FeeStyleValue.BOLD, taxes.items[0].styleValue)
        // A fee with no descriptions gets an empty value and the REGULAR style.
        assertEquals("", taxes.items[1].value)
        assertEquals(FeeStyleValue.REGULAR, taxes.items[1].styleValue)
    }

    @Test
    fun `texts information asks for its category and lists titles, texts and bullets`() {
        // Keeps the request the API received, so the test can compare it with the one the view
        // model was given.
        var asked: TextsInformationRequest? = null
        val api = object : TextsInformationApi {
            override suspend fun getTextsInformation(request: TextsInformationRequest): List<TextsInformationResponse> {
                asked = request
                // One field with three descriptions typed text, bullet and video.
                return listOf(
                    TextsInformationResponse(
                        "Dúvidas", "Sobre o cartão", listOf(
                            FieldsTextsInformation(
                                "1", "Anuidade", listOf(
                                    DescriptionsTextInformation("text", "Não tem."),
                                    DescriptionsTextInformation("bullet", "Nunca."),
                                    DescriptionsTextInformation("video", "ignorado")
                                )
                            )
                        )
                    )
                )
            }
        }
        val viewModel = TextsInformationViewModel(
            GetTextsInformation(TextsInformationRepositoryImpl(TextsInformationRemoteSourceImpl(api), object : TextsInformationLocalSource {}), io)
        )
        val request = TextsInformationRequest(listOf(CategoryTextsInformation("FAQ_DUVIDAS_CARTAO")))
        viewModel.loadTexts(request)
        idle()

        // The request is passed down unchanged.
        assertEquals(request, asked)
        val data = (viewModel.state.value as TextsInformationViewState.OnSuccess).data
        assertEquals("Dúvidas", data.label)
        // The field's title plus the text and bullet descriptions give 3 items. The video
        // description produces none.
        assertEquals(3, data.items.size)
        assertTrue(data.items[0] is TextsInformationTitleViewData)
        assertTrue(data.items[1] is TextInformationDescriptionsViewData)
        assertTrue(data.items[2] is TextInformationBulletMessageViewData)
    }

    @Test
    fun `the contract file is asked for by name and shown as its html`() {
        var query: Map<String, String>? = null
        val api = object : ContractConditionsApi {
            override suspend fun fetchContractConditions(query: Map<String, String>): ContractConditionsResponse {
                // The fake puts the requested fileName into the html, so the assertion shows that
                // the name was sent under the "fileName" key.
                return ContractConditionsResponse("<p>contrato ${query["fileName"]}</p>")
            }
        }
        val viewModel = ContractConditionsViewModel(GetHtmlFileUseCase(ContractConditionsRepositoryImpl(ContractConditionsRemoteSourceImpl(api)), io))
        viewModel.loadHtmlFile("contract-onboard")
        idle()

        assertEquals(
            "<p>contrato contract-onboard</p>",
            (viewModel.state.value as br.com.daldadex.iti.creditcard.common.presentation.State.Success).data
        )
    }

    @Test
    fun `a new card password the server accepts ends in success`() {
        var sent: ReissuePasswordRequest? = null
        val api = object : ReissuePasswordApi {
            // Returns nothing, so success here means the call finished without throwing.
            override suspend fun validatePin(requestBody: ReissuePasswordRequest) {
                sent = requestBody
            }
        }
        val viewModel = ReissuePasswordViewModel(ValidateReissuePassword(ReissuePasswordRepositoryImpl(ReissuePasswordRemoteSourceImpl(api)), io))
        viewModel.validatePassword("2580")
        idle()

        // The typed password travels in the request's password field.
        assertEquals("2580", sent?.password)
        assertEquals(ReissueViewState.Success, viewModel.state.value)
    }

    @Test
    fun `the physical card's data and state come from the server`() {
        val api = object : PhysicalCardApi {
            // A fixed card answer whose number, printed name and state are checked after mapping.
            override suspend fun fetchPhysicalCard() =
                PhysicalCardResponse("5502 0000 0000 1234", "MARIA S", "123", "12/31", CreditCardState.ACTIVE, "OK")
        }
        val viewModel = PhysicalCardViewModel(GetPhysicalCard(PhysicalCardRepositoryImpl(PhysicalCardRemoteSourcesImpl(api)), io))
        idle()

        val card = (viewModel.state.value as PhysicalCardViewState.OnSuccess).physicalCard
        assertEquals("5502 0000 0000 1234", card.cardNumber)
        assertEquals("MARIA S", card.printedName)
        assertEquals(CreditCardState.ACTIVE, card.status)
    }

    @Test
    fun `the physical card request's success screen gets its title and cards`() {
        // The response's header text is expected to become the screen's subtitle, and the card's
        // link field its link.
        val api = object : PhysicalCardSolicitationSuccessApi {
            override suspend fun fetchSolicitationSuccess() = PhysicalCardSolicitationSuccessResponse(
                "Pedido feito", HeaderResponse("Chega em 10 dias"), "Sucesso_setup",
                listOf(CardsResponse("Acompanhar", "Veja onde está", IconButtonsPhysicalCardSolicitation.IDS_ICON_HOME_BASE, "DEEPLINK", "iti://tracking", "btn-acompanhar")),
                null
            )
        }
        val viewModel = PhysicalCardSolicitationSuccessViewModel(
            GetPhysicalCardSolicitationSuccess(PhysicalCardSolicitationSuccessRepositoryImpl(PhysicalCardSolicitationSuccessRemoteSourceImpl(api)), io)
        )
        // Unlike the card screen above, this screen loads only when asked.
        viewModel.getRequestSuccessPhysicalCard()
        idle()

        val data = (viewModel.state.value as SuccessPhysicalCardViewState.Success).data
        assertEquals("Pedido feito", data.title)
        assertEquals("Chega em 10 dias", data.subTitle)
        assertEquals("iti://tracking", data.cards.single().link)
    }

    @Test
    fun `the credit analysis screen shows the server's title, text and buttons`() {
        // The repository is built directly on a fake remote source, with no service interface in
        // between.
        val repository = AnalysisCreditRepositoryImpl(object : br.com.daldadex.iti.creditcard.features.analysiscredit.data.repositories.AnalysisCreditRemoteSource {
            override suspend fun fetchAnalysisCredit() = AnalysisCreditResponse(
                "Em análise", "Responderemos em 2 dias",
                listOf(ButtonsActionResponse("Ajuda", "DEEPLINK", "btn-ajuda", IconButtonsAnalysis.IDS_ICON_USER_BASE, "iti://help"))
            )
        })
        val viewModel = AnalysisCreditViewModel(GetAnalysisCredit(repository, io))
        viewModel.loadAnalysisCredit()
        idle()

        val data = (viewModel.state.value as br.com.daldadex.iti.creditcard.common.presentation.State.Success).data
        assertEquals("Em análise", data.headerTitle)
        // The button's icon enum passes through unchanged.
        assertEquals(IconButtonsAnalysis.IDS_ICON_USER_BASE, data.buttons.single().icon)
    }

    @Test
    fun `a new due day is sent and the next statements are shown`() {
        var sent: ChangeDueDayRequest? = null
        val api = object : ChangeDueDayApi {
            override suspend fun changeDueDay(body: ChangeDueDayRequest): ChangeDueDayResponse {
                sent = body
                // Returns due day 10 and one upcoming statement, whose second date is its best
                // transaction date.
                return ChangeDueDayResponse(10, 3, "10/01/2027", listOf(StatementsData("10/01/2027", "03/01/2027")))
            }
        }
        val viewModel = ChangeDueDayAutoServiceViewModel(PutChangeDueDay(ChangeDueDayRepositoryImpl(ChangeDueDayRemoteSourceImpl(api)), io))
        viewModel.changeDueDay(10)
        idle()

        // The chosen day is sent as an Int, while the view data (next check) shows it as the
        // string "10".
        assertEquals(10, sent?.dueDay)
        val data = (viewModel.state.value as br.com.daldadex.iti.creditcard.common.presentation.State.Success).data
        assertEquals("10", data.dueDay)
        assertEquals("03/01/2027", data.nextStatementsData.single().bestTransactionDate)
    }

    /**
     * Keeps the on/off flag between calls: enable and disable change it, and getDetails reports
     * it.
     */
    private class FakeMinimumDebitApi(var enabled: Boolean) : MinimumDebitApi {
        override suspend fun getDetails() = MinimumDebitDetailResponse(enabled)
        override suspend fun enable() {
            enabled = true
        }
        override suspend fun disable() {
            enabled = false
        }
    }

    @Test
    fun `minimum debit is read, turned on and turned off`() {
        val api = FakeMinimumDebitApi(false)
        val repository = MinimumDebitRepositoryImpl(MinimumDebitRemoteSourcesImpl(api))
        // These use cases are built from repository method references rather than from a
        // repository and a dispatcher.
        val viewModel = MinimumDebitManagementViewModel(
            EnableMinimumDebit(repository::enable), GetMinimumDebitDetail(repository::getDetail), DisableMinimumDebit(repository::disable)
        )

        // Each action is idled and checked before the next, since each writes its own state.
        viewModel.getMinimumDebit()
        idle()
        assertEquals(false, (viewModel.detailState.value as MinimumDebitDetailViewState.OnSuccess).minimumDebitDetailResponse.enabled)

        viewModel.enableMinimumDebit()
        idle()
        assertEquals(MinimumDebitEnableViewState.OnSuccess, viewModel.enableState.value)
        // The fake's flag confirms that enable reached the API, not just that the state says
        // success.
        assertTrue(api.enabled)

        viewModel.disableMinimumDebit()
        idle()
        assertEquals(MinimumDebitDisableViewState.OnSuccess, viewModel.disableState.value)
        assertEquals(false, api.enabled)
    }

    /**
     * One enable answer shared by both automatic debit tests. The first test reads its
     * invoiceDueIsToday and debitStartDate.
     */
    private val activated = AutomaticDebitResponse(false, true, "2026-12-10", "ACTIVE", 450.0, 500.0, 75.0, 75.0)

    @Test
    fun `automatic debit is turned on and the success screen learns the invoice is due today`() {
        // Keeps every step request the view model sends.
        val notified = mutableListOf<NotifyFlowAutomaticDebitMinimumRequest>()
        val api = object : AutomaticDebitCharonApi {
            override suspend fun enable() = activated
            override suspend fun notifyFlow(complete: NotifyFlowAutomaticDebitMinimumRequest) {
                notified += complete
            }
            override suspend fun getDetails() = AutomaticDebitDetailResponse(true, "10", false, false)
        }
        val repository = AutomaticDebitCharonRepositoryImpl(AutomaticDebitCharonRemoteSourceImpl(api))
        val viewModel = AutomaticDebitSetupCardViewModel(EnableAutomaticDebitCharon(repository, io), SetNotifyFlowAutomaticDebitMinimum(repository, io))

        // Enabling and the flow notification are launched together and run by one idle().
        viewModel.enableAutomaticDebit()
        viewModel.notifyFlowStep(NotifyFlowAutomaticDebitMinimumRequest("AUTOMATIC_DEBIT", "SETUP_CARD"))
        idle()

        val success = (viewModel.state.value as AutomaticDebitEnableViewState.OnSuccess).automaticDebitResponse!!
        assertTrue(success.invoiceDueIsToday)
        assertEquals("2026-12-10", success.debitStartDate)
        // Exactly one notification was sent, carrying the SETUP_CARD step.
        assertEquals("SETUP_CARD", notified.single().step)
    }

    @Test
    fun `automatic debit management reads the detail and turns it off`() {
        // Shared by both fakes: disabling sets it, and the detail then reports isEnable as its
        // negation.
        var disabled = false
        val charonApi = object : AutomaticDebitCharonApi {
            override suspend fun enable() = activated
            override suspend fun notifyFlow(complete: NotifyFlowAutomaticDebitMinimumRequest) = Unit
            override suspend fun getDetails() = AutomaticDebitDetailResponse(!disabled, "10", false, false)
        }
        val remote = object : AutomaticDebitRemoteSource {
            override suspend fun enableAutomaticDebit() = activated
            override suspend fun disableAutomaticDebit() {
                disabled = true
            }
        }
        // The detail is read through the Charon repository, while disabling goes through the other
        // repository on the remote fake.
        val charon = AutomaticDebitCharonRepositoryImpl(AutomaticDebitCharonRemoteSourceImpl(charonApi))
        val viewModel = AutomaticDebitManagementViewModel(
            GetAutomaticDebitDetail(charon::fetchAutomaticDebitDetail),
            DisableAutomaticDebit(AutomaticDebitRepositoryImpl(remote), io)
        )

        viewModel.loadDetail()
        idle()
        // Before disabling, the detail reports automatic debit on.
        assertTrue((viewModel.detailState.value as AutomaticDebitDetailViewState.OnSuccess).automaticDebitDetailResponse.isEnable)

        viewModel.disable()
        idle()
        assertEquals(AutomaticDebitDisableViewState.OnSuccess, viewModel.disableState.value)
        assertTrue(disabled)
    }

    /**
     * One object implements both limit interfaces and is passed twice to the remote source, so
     * every call lands in the fields below.
     */
    private class FakeLimitApis : LimitManagementApi, LimitManagementCharonApi {
        var limit: Double? = null
        var reason: IncreaseLimitAnalyticsRequest? = null
        override suspend fun updateLimit(request: UpdateLimitRequest) {
            limit = request.limit
        }
        override suspend fun getAnalysisPeriod() = LimitAnalysisPeriodResponse(true)
        override suspend fun sendIncreaseLimitReason(request: IncreaseLimitAnalyticsRequest) {
            reason = request
        }
    }

    @Test
    fun `the card limit is changed and the analysis period is read`() {
        val apis = FakeLimitApis()
        val repository = LimitManagementRepositoryImpl(LimitManagementRemoteSourceImpl(apis, apis))
        val viewModel = LimitAdjustViewModel(UpdateLimit(repository::updateLimit), GetLimitAnalysisPeriod(repository, io))

        // Both requests are launched before one idle(). Each has its own state.
        viewModel.updateUserLimit(1500.0)
        viewModel.fetchDateAnalysis()
        idle()

        assertEquals(1500.0, apis.limit!!, 0.0)
        assertTrue(viewModel.updateState.value is LimitState.Success)
        // The analysis period flag from the fake (true) becomes the success data.
        assertEquals(true, (viewModel.dateAnalysisState.value as LimitState.Success).data)
    }

    @Test
    fun `the reason for a higher limit is sent with the desired limit and remembered`() {
        val apis = FakeLimitApis()
        // The local repository keeps the reason in the Robolectric application's storage, where
        // the test reads it back.
        val local = LimitManagementLocalRepositoryImpl(RuntimeEnvironment.getApplication())
        val repository = LimitManagementRepositoryImpl(LimitManagementRemoteSourceImpl(apis, apis))
        val viewModel = LimitIncreaseReasonsViewModel(SendIncreaseLimitAnalytics(repository, local, io))

        // The desired limit goes in as text and is sent as the same string.
        viewModel.submitAnswer("TRAVEL", "3000.0")
        idle()

        assertEquals(IncreaseLimitAnalyticsRequest("TRAVEL", "3000.0"), apis.reason)
        // Sending the reason also stores it locally.
        assertEquals("TRAVEL", local.getIncreaseReason())
        assertTrue(viewModel.state.value is LimitState.Success)
    }
}
