/*
 * Tests the non-client flow's data screens by building each view model by hand from real use
 * cases. The use cases share one OnboardSession, one in-memory user record and proxy repositories.
 * Each test starts an action, drains the main looper with ShadowLooper so posted LiveData values
 * arrive, and then reads the LiveData state. Errors that RxJava cannot deliver to a subscriber are
 * collected in `unhandled`, so a test can tell a handled failure from an escaped one. JUnit builds
 * a new instance per test, so the session, record and list are fresh in every test.
 */
package com.daldadex.iti.features.onboarding

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.phone.AreaCodeListResponse
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.common.domain.address.usecases.FetchAddressUseCase
import com.daldadex.iti.common.domain.address.usecases.FetchAwsAddressUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchEnrichmentUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.features.onboarding.di.BirthDateModule
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateBirthDateUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFoundingDateUseCase
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressViewModel
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetZipCodeFlowType
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressZipCodeUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateComplementDataUseCase
import com.daldadex.iti.features.onboarding.nonclient.occupation.OnboardNonClientOccupationAndIncomeViewModel
import com.daldadex.iti.features.onboarding.nonclient.personaldata.OnboardNonClientPersonalDataViewModel
import com.daldadex.iti.features.onboarding.occupation.OccupationVO
import com.daldadex.iti.features.onboarding.util.aws.AwsToggleFacadeImpl
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateIncomeUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePersonalDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The non-client flow's personal-data and occupation-and-income view models (OnboardNonClientPersonalDataViewModel, OnboardNonClientOccupationAndIncomeViewModel, OnboardNonClientAddressViewModel) and the date screen's (OnboardBirthDateViewModel). */
@RunWith(RobolectricTestRunner::class)
class OnboardNonClientDataTest {

