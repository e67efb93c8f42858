/*
 * Tests the phone screens' view models, built by OnboardPhoneModule and the non-client phone
 * modules, against PhoneServer. PhoneServer records each phone request in order and answers with
 * fixed responses. A fresh session and an in-memory record complete the setup. Tests switch to the
 * cloud path by setting a flag in the global SessionUtil.features map, which tearDown clears. Each
 * test sends a request, drains the main looper, and then checks the LiveData state and the exact
 * recorded requests.
 */
package com.daldadex.iti.features.onboarding

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.PhoneCodeDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.phone.AreaCodeListResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeConfirmationRequest
import com.daldadex.iti.common.domain.onboard.model.phone.CodeSendResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeSentAWSResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeValidation
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationRequest
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationResponse
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneCodeValidationVO
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ReceivedCodeConfirmationResponse
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationAWSCodeDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationAWSCodeVO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeResponse
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationPhoneNumberResponse
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import com.daldadex.iti.common.domain.onboard.usecase.phone.ConfirmReceivedCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.NonClientPhoneEditModule
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.NonClientPhoneValidationModule
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneModule
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneViewModel
import com.daldadex.iti.features.onboarding.util.aws.AwsToggleFacadeImpl
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The phone screens' view models (code request, code check, area code, received-code confirmation) through
 * OnboardPhoneModule, and the non-client phone screens' through their own modules.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardPhoneTest {

    /** The servers the app's OnboardRepository reaches: each phone call is kept and answered. */
    private class PhoneServer : OnboardRepository {
        /**
         * Requests in the order they were subscribed to. Tests compare the whole list or index
         * into it, so extra calls shift the positions they check.
         */
        val requests = mutableListOf<Any>()
        /**
         * getAreaCodeList returns this list and does not record a request.
         */
        var areaCodes = AreaCodeListResponse(listOf("11", "21"))
        /**
         * fromCallable records the request only when the Single is subscribed. A Single that is
         * built but never subscribed leaves no trace.
         */
        private fun <T : Any> answer(request: Any, response: T): Single<T> = Single.fromCallable { requests.add(request); response }

        override fun sendConfirmationCode(request: PhoneValidationDTO) = answer(request, CodeSendResponse(true))
        override fun sendSmsCode(phone: UserCellPhoneDTO): Single<Any> = answer(phone, "sent")
        override fun validateConfirmationCode(request: ValidationCodeDTO) = answer(request, ValidationCodeResponse(true))
        /**
         * Answers with a failed check, which the view model is expected to report as
         * CodeValidation(false).
         */
        override fun validateSmsCode(code: PhoneCodeDTO) = answer(code, PhoneCodeValidationVO(false, 2))
        /**
         * The id "v-1" here is the one later tests pass back as validationId.
         */
        override fun sendPhoneConfirmationCodeViaAws(request: PhoneValidationDTO) = answer(request, ValidationPhoneNumberResponse("v-1"))
        override fun validateConfirmationCodeViaAws(request: ValidationAWSCodeDTO) = answer(request, CodeSentAWSResponse(true))
        override fun getAreaCodeList(): Single<AreaCodeListResponse> = Single.fromCallable { areaCodes }
        override fun validateEnrichedPhone(request: EnrichedPhoneValidationRequest) = answer(request, EnrichedPhoneValidationResponse("v-2"))
        override fun confirmPhoneCode(request: CodeConfirmationRequest) = answer(request, ReceivedCodeConfirmationResponse(true))
        /**
         * Calls outside the phone screens stay pending rather than failing or being recorded.
         */
        override fun getTipsList(): Single<List<String>> = Single.never()
        override fun getCnaeList(): Single<CnaeResponse> = Single.never()
        override fun getCnaeEnrichment(document: String): Single<EnrichmentCnaeVO> = Single.never()
        override fun registerClientWithoutBiometry(request: com.daldadex.iti.common.domain.onboard.model.registration.ClientRegisterWithoutBiometryAWSDTO): Single<com.daldadex.iti.common.domain.onboard.model.registration.UserRegistrationResponse> = Single.never()
        override fun getLegalFormList(): Single<LegalFormResponse> = Single.never()
        override fun getOnboardFlow(document: String, deviceId: String, requestOrigin: String): Single<OnboardFlowBO> = Single.never()
        override fun enrichUser(request: EnrichmentAWSRequest): Single<EnrichmentBO> = Single.never()
        override fun validateEmail(email: String, document: String, personType: String): Single<AWSEmailResponse> = Single.never()
        override fun validateEmailViaAws(email: String, document: String): Single<AWSEmailResponse> = Single.never()
    }

    private class StoredUserData(var stored: UserOnboardDTO) : OnboardUserDataRepository {
        override fun getOnboardUserData(): Single<OnboardUserDataBO> =
            Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(stored))
        override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) { stored = userOnboardDTO }
        override fun clearOnboardUserData() {}
    }

    private val server = PhoneServer()
    private val session = OnboardSessionModule().provideOnboardSession()
    /**
     * The record starts without an onboardingId. One test sets it before building its view model.
     */
    private val userData = StoredUserData(UserOnboardDTO(document = "12345678909", personType = "F"))
    /**
     * Area code and number are kept apart. The tests expect "55" to be added as country code when
     * both are sent.
     */
    private val phone = UserCellPhoneDTO(areaCode = "11", number = "912345678")

    @After
    fun tearDown() {
        // SessionUtil.features is shared across tests, so a flag set by one test would otherwise
        // switch later tests to the cloud path.
        SessionUtil.features.clear()
    }

    /**
     * Builds the view model through OnboardPhoneModule, with every server-backed use case on the
     * shared PhoneServer. The SMS and WhatsApp switches come from the module's own providers.
     */
    private fun viewModel(): OnboardPhoneViewModel {
        val module = OnboardPhoneModule()
        val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
        return module.provideOnboardPhoneViewModel(
            module.provideRequestSMSValidationUseCase(server),
            module.provideValidateSMSCodeUseCase(server),
            module.provideRequestValidationCodeUseCase(server),
            ValidateAreaCodeUseCase(server),
            module.provideValidateCodeUseCase(server),
            module.provideValidateAWSPhoneNumberUseCase(server),
            module.provideValidateAWSCodeUseCase(server),
            ValidateEnrichedPhoneUseCase(server),
            ConfirmReceivedCodeUseCase(server),
            getUserData,
            UpdatePhoneUseCase(session),
            GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session)),
            GetSessionEnrichedPhoneUseCase(session),
            GetOnboardUserFirstNameUseCase(getUserData, session),
            session,
            AwsToggleFacadeImpl(session),
            module.provideSmsValidationEnabled(),
            module.provideWhatsAppValidationEnabled()
        )
    }

    /**
     * Idles the looper before checking, then fails with the state in the message unless it is
     * StateSuccess. The cast to T is unchecked.
     */
    private fun <T> shown(state: Any?): T {
        ShadowLooper.idleMainLooper()
        assertTrue("state is $state", state is StateSuccess<*>)
        @Suppress("UNCHECKED_CAST")
        return (state as StateSuccess<*>).data as T
    }

    @Test
    fun `a WhatsApp code goes to the typed phone on the WhatsApp channel, an SMS code by SMS`() {
        val viewModel = viewModel()

        // A WhatsApp request is sent through sendConfirmationCode, which answers CodeSendResponse.
        viewModel.requestCode(phone, isWhatsApp = true)
        ShadowLooper.idleMainLooper()
        assertTrue(shown<Any>(viewModel.phoneNumberLiveData.value) is CodeSendResponse)
        viewModel.requestCode(phone, isWhatsApp = false)
        ShadowLooper.idleMainLooper()

        // The WhatsApp request is a PhoneValidationDTO with country code "55", the area code and
        // number split apart, and channel 2. The SMS request is the typed UserCellPhoneDTO itself,
        // recorded second.
        assertEquals(listOf(PhoneValidationDTO(ddi = "55", ddd = "11", number = "912345678", channel = 2), phone), server.requests)
    }

    @Test
    fun `the cloud code request and the received-code confirmation read the stored record first, and stop at its hidden phone check`() {
        // With this flag set, the code request and confirmation take the cloud path.
        SessionUtil.features["feat_caronte_confirmation_identity"] = true
        // Adds an onboardingId to the record. The cloud calls read the record before reaching the
        // server.
        userData.stored = UserOnboardDTO(document = "12345678909", personType = "F", onboardingId = "onb-1")
        val viewModel = viewModel()

        viewModel.requestCode(phone, isWhatsApp = false)
        // Confirmation is started before draining the looper, so both requests run in the same
        // idle pass.
        viewModel.confirmReceivedCode("1234", "v-1")
        ShadowLooper.idleMainLooper()

        val requested = viewModel.phoneNumberLiveData.value
        assertTrue("state is $requested", requested is StateError && requested.error is ArrayIndexOutOfBoundsException)
        val confirmed = viewModel.codeValidationLiveData.value
        assertTrue("state is $confirmed", confirmed is StateError && confirmed.error is ArrayIndexOutOfBoundsException)
        // Both fail while reading the record, before any server call is subscribed.
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun `codes are checked on the channel they came by, and on the cloud with the validation id`() {
        val viewModel = viewModel()
        // An empty validationId is used off the cloud path. A WhatsApp code is checked through
        // validateConfirmationCode, which answers true.
        viewModel.submitCode("1234", isWhatsApp = true, phone = phone, validationId = "")
        ShadowLooper.idleMainLooper()
        assertEquals(CodeValidation(true), shown(viewModel.codeValidationLiveData.value))

        // An SMS code is checked through validateSmsCode, whose failed answer gives
        // CodeValidation(false).
        viewModel.submitCode("1234", isWhatsApp = false, phone = phone, validationId = "")
        ShadowLooper.idleMainLooper()
        assertEquals(CodeValidation(false), shown(viewModel.codeValidationLiveData.value))
        // The WhatsApp check sends the full number, built as "55" + "11" + "912345678" =
        // "5511912345678". requests[1] is the SMS code.
        assertEquals(ValidationCodeDTO("1234", "5511912345678"), server.requests[0])

        SessionUtil.features["feat_caronte_confirmation_identity"] = true
        // Built after setting the flag, so this view model uses the cloud check.
        val cloud = viewModel()
        cloud.submitCode("1234", isWhatsApp = true, phone = phone, validationId = "v-1")
        ShadowLooper.idleMainLooper()
        assertEquals(CodeValidation(true), shown(cloud.codeValidationLiveData.value))
        // The cloud check is the third recorded request. It carries the same full number, the code
        // and the validation id "v-1".
        assertEquals(ValidationAWSCodeDTO(ValidationAWSCodeVO("5511912345678", "1234", "v-1")), server.requests[2])
    }

    @Test
    fun `the area code is checked against the server's list`() {
        val viewModel = viewModel()

        // "21" is in the server's list and "99" is not, so the results are true and then false.
        viewModel.checkAreaCode("21")
        ShadowLooper.idleMainLooper()
        assertEquals(true, shown(viewModel.areaCodeLiveData.value))
        viewModel.checkAreaCode("99")
        ShadowLooper.idleMainLooper()
        assertEquals(false, shown(viewModel.areaCodeLiveData.value))
    }

    @Test
    fun `the phone the user confirmed is kept in the session with its validation id`() {
        // The update is written straight to the session and needs no looper drain, so the session
        // fields can be read immediately.
        viewModel().updatePhone(br.com.daldadex.iti.feature.domain.model.UserPhoneDTO(ddd = "11", number = "912345678"), "v-1")

        assertEquals("912345678", session.phone.userPhoneDTO.number)
        assertEquals("v-1", session.phone.validationId)
    }

    @Test
    fun `the non-client phone screen sends the typed number on the chosen channel, and its edit screen checks the area code`() {
        // The non-client phone screen reads the same in-memory record through AddPhoneUseCase on
        // the shared session.
        val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
        val module = NonClientPhoneValidationModule()
        // A new OnboardPhoneModule is built for each use case, each on the same PhoneServer. The
        // channel switches come from NonClientPhoneValidationModule.
        val viewModel = module.provideViewModel(
            OnboardPhoneModule().provideRequestSMSValidationUseCase(server),
            OnboardPhoneModule().provideValidateAWSPhoneNumberUseCase(server),
            OnboardPhoneModule().provideRequestValidationCodeUseCase(server),
            getUserData,
            AwsToggleFacadeImpl(session),
            session,
            module.isSmsValidationEnabled(),
            module.isWhatsAppValidationEnabled()
        )

        // The typed "11912345678" is expected to split into area code "11" and number "912345678".
        // The WhatsApp request is answered with CodeSendResponse.
        viewModel.validatePhone("11912345678", isWhatsApp = true)
        ShadowLooper.idleMainLooper()
        assertTrue(shown<Any>(viewModel.stateLiveData.value) is CodeSendResponse)
        viewModel.validatePhone("11912345678", isWhatsApp = false)
        ShadowLooper.idleMainLooper()
        // The split number gives the same two requests as the main phone screen: the channel-2
        // PhoneValidationDTO, then the UserCellPhoneDTO for SMS.
        assertEquals(listOf(PhoneValidationDTO(ddi = "55", ddd = "11", number = "912345678", channel = 2), phone), server.requests)

        // The edit screen only checks area codes, against the server's list, where "11" is
        // present.
        val edit = NonClientPhoneEditModule().provideViewModel(ValidateAreaCodeUseCase(server))
        edit.validateAreaCode("11")
        ShadowLooper.idleMainLooper()
        assertEquals(true, shown(edit.areaCodeResult.value))
    }
}
