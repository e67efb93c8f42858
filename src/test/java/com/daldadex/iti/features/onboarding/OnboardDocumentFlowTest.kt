/*
 * Runs the document screen's view model as OnboardDocumentModule builds it, with the real flow,
 * user-data and enrichment use cases over in-memory fakes. OnboardServer records every document
 * sent for a flow and counts enrichment calls, and Occupations supplies the cloud occupation list.
 * Without the caronte flags, startDocumentFlow stores the local PF flow. With the flags on, it
 * reads the cloud occupation list before asking the server for the flow, and when that list fails,
 * no flow is requested. Results land in the shared session and in the screenState, fallbackSignal
 * and error LiveData, which tests read after draining the main looper.
 */
package com.daldadex.iti.features.onboarding

import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.common.domain.onboard.usecase.flow.FetchOnboardFlowUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase
import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.login.LoginRepository
import com.daldadex.iti.features.onboarding.document.OnboardDocumentModule
import com.daldadex.iti.features.onboarding.document.OnboardDocumentViewModel
import com.daldadex.iti.features.onboarding.router.ProgressConstants
import com.daldadex.iti.features.onboarding.util.aws.AwsToggleFacadeImpl
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetNonClientEnrichmentDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetScreenFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyDocumentUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateProductProposalUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserDocumentUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserLastFlowUseCase
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The document screen's job: the flow for the typed document is stored in the onboarding session and
 * its first screen is published, as OnboardDocumentModule builds the view model. The servers' answers
 * stand in the repositories the app implements.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardDocumentFlowTest {

    /**
     * Holds at most one UserOnboardDTO; a read with nothing stored maps an empty UserOnboardDTO,
     * so reads succeed before any save.
     */
    private class StoredUserData : OnboardUserDataRepository {
        var stored: UserOnboardDTO? = null
        override fun getOnboardUserData(): Single<OnboardUserDataBO> =
            Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(stored ?: UserOnboardDTO()))
        override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) { stored = userOnboardDTO }
        override fun clearOnboardUserData() { stored = null }
    }

    /** The onboarding servers: the flow and enrichment answers, and which documents were asked. */
    private class OnboardServer : OnboardRepository {
        /**
         * Stays pending unless a test sets it, so the local-flow test would never see a server
         * flow.
         */
        var flow: Single<OnboardFlowBO> = Single.never()
        /**
         * Records, in order, each document passed to getOnboardFlow. Tests use it to check whether
         * a flow was requested and in what form the document was sent.
         */
        val flowDocuments = mutableListOf<String>()
        /**
         * Counts enrichUser calls. Every call fails, so a test sees the path go on without
         * enrichment data.
         */
        var enrichments = 0
        override fun getTipsList(): Single<List<String>> = Single.never()
        override fun getCnaeList(): Single<CnaeResponse> = Single.never()
        override fun getCnaeEnrichment(document: String): Single<EnrichmentCnaeVO> = Single.never()
        override fun getLegalFormList(): Single<LegalFormResponse> = Single.never()
        override fun getOnboardFlow(document: String, deviceId: String, requestOrigin: String): Single<OnboardFlowBO> {
            flowDocuments += document
            return flow
        }
        override fun enrichUser(request: EnrichmentAWSRequest): Single<EnrichmentBO> {
            enrichments++
            return Single.error(IllegalStateException("no enrichment"))
        }
        override fun validateEmail(email: String, document: String, personType: String): Single<AWSEmailResponse> = Single.never()
        override fun validateEmailViaAws(email: String, document: String): Single<AWSEmailResponse> = Single.never()
        override fun sendConfirmationCode(request: com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO): Single<com.daldadex.iti.common.domain.onboard.model.phone.CodeSendResponse> = Single.never()
        override fun sendSmsCode(phone: com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO): Single<Any> = Single.never()
        override fun validateConfirmationCode(request: com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeDTO): Single<com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeResponse> = Single.never()
        override fun validateSmsCode(code: br.com.daldadex.iti.feature.domain.model.PhoneCodeDTO): Single<com.daldadex.iti.common.domain.onboard.model.phone.PhoneCodeValidationVO> = Single.never()
        override fun sendPhoneConfirmationCodeViaAws(request: com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO): Single<com.daldadex.iti.common.domain.onboard.model.phone.ValidationPhoneNumberResponse> = Single.never()
        override fun validateConfirmationCodeViaAws(request: com.daldadex.iti.common.domain.onboard.model.phone.ValidationAWSCodeDTO): Single<com.daldadex.iti.common.domain.onboard.model.phone.CodeSentAWSResponse> = Single.never()
        override fun getAreaCodeList(): Single<com.daldadex.iti.common.domain.onboard.model.phone.AreaCodeListResponse> = Single.never()
        override fun validateEnrichedPhone(request: com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationRequest): Single<com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationResponse> = Single.never()
        override fun confirmPhoneCode(request: com.daldadex.iti.common.domain.onboard.model.phone.CodeConfirmationRequest): Single<com.daldadex.iti.common.domain.onboard.model.phone.ReceivedCodeConfirmationResponse> = Single.never()
        override fun registerClientWithoutBiometry(request: com.daldadex.iti.common.domain.onboard.model.registration.ClientRegisterWithoutBiometryAWSDTO): Single<com.daldadex.iti.common.domain.onboard.model.registration.UserRegistrationResponse> = Single.never()
    }

    private class Occupations : PersonRepository {
        /**
         * Defaults to an empty successful list, so the cloud-flow path goes on to the flow request
         * unless a test makes this fail.
         */
        var aws: Single<OccupationListBO> = Single.just(OccupationListBO(emptyList()))
        override fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO> = Single.never()
        override fun getOccupationList(): Single<OccupationListBO> = Single.never()
        override fun getLocalOccupationList(): Single<OccupationListBO> = Single.never()
        override fun getAWSOccupationList(): Single<OccupationListBO> = aws
    }

    /**
     * The session is shared by the flow repository, the document use cases and the view model;
     * tests read the stored flow and client type from it.
     */
    private val session = OnboardSessionModule().provideOnboardSession()
    private val flowRepository = OnboardScreenFlowRepositoryImpl(session)
    private val userData = StoredUserData()
    private val server = OnboardServer()
    private val occupations = Occupations()

    /**
     * Built once for each test instance through the module's factory methods, so each test starts
     * with a fresh view model, session and fakes.
     */
    private val viewModel: OnboardDocumentViewModel = run {
        val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
        val updateUserData = UpdateOnboardUserDataUseCase(userData, ClearPhoneUseCase())
        // A dynamic proxy answers every LoginRepository call with a pending Single, so the four
        // login use cases can be built without writing out each method.
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginRepository::class.java)) { _, _, _ ->
            Single.never<Any>()
        } as LoginRepository
        // This toggle repository answers false for any toggle name.
        val toggles = object : AwsRequestRepository {
            override fun getToggle(toggle: String): Single<ToggleResponse> = Single.just(ToggleResponse(false))
        }
        val module = OnboardDocumentModule()
        module.providesOnboardDocumentViewModel(
            module.providesPreLoginUseCase(login),
            module.providesPreMenuUseCase(login),
            module.providesCheckUserTokenUseCase(login),
            module.providesEncryptionUseCase(login),
            AwsToggleUseCase(toggles),
            FetchOnboardFlowUseCase(server),
            SetScreenFlowUseCase(flowRepository),
            GetNextScreenUseCase(flowRepository),
            getUserData,
            UpdateUserDocumentUseCase(getUserData, updateUserData, session),
            UpdateCompanyDocumentUseCase(getUserData, updateUserData),
            UpdateUserLastFlowUseCase(getUserData, updateUserData),
            ClearOnboardUserDataUseCase(userData),
            FetchAWSEnrichmentUseCase(server),
            SetNonClientEnrichmentDataUseCase(session),
            FetchAWSOccupationListUseCase(occupations),
            UpdateOnboardingIdUseCase(getUserData, updateUserData),
            UpdateProductProposalUseCase(getUserData, updateUserData),
            session,
            Gson(),
            AwsToggleFacadeImpl(session)
        )
    }

    @After
    fun tearDown() {
        SessionUtil.features.clear()
    }

    /**
     * Sets the three caronte flags that the cloud-flow tests turn on together.
     */
    private fun enableCaronteFlow() {
        listOf("feat_caronte_register", "feat_caronte_flow", "feat_caronte_entry_point")
            .forEach { SessionUtil.features[it] = true }
    }

    /**
     * Drains the main looper, asserts the screen state succeeded (with the state in the failure
     * message) and returns the published first screen.
     */
    private fun publishedScreen(): OnboardFlowBO.OnboardScreenBO {
        ShadowLooper.idleMainLooper()
        val state = viewModel.screenState.value
        assertTrue("screen state is $state", state is StateSuccess)
        return (state as StateSuccess).data
    }

    /**
     * Builds a dynamic PF flow of the given screens for the server to return, each screen carrying
     * the fixed progress values 0.3 and 0.4.
     */
    private fun serverFlow(vararg screens: ScreenType) = OnboardFlowBO(
        isDynamic = true,
        onboardingId = "onb-7",
        flowType = FlowType.PF,
        onboardScreenFlowBO = OnboardFlowBO.OnboardScreenFlowBO(
            screens.map { OnboardFlowBO.OnboardScreenBO(it, 0.3, 0.4) }.toMutableList()
        ),
        clientType = ClientType.NOT_CLIENT,
        isEarlyRegistration = false,
        firstName = "Ana",
        minimumAge = 18
    )

    @Test
    fun `without the cloud flow the local PF flow is stored and its first screen, the name, is published`() {
        // The document is passed masked; no flags are set, so the local flow is used.
        viewModel.startDocumentFlow("123.456.789-09", "device-1")

        val screen = publishedScreen()
        assertEquals(ScreenType.NAME, screen.screenType)
        // The local NAME screen's progress is step 2 of 20 and its next screen's is step 3 of 20,
        // compared exactly.
        assertEquals(ProgressConstants.progressOf20(2), screen.screenPercent, 0.0)
        assertEquals(ProgressConstants.progressOf20(3), screen.nextScreenPercent, 0.0)
        assertFalse(session.flow!!.isDynamic)
        // The local PF flow stored in the session has 11 screens, and the server was never asked
        // for a flow.
        assertEquals(11, session.screenFlow!!.screens.size)
        assertTrue(server.flowDocuments.isEmpty())
    }

    @Test
    fun `with the cloud flow the server's dynamic flow is stored for the unmasked document`() {
        enableCaronteFlow()
        // A valid server flow whose first screen is EMAIL.
        server.flow = Single.just(serverFlow(ScreenType.EMAIL, ScreenType.PASSWORD))

        viewModel.startDocumentFlow("123.456.789-09", "device-1")

        assertEquals(ScreenType.EMAIL, publishedScreen().screenType)
        // The dots and dash are removed before the document is sent, and it is sent once.
        assertEquals(listOf("12345678909"), server.flowDocuments)
        // The client type is copied from the server's flow into the session.
        assertEquals(ClientType.NOT_CLIENT, session.clientType)
        // A valid dynamic flow goes on without any enrichment call.
        assertEquals(0, server.enrichments)
    }

    @Test
    fun `a server flow with an invalid screen is replaced by the default screens after the enrichment`() {
        enableCaronteFlow()
        // One INVALID screen is enough for the whole server flow to be dropped.
        server.flow = Single.just(serverFlow(ScreenType.EMAIL, ScreenType.INVALID))

        viewModel.startDocumentFlow("12345678909", "device-1")

        // The enrichment fails; the user goes on without pre-filled data
        assertEquals(ScreenType.NAME, publishedScreen().screenType)
        // Exactly one enrichment attempt is made, and its failure still lets the local flow be
        // stored and published.
        assertEquals(1, server.enrichments)
        assertFalse(session.flow!!.isDynamic)
    }

    @Test
    fun `when the cloud occupation list fails the fallback signal fires and no flow is fetched`() {
        enableCaronteFlow()
        // With the cloud occupation list failing, the document flow must stop before the flow
        // request.
        occupations.aws = Single.error(IllegalStateException("offline"))

        viewModel.startDocumentFlow("12345678909", "device-1")
        ShadowLooper.idleMainLooper()

        // The fallback fires with Unit, and the empty document list shows no flow was asked for.
        assertEquals(Unit, viewModel.fallbackSignal.value)
        assertTrue(server.flowDocuments.isEmpty())
    }

    @Test
    fun `a failing flow request reaches the error stream`() {
        enableCaronteFlow()
        // The flow request itself fails after the occupation list has loaded.
        server.flow = Single.error(IllegalStateException("flow down"))

        viewModel.startDocumentFlow("12345678909", "device-1")
        ShadowLooper.idleMainLooper()

        // The exception's message reaches the error LiveData unchanged.
        assertEquals("flow down", viewModel.error.value?.message)
        // The failure is not also published as a StateError on screenState.
        assertTrue(viewModel.screenState.value !is StateError)
    }
}