    /**
     * Keeps the whole record in one var. Every read maps the current DTO again through
     * OnboardUserDataMapper, and every save replaces it. Clearing does nothing, so the record
     * survives, and tests read `stored` afterwards to see what was written.
     */
    private class StoredUserData(var stored: UserOnboardDTO) : OnboardUserDataRepository {
        override fun getOnboardUserData(): Single<OnboardUserDataBO> =
            Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(stored))
        override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) { stored = userOnboardDTO }
        override fun clearOnboardUserData() {}
    }

    /** A server that answers only the area-code list; any other call is a test failure. */
    private inline fun <reified T> server(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: throw AssertionError("unexpected call ${m.name}")
        } as T

    /**
     * The dynamic PF flow for a NOT_CLIENT user lists two screens, occupation-and-income and then
     * password. Every OnboardScreenFlowRepositoryImpl built on this session reads the same mutable
     * screen list.
     */
    private val session = OnboardSessionModule().provideOnboardSession().apply {
        flow = OnboardFlowBO(
            isDynamic = true, onboardingId = "onb", flowType = FlowType.PF,
            onboardScreenFlowBO = OnboardFlowBO.OnboardScreenFlowBO(mutableListOf(
                OnboardFlowBO.OnboardScreenBO(ScreenType.NON_CLIENT_OCCUPATION_AND_INCOME),
                OnboardFlowBO.OnboardScreenBO(ScreenType.PASSWORD)
            )),
            clientType = ClientType.NOT_CLIENT, isEarlyRegistration = false, firstName = "Ana"
        )
    }
    /**
     * The onboardingId matches the flow's own. Income is left at the DTO default, which the first
     * test expects to still read 0.0 after a failed submit.
     */
    private val userData = StoredUserData(UserOnboardDTO(document = "12345678909", personType = "F", onboardingId = "onb"))
    /**
     * Reads go through AddPhoneUseCase on the shared session. Every view model in a test shares
     * this instance, so they all see the same record.
     */
    private val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
    /**
     * Writes replace the record in `userData` through ClearPhoneUseCase.
     */
    private val updateUserData = UpdateOnboardUserDataUseCase(userData, ClearPhoneUseCase())
    /**
     * Only getAreaCodeList gets an answer, the list "11" and "21". Any other method returns null
     * from the lambda, so `server` throws AssertionError.
     */
    private val onboardRepository = server<OnboardRepository> {
        if (it == "getAreaCodeList") Single.just(AreaCodeListResponse(listOf("11", "21"))) else null
    }

    /**
     * Filled by the RxJava error handler set in setUp, and read by the tests to count escaped
     * errors.
     */
    private val unhandled = mutableListOf<Throwable>()

    /**
     * `it.cause ?: it` unwraps the exception RxJava wraps around undeliverable errors, so tests
     * can check the original type.
     */
    @Before
    fun setUp() = RxJavaPlugins.setErrorHandler { unhandled.add(it.cause ?: it) }

    /**
     * Resetting stops this handler from staying installed for later tests in the same JVM.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * The toggle's AwsRequestRepository answers nothing, so any call on it fails with
     * AssertionError. Each call builds a new view model over the shared session, record and
     * server.
     */
    private fun personalData() = OnboardNonClientPersonalDataViewModel(
        ValidateEmailViaAWSUseCase(onboardRepository),
        UpdatePersonalDataUseCase(getUserData, updateUserData, session),
        getUserData,
        ValidateAreaCodeUseCase(onboardRepository),
        GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session)),
        AwsToggleUseCase(server<AwsRequestRepository> { null }),
        session,
        AwsToggleFacadeImpl(session),
        UpdateWhatsAppOptInUseCase(getUserData, updateUserData)
    )

    /**
     * Update use cases read, then save, through the same shared record, so a successful submit
     * would change `userData.stored`.
     */
    private fun occupationAndIncome() = OnboardNonClientOccupationAndIncomeViewModel(
        UpdateOccupationUseCase(getUserData, updateUserData),
        UpdateIncomeUseCase(getUserData, updateUserData),
        GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session)),
        getUserData,
        session
    )

    /**
     * Fails with the state in the message unless it is StateSuccess. The unchecked cast means a
     * wrong T only fails where the caller uses the value.
     */
    private fun <T> shown(state: Any?): T {
        assertTrue("state is $state", state is StateSuccess<*>)
        @Suppress("UNCHECKED_CAST")
        return (state as StateSuccess<*>).data as T
    }

    @Test
    fun `reading the stored record stops at its hidden phone check, so neither screen is prefilled`() {
        val viewModel = personalData()
        // Loading reads the stored record through getUserData, the step the test name says fails.
        viewModel.loadUserData()
        ShadowLooper.idleMainLooper()
        // Null means nothing was posted, neither success nor error, so the screen gets no prefill.
        assertNull(viewModel.getPersonalDataState().value)

        val occupation = occupationAndIncome()
        occupation.loadUserData()
        // Submits occupation "9" and income "3000". The update reads the record first, so it fails
        // before saving.
        occupation.submitOccupation(OccupationVO("9", "Professora", true), "3000")
        ShadowLooper.idleMainLooper()
        assertNull(occupation.getComplementData.value)
        // The screen state carries the failure as StateError with ArrayIndexOutOfBoundsException.
        assertTrue((occupation.getScreenState.value as StateError).error is ArrayIndexOutOfBoundsException)
        // Exactly one such error also reaches RxJava's global handler, so one subscription in this
        // path has no error handling of its own.
        assertEquals(1, unhandled.count { it is ArrayIndexOutOfBoundsException })
        // The income was never saved, so it still reads exactly 0.0.
        assertEquals(0.0, userData.stored.income, 0.0)
    }

    @Test
    fun `without the cloud check the e-mail is taken as valid, and the area code is checked on the server's list`() {
        val viewModel = personalData()
        // Only getAreaCodeList is answered, so the check expected to return valid makes no other
        // repository call.
        viewModel.validateEmail("ana@mail.com")
        ShadowLooper.idleMainLooper()
        assertTrue(shown<AWSEmailResponse>(viewModel.getEmailState().value).valid)

        // The input is formatted with parentheses. The test expects "21" to be found in the
        // server's list ("11", "21"), giving true, while "(99)" gives false.
        viewModel.validateAreaCode("(21) 91234")
        ShadowLooper.idleMainLooper()
        assertEquals(true, shown(viewModel.getAreaCodeValidState().value))
        viewModel.validateAreaCode("(99) 91234")
        ShadowLooper.idleMainLooper()
        assertEquals(false, shown(viewModel.getAreaCodeValidState().value))
    }

    @Test
    fun `occupation and income are pending until the session has them`() {
        // The fresh session holds no occupation or income, so both are reported as pending.
        assertTrue(occupationAndIncome().hasPendingOnboardingData())
    }

    @Test
    fun `the address screen asks for address and occupation, and its zip code lookup stops at the stored record's hidden phone check`() {
        // One flow repository is shared by GetNextScreen, RemoveScreenFromFlow and AddNextScreen,
        // so screen edits would be visible to all three.
        val flow = OnboardScreenFlowRepositoryImpl(session)
        // The address fetchers get proxies that answer nothing, with the type taken from each
        // constructor parameter. A call to either would fail with AssertionError.
        val viewModel = OnboardNonClientAddressViewModel(
            FetchAddressUseCase(server { null }), FetchAwsAddressUseCase(server { null }),
            UpdateAddressUseCase(getUserData, updateUserData), UpdateAddressZipCodeUseCase(getUserData, updateUserData),
            UpdateComplementDataUseCase(getUserData, updateUserData), GetNextScreenUseCase(flow), getUserData,
            RemoveScreenFromFlowUseCase(flow), AddNextScreenUseCase(flow),
            SetZipCodeFlowType(session, getUserData, updateUserData), AwsToggleFacadeImpl(session), session
        )
        // With this NOT_CLIENT session the screen reports address or occupation as required, and
        // takes its subtitle from occupation_and_income_text.
        assertTrue(viewModel.isAddressOrOccupationRequired)
        assertEquals(R.string.occupation_and_income_text, viewModel.subtitleResId)

        // The zip code lookup reads the stored record first, which is where it stops.
        viewModel.loadAddressByZipCode("01310100")
        ShadowLooper.idleMainLooper()
        // The address state carries ArrayIndexOutOfBoundsException as StateError.
        assertTrue((viewModel.addressState.value as StateError).error is ArrayIndexOutOfBoundsException)
        // Unlike the occupation submit, this error is handled by its subscriber and never reaches
        // RxJava's global handler.
        assertTrue(unhandled.isEmpty())
    }

    @Test
    fun `the date screen asks a person's birth date in the PF flow, and loading the stored one stops at the hidden phone check`() {
        // Built through BirthDateModule, with both enrichment use cases on the area-code-only
        // server, so any enrichment call would fail with AssertionError.
        val viewModel = BirthDateModule().providesOnboardBirthDateViewModel(
            FetchEnrichmentUseCase(onboardRepository), FetchAWSEnrichmentUseCase(onboardRepository), getUserData,
            UpdateBirthDateUseCase(getUserData, updateUserData), UpdateCompanyFoundingDateUseCase(getUserData, updateUserData),
            GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session)), RemoveScreenFromFlowUseCase(OnboardScreenFlowRepositoryImpl(session)),
            session, AwsToggleFacadeImpl(session)
        )
        // The PF flow type selects the birth-date variant, with theme "PF" and day/month/year
        // input.
        assertTrue(viewModel.isBirthDate())
        assertEquals("PF", viewModel.getTheme())
        assertEquals("dd/MM/yyyy", viewModel.getDatePattern())

        // Loading reads the stored record, so no birth date is posted and the error LiveData
        // receives the exception itself, not a StateError.
        viewModel.load()
        ShadowLooper.idleMainLooper()
        assertNull(viewModel.getBirthDate().value)
        assertTrue(viewModel.getError().value is ArrayIndexOutOfBoundsException)
    }
}
