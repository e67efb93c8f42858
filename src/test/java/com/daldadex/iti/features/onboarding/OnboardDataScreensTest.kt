/*
 * Runs the onboarding data-screen view models (occupation, CNAE, fantasy name, name, abandon
 * reason and e-mail) under Robolectric, built with the real use cases and DI modules over
 * in-memory fakes. One onboarding session backs the flow repository and the session-aware use
 * cases, and every user-data read and write goes through one StoredUserData, so a save in a test
 * is what the next read sees. Fake calls a test does not drive return Single.never(), so they
 * leave a state unset rather than answering or failing. Most tests call an action, drain the main
 * looper and then read the view model's LiveData. Feature flags live in the static
 * SessionUtil.features map and are cleared after each test.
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
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeVO
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCNAEListUseCase
import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCnaeEnrichmentUseCase
import com.daldadex.iti.common.domain.person.OccupationBO
import com.daldadex.iti.common.domain.person.OccupationListBO
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.features.onboarding.abandon.OnboardAbandonReasonViewModel
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.name.OnboardNameViewModel
import com.daldadex.iti.features.onboarding.di.EmailModule
import com.daldadex.iti.features.onboarding.di.OccupationModule
import com.daldadex.iti.features.onboarding.util.aws.AwsToggleFacadeImpl
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationViewModel
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import com.daldadex.iti.features.onboarding.pj.cnae.OnboardCNAEViewModel
import com.daldadex.iti.features.onboarding.pj.fantasyname.OnboardFantasyNameViewModel
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyCNAEUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFantasyNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.onboarding.occupation.OccupationVO
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationListAdapter
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationListListener
import org.robolectric.RuntimeEnvironment

/**
 * The view models of the personal and company data screens (occupation, CNAE, name, abandon reason),
 * over the part's use cases; the servers stand in the repositories the app implements.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardDataScreensTest {

    /**
     * Keeps at most one UserOnboardDTO in memory. A read maps it through OnboardUserDataMapper and
     * falls back to an empty UserOnboardDTO when nothing is stored, so a read succeeds even before
     * any save.
     */
    private class StoredUserData : OnboardUserDataRepository {
        /**
         * Null means nothing was saved or the record was cleared; the CNAE test checks it is still
         * null after a save attempt.
         */
        var stored: UserOnboardDTO? = null
        override fun getOnboardUserData(): Single<OnboardUserDataBO> =
            Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(stored ?: UserOnboardDTO()))
        override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) { stored = userOnboardDTO }
        override fun clearOnboardUserData() { stored = null }
    }

    /**
     * Each occupation source is a settable Single. The default never() neither emits nor fails, so
     * a source a test leaves unset cannot produce the list the test expects.
     */
    private class Occupations : PersonRepository {
        var remote: Single<OccupationListBO> = Single.never()
        var aws: Single<OccupationListBO> = Single.never()
        var local: Single<OccupationListBO> = Single.never()
        override fun getPerson(character: String, forceUpdate: Boolean): Single<PersonBO> = Single.never()
        override fun getOccupationList() = remote
        override fun getLocalOccupationList() = local
        override fun getAWSOccupationList() = aws
    }

    /**
     * Only getCnaeList answers, with a one-entry list. Every other call stays pending, including
     * enrichment and both e-mail validations used by the e-mail test.
     */
    private class CnaeServer : OnboardRepository {
        override fun getTipsList(): Single<List<String>> = Single.never()
        override fun getCnaeList(): Single<CnaeResponse> =
            Single.just(CnaeResponse(listOf(CnaeVO("6201-5/01", "Desenvolvimento de programas"))))
        override fun getCnaeEnrichment(document: String): Single<EnrichmentCnaeVO> = Single.never()
        override fun getLegalFormList(): Single<LegalFormResponse> = Single.never()
        override fun getOnboardFlow(document: String, deviceId: String, requestOrigin: String): Single<OnboardFlowBO> =
            Single.never()
        override fun enrichUser(request: EnrichmentAWSRequest): Single<EnrichmentBO> = Single.never()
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

    /**
     * The same session object is handed to the flow repository, AddPhoneUseCase and the name and
     * e-mail view models. That is why setting session.flow in the name test changes what an
     * already-built view model reads.
     */
    private val session = OnboardSessionModule().provideOnboardSession()
    private val flowRepository = OnboardScreenFlowRepositoryImpl(session)
    private val userData = StoredUserData()
    /**
     * getUserData and updateUserData wrap the same userData, so an update writes the record the
     * following get reads.
     */
    private val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
    private val updateUserData = UpdateOnboardUserDataUseCase(userData, ClearPhoneUseCase())
    private val occupations = Occupations()

    /**
     * The module both builds the occupation view model and reads the cloud-list toggle from the
     * feature flags.
     */
    private val occupationModule = OccupationModule()

    /**
     * All three sources come from the same Occupations fake. The two flags choose which source
     * loadOccupationList tries: with awsList on, the cloud list is shown; with only remoteList on,
     * the server list is tried; with both off, only the shipped list is read. Each failing online
     * list falls back to the shipped one.
     */
    private fun occupationViewModel(remoteList: Boolean, awsList: Boolean) = occupationModule.provideOccupationViewModel(
        UpdateOccupationUseCase(getUserData, updateUserData),
        GetNextScreenUseCase(flowRepository),
        occupationModule.provideOccupationListUseCase(occupations),
        occupationModule.provideFetchLocalOccupationListUseCase(occupations),
        occupationModule.provideAwsOccupationListUseCase(occupations),
        remoteList,
        awsList
    )

    @After
    fun tearDown() {
        // SessionUtil.features is static and outlives the test instance. Without clearing it, a
        // flag such as feat_caronte_occupation would still be set when the next test builds its
        // view model.
        SessionUtil.features.clear()
    }

    /**
     * Drains the main looper so posted values arrive, then asserts success and puts the state in
     * the failure message. Each entry is flattened to "id:description:isCbo", so a whole list
     * compares in one assertEquals.
     */
    private fun occupationsShown(viewModel: OnboardOccupationViewModel): List<String> {
        ShadowLooper.idleMainLooper()
        val state = viewModel.getOccupationListState().value
        assertTrue("occupation state is $state", state is StateSuccess)
        return (state as StateSuccess).data.occupations.map { "${it.occupationID}:${it.occupationDescription}:${it.isCbo}" }
    }

    @Test
    fun `the cloud occupation list is shown, its missing fields as empty text and not CBO`() {
        // The second entry has every field null. The expected "::false" shows that null id and
        // description become empty text and a null CBO flag becomes false.
        occupations.aws = Single.just(OccupationListBO(listOf(OccupationBO("12", "Engenheiro", true), OccupationBO(null, null, null))))
        // The flag has to be set before the view model is built, because the toggle is read once
        // and passed in as awsList.
        SessionUtil.features["feat_caronte_occupation"] = true
        // remoteList is on too, but remote is still never(). The list shown can only have come
        // from the cloud source, so the cloud list is the one used when both flags are on.
        val viewModel = occupationViewModel(remoteList = true, awsList = occupationModule.isAwsOccupationListEnabled())

        viewModel.loadOccupationList()

        assertEquals(listOf("12:Engenheiro:true", "::false"), occupationsShown(viewModel))
    }

    @Test
    fun `a failing cloud or server list falls back to the list shipped with the app`() {
        // Both online sources fail; only the shipped list answers.
        occupations.aws = Single.error(IllegalStateException("offline"))
        occupations.remote = Single.error(IllegalStateException("offline"))
        occupations.local = Single.just(OccupationListBO(listOf(OccupationBO("1", "Outros", false))))

        // A separate view model is built for each path, and both must end on the shipped list.
        val cloud = occupationViewModel(remoteList = false, awsList = true)
        cloud.loadOccupationList()
        assertEquals(listOf("1:Outros:false"), occupationsShown(cloud))

        val server = occupationViewModel(remoteList = true, awsList = false)
        server.loadOccupationList()
        assertEquals(listOf("1:Outros:false"), occupationsShown(server))
    }

    @Test
    fun `the selected occupation stays the one marked when the list changes`() {
        val context = RuntimeEnvironment.getApplication()
        // The listener does nothing; only the adapter's own selection marking is checked.
        val adapter = OnboardOccupationListAdapter(object : OnboardOccupationListListener {
            override fun onOccupationSelected(occupationVO: OccupationVO) = Unit
        })
        // The parent gets a layout manager so onCreateViewHolder can inflate rows against it as in
        // a real list.
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // Creates and binds a fresh holder on each call, so every read reflects the adapter's
        // current data and selection rather than a stale view.
        fun row(position: Int) = adapter.onCreateViewHolder(parent, 0)
            .also { adapter.onBindViewHolder(it, position) }.itemView.findViewById<Button>(R.id.tvSingleItem)
        adapter.updateItems(listOf(OccupationVO("2", "Medico"), OccupationVO("3", "Professor")))
        // Selects "2 Medico", which is at index 0 of the first list.
        row(0).performClick()

        // A new entry is inserted ahead of the selection. The expected marks show the selection
        // follows the item, now at index 1, and not the old index 0.
        adapter.updateItems(listOf(OccupationVO("1", "Advogado"), OccupationVO("2", "Medico"), OccupationVO("3", "Professor")))

        val selected = context.getString(R.string.selected)
        // A row counts as marked when its content description starts with the localized "selected"
        // text. Expected: only index 1, the "2 Medico" row.
        assertEquals(listOf(false, true, false), (0..2).map { row(it).contentDescription.startsWith(selected) })
    }

    @Test
    fun `with both lists off only the shipped list is read, and its failure is shown`() {
        // The server list is set to succeed only to show that it is not read when both flags are
        // off.
        occupations.remote = Single.just(OccupationListBO(listOf(OccupationBO("9", "Remota", false))))
        occupations.local = Single.error(IllegalStateException("no asset"))
        val viewModel = occupationViewModel(remoteList = false, awsList = false)

        viewModel.loadOccupationList()
        ShadowLooper.idleMainLooper()

        // The shipped list's failure reaches the state as a StateError, with no attempt at the
        // other sources.
        assertTrue(viewModel.getOccupationListState().value is StateError)
    }

    @Test
    fun `the CNAE list is shown, and saving a CNAE stops at the hidden check of the stored record`() {
        val viewModel = OnboardCNAEViewModel(
            FetchCNAEListUseCase(CnaeServer()),
            UpdateCompanyCNAEUseCase(getUserData, updateUserData),
            GetNextScreenUseCase(flowRepository)
        )

        viewModel.loadCnaeList()
        ShadowLooper.idleMainLooper()
        // The cast assumes the load succeeded; the only entry comes from CnaeServer.getCnaeList.
        val list = (viewModel.cnaeState.value as StateSuccess).data.cnaeList
        assertEquals(listOf("6201-5/01"), list.map { it.cnae })

        // Picks the first list entry. The test expects a StateError carrying an
        // ArrayIndexOutOfBoundsException on screenState.
        viewModel.updateCnae(0)
        ShadowLooper.idleMainLooper()
        val screen = viewModel.screenState.value
        assertTrue(screen is StateError && screen.error is ArrayIndexOutOfBoundsException)
        // The record is still null, so the update never reached saveOnboardUserData.
        assertEquals(null, userData.stored)
    }

    @Test
    fun `a fantasy name save that stops at the hidden check is told to the screen`() {
        val viewModel = OnboardFantasyNameViewModel(
            FetchCnaeEnrichmentUseCase(CnaeServer()),
            getUserData,
            UpdateCompanyFantasyNameUseCase(getUserData, updateUserData),
            GetNextScreenUseCase(flowRepository)
        )

        // The same error as in the CNAE save must reach screenState rather than being swallowed.
        viewModel.updateFantasyName("Padaria da Ana")
        ShadowLooper.idleMainLooper()
        val screen = viewModel.screenState.value
        assertTrue(screen is StateError && screen.error is ArrayIndexOutOfBoundsException)
    }

    @Test
    fun `the name screen goes to the use terms only without a flow, and saving stops at the hidden check`() {
        // This toggle repository answers true for any toggle name.
        val toggles = object : AwsRequestRepository {
            override fun getToggle(toggle: String): Single<ToggleResponse> = Single.just(ToggleResponse(true))
        }
        val viewModel = OnboardNameViewModel(
            AwsToggleUseCase(toggles),
            getUserData,
            UpdateNameUseCase(getUserData, updateUserData, session),
            GetNextScreenUseCase(flowRepository),
            session
        )

        // With no flow in the session, the legacy flag comes out true.
        viewModel.fetchLegacyFlag()
        assertTrue(viewModel.legacyFlowLiveData().value!!)

        // Puts a dynamic PF flow with a single NAME screen in the shared session. After this, the
        // same call returns false, so the flag follows session.flow.
        session.flow = OnboardFlowBO(
            isDynamic = true, onboardingId = "onb", flowType = FlowType.PF,
            onboardScreenFlowBO = OnboardFlowBO.OnboardScreenFlowBO(mutableListOf(OnboardFlowBO.OnboardScreenBO(ScreenType.NAME))),
            clientType = ClientType.NOT_CLIENT, isEarlyRegistration = false, firstName = "Ana"
        )
        viewModel.fetchLegacyFlag()
        assertFalse(viewModel.legacyFlowLiveData().value!!)

        // The toggle is fetched on the io scheduler and posted to the main thread
        val toggle = viewModel.awsToggleState()
        // Polls for up to 5 s, sleeping 10 ms and draining the looper on each turn. A single drain
        // could run before the background thread has posted the value.
        val deadline = System.currentTimeMillis() + 5_000
        while (toggle.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        // retorno carries the fake's true answer through to the state.
        assertTrue((toggle.value as StateSuccess).data.retorno)

        // The name has a trailing space. The save is expected to end in an
        // ArrayIndexOutOfBoundsException on onboardState.
        viewModel.saveUserName("Ana Lima ")
        ShadowLooper.idleMainLooper()
        val state = viewModel.onboardState().value
        assertTrue(state is StateError && state.error is ArrayIndexOutOfBoundsException)
    }

    @Test
    fun `the abandon reason is sent from 3 to 280 characters and warns in its last 5`() {
        // Built with the session and tracker it clears and reports through; the test only reads
        // answerData.
        val viewModel = OnboardAbandonReasonViewModel(
            ClearOnboardSessionUseCase(session),
            OnboardingTracker(AnalyticsUtils(session))
        )

        // 2 characters, below the minimum of 3, keep sending off.
        viewModel.onTextChanged("ab")
        assertFalse(viewModel.answerData.value!!.enableSendAnswerButton)

        // At exactly 3 characters sending is on, and no countdown shows yet.
        viewModel.onTextChanged("abc")
        assertTrue(viewModel.answerData.value!!.enableSendAnswerButton)
        assertFalse(viewModel.answerData.value!!.remainingCharactersWarning)

        // 280 - 276 = 4 characters left. That falls within the last 5, so the warning is on with a
        // count of 4, and sending stays on.
        viewModel.onTextChanged("a".repeat(276))
        viewModel.answerData.value!!.let {
            assertTrue(it.remainingCharactersWarning)
            assertEquals(4, it.remainingCharactersCount)
            assertTrue(it.enableSendAnswerButton)
        }

        // 281 exceeds 280. Only the max-length warning shows, the countdown is off and sending is
        // disabled.
        viewModel.onTextChanged("a".repeat(281))
        viewModel.answerData.value!!.let {
            assertTrue(it.maxLengthWarning)
            assertFalse(it.remainingCharactersWarning)
            assertFalse(it.enableSendAnswerButton)
        }
    }

    @Test
    fun `the e-mail passes at once with validation off, and with it on the check stops at the hidden record read`() {
        val module = EmailModule()
        // Builds view models that differ only in validationOn. Both validators use CnaeServer,
        // whose e-mail checks never answer.
        fun emailViewModel(validationOn: Boolean) = module.provideEmailViewModel(
            getUserData,
            UpdateEmailUseCase(getUserData, updateUserData),
            GetNextScreenUseCase(flowRepository),
            session,
            module.provideValidateEmailUseCase(CnaeServer()),
            module.provideValidateEmailViaAWSUseCase(CnaeServer()),
            GetOnboardUserFirstNameUseCase(getUserData, session),
            validationOn,
            AwsToggleFacadeImpl(session)
        )

        // Without feat_validate_email the toggle is false. The success is read with no looper
        // drain and no server answer, so it is set synchronously without any validation call.
        val off = emailViewModel(validationOn = module.providesEmailToggle())
        off.validateEmail("ana@iti.com")
        assertTrue((off.awsEmail.value as StateSuccess).data.isValid)

        // With the flag on, the check ends in a StateError carrying an
        // ArrayIndexOutOfBoundsException, also readable without draining the looper.
        SessionUtil.features["feat_validate_email"] = true
        val on = emailViewModel(validationOn = module.providesEmailToggle())
        on.validateEmail("ana@iti.com")
        val state = on.awsEmail.value
        assertTrue(state is StateError && state.error is ArrayIndexOutOfBoundsException)

        // A skipped signature goes on without asking for the next screen
        on.updateEmail("ana@iti.com", skipSignature = true)
        ShadowLooper.idleMainLooper()
        // continueFlow fires with Unit, while screen stays null because no next screen was
        // requested.
        assertEquals(Unit, on.continueFlow.value)
        assertEquals(null, on.screen.value)
    }
}
