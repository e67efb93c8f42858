/*
 * Tests the contact-confirmation view model, built by its generated factory over real use cases.
 * The use cases share one session holding a dynamic PF flow with no screens, and one in-memory
 * user record. A reflection proxy stands in for the onboard repository; it answers the cloud
 * e-mail check and the area-code list and logs every e-mail check it receives. During each test,
 * RxJava's global error handler swallows errors, and afterwards the handler and the toggle map are
 * reset. The tests call `confirmContact` or `validateAreaCode`, drain the main looper and read the
 * resulting LiveData state.
 */
package com.daldadex.iti.features.onboarding

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.phone.AreaCodeListResponse
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactViewModel
import com.daldadex.iti.features.onboarding.confirmcontact.OnboardConfirmContactViewModel_Factory
import com.daldadex.iti.features.onboarding.util.aws.AwsToggleFacadeImpl
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardPhoneSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SelectUserPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateSessionEnrichedPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UserHasEditedPhoneUseCase
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The contact confirmation's view model, built by its own factory over the app's use cases. */
@RunWith(RobolectricTestRunner::class)
class OnboardConfirmContactTest {

    /**
     * Each cloud e-mail check adds its first two arguments here. When the list stays empty, the
     * cloud was never reached.
     */
    private val checked = mutableListOf<Pair<String, String>>()

    /** The cloud e-mail check and the area-code list; the screen calls nothing else of the repository. */
    private val server = Proxy.newProxyInstance(
        OnboardRepository::class.java.classLoader, arrayOf(OnboardRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "validateEmailViaAws" -> {
                checked.add(args[0] as String to args[1] as String)
                Single.just(AWSEmailResponse(valid = args[0] != "taken@mail.com"))
            }
            "getAreaCodeList" -> Single.just(AreaCodeListResponse(listOf("11", "21")))
            else -> Single.never<Any>()
        }
    } as OnboardRepository

    /**
     * Keeps the last DTO saved, so an update made by one use case (for example the e-mail or
     * WhatsApp opt-in update) is what the next read returns.
     */
    private class StoredUserData(var stored: UserOnboardDTO) : OnboardUserDataRepository {
        override fun getOnboardUserData(): Single<OnboardUserDataBO> =
            Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(stored))
        override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) { stored = userOnboardDTO }
        override fun clearOnboardUserData() {}
    }

    /**
     * The client type `NOT_TOKENIST` is what `isNonTokenistClient` is expected to report. The
     * screen list starts out empty.
     */
    private val session = OnboardSessionModule().provideOnboardSession().apply {
        flow = OnboardFlowBO(
            isDynamic = true, onboardingId = "onb", flowType = FlowType.PF,
            onboardScreenFlowBO = OnboardFlowBO.OnboardScreenFlowBO(mutableListOf()),
            clientType = ClientType.NOT_TOKENIST, isEarlyRegistration = false, firstName = "Ana"
        )
    }
    /**
     * The stored record starts with only a document and a person type.
     */
    private val userData = StoredUserData(UserOnboardDTO(document = "123.456.789-09", personType = "F"))

    @Before
    fun setUp() = RxJavaPlugins.setErrorHandler { }

    @After
    fun tearDown() {
        SessionUtil.features.clear()
        // Puts the default global handler back, so swallowing errors does not carry over into
        // other tests.
        RxJavaPlugins.reset()
    }

    private fun viewModel(): OnboardConfirmContactViewModel {
        val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
        val updateUserData = UpdateOnboardUserDataUseCase(userData, ClearPhoneUseCase())
        // The arguments are positional and must follow the order of the view model's constructor
        // parameters.
        return OnboardConfirmContactViewModel_Factory.newInstance(
            getUserData,
            GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session)),
            GetOnboardUserFirstNameUseCase(getUserData, session),
            UpdateSessionEnrichedPhoneUseCase(session),
            UserHasEditedPhoneUseCase(session),
            SelectUserPhoneUseCase(session, GetOnboardPhoneSessionUseCase(session)),
            RemoveScreenFromFlowUseCase(OnboardScreenFlowRepositoryImpl(session)),
            ValidateAreaCodeUseCase(server),
            ValidateEmailViaAWSUseCase(server),
            AwsToggleFacadeImpl(session),
            UpdateEmailUseCase(getUserData, updateUserData),
            UpdatePhoneUseCase(session),
            UpdateWhatsAppOptInUseCase(getUserData, updateUserData),
            session,
            OnboardingTracker(AnalyticsUtils(session))
        )
    }

    /**
     * Drains the looper, asserts that the e-mail state is a success (the failure message shows the
     * actual state), and returns its `valid` flag.
     */
    private fun valid(viewModel: OnboardConfirmContactViewModel): Boolean {
        ShadowLooper.idleMainLooper()
        val state = viewModel.getEmailValidation().value
        assertTrue("state is $state", state is StateSuccess<*>)
        return ((state as StateSuccess<*>).data as AWSEmailResponse).valid
    }

    @Test
    fun `a malformed e-mail is refused at once, a well-formed one stops before the cloud at the stored record's hidden phone check`() {
        SessionUtil.features["feat_abtest_confirm_data"] = true
        SessionUtil.features["feat_caronte_email"] = true
        val viewModel = viewModel()

        // A malformed address is expected to produce a success state with `valid` false.
        viewModel.confirmContact("not-an-email", consent = false)
        assertEquals(false, valid(viewModel))
        viewModel.confirmContact("ana@mail.com", consent = true)
        ShadowLooper.idleMainLooper()
        val state = viewModel.getEmailValidation().value
        // The well-formed address is expected to end in an error state wrapping
        // `ArrayIndexOutOfBoundsException`. Because `checked` stays empty, this happens before any
        // cloud check.
        assertTrue("state is $state", state is StateError && state.error is ArrayIndexOutOfBoundsException)
        assertTrue(checked.isEmpty())
    }

    @Test
    fun `with the cloud check off a well-formed e-mail passes unchecked, and the area code is looked up in the server's list`() {
        SessionUtil.features["feat_abtest_confirm_data"] = true
        // Only the A/B toggle is on and the cloud e-mail check stays off. A well-formed address
        // should then be valid while the proxy records no check.
        val viewModel = viewModel()

        assertTrue("non-tokenist", viewModel.isNonTokenistClient())
        viewModel.confirmContact("ana@mail.com", consent = true)
        assertEquals(true, valid(viewModel))
        assertTrue(checked.isEmpty())

        // The test expects `(21` to match the listed code 21 and `(99) 9` to match nothing in the
        // list. Each result is read after draining the looper.
        viewModel.validateAreaCode("(21")
        ShadowLooper.idleMainLooper()
        assertEquals(true, (viewModel.getAreaCodeValid().value as StateSuccess).data)
        viewModel.validateAreaCode("(99) 9")
        ShadowLooper.idleMainLooper()
        assertEquals(false, (viewModel.getAreaCodeValid().value as StateSuccess).data)
    }
}
