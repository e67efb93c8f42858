/*
 * Tests the onboarding user data use cases against two in-memory doubles: StoredUserData holds the
 * record a repository would persist, and LocalTips holds the tips JSON. Reads go through
 * GetOnboardUserDataUseCase, which is built with AddPhoneUseCase on the session. Writes go through
 * UpdateOnboardUserDataUseCase, which is built with ClearPhoneUseCase and, as the first test
 * shows, saves the record without phones or validation id. Composite use cases such as
 * UpdateEmailUseCase and SetZipCodeFlowType read before they write, so a failed read leaves the
 * store untouched. The last test builds the view model through its module and controls tip loading
 * with the feat_tips_list flag in SessionUtil.features.
 */
package com.daldadex.iti.flows.onboarduserdata

import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO
import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetRemoteTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.tips.SaveTipsUseCase
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.onboarduserdata.data.OnboardInMemorySession
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataViewModelModule
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetZipCodeFlowType
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateProductProposalUseCase
import com.google.gson.Gson
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user data use cases over the part's own classes. The stored record stands in a test
 * repository (the part's OnboardUserDataRepositoryImpl waits for the onboard feature's Koin
 * context). Reading the record stops at AddPhoneUseCase's hidden string (pinned).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardUserDataUseCasesTest {

    /**
     * Keeps the last saved DTO in memory. A read maps it with the production OnboardUserDataMapper
     * and falls back to an empty UserOnboardDTO when nothing is stored, so the mapper never
     * receives null.
     */
    private class StoredUserData : OnboardUserDataRepository {
        /**
         * Null means nothing has been saved, or the record was cleared; the tests check this field
         * directly to see whether a write happened.
         */
        var stored: UserOnboardDTO? = null
        override fun getOnboardUserData(): Single<OnboardUserDataBO> =
            Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(stored ?: UserOnboardDTO()))
        override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) { stored = userOnboardDTO }
        override fun clearOnboardUserData() { stored = null }
    }

    /**
     * Keeps the JSON passed to saveLoadingTips. getLoadingTips returns an empty string until
     * something is saved, and the legal form and CNAE lists never emit.
     */
    private class LocalTips : OnboardLocalJsonRepository {
        var saved: String? = null
        override fun getLegalFormList(): Single<LegalFormResponse> = Single.never()
        override fun getCnaeList(): Single<CnaeResponse> = Single.never()
        override fun saveLoadingTips(loadingTipsJSON: String) { saved = loadingTipsJSON }
        override fun getLoadingTips(): String = saved.orEmpty()
    }

    /**
     * The session that AddPhoneUseCase and SetZipCodeFlowType work on.
     */
    private val session = OnboardInMemorySession()
    private val repository = StoredUserData()
    /**
     * Shares repository with updateUserData, so a read maps exactly what the last update stored.
     */
    private val getUserData = GetOnboardUserDataUseCase(repository, AddPhoneUseCase(session))
    private val updateUserData = UpdateOnboardUserDataUseCase(repository, ClearPhoneUseCase())

    @After
    fun tearDown() {
        // SessionUtil.features is process-wide, so clearing it keeps the feat_tips_list flag set
        // in the last test from reaching other tests.
        SessionUtil.features.clear()
    }

    @Test
    fun `an update stores the record without the phone and its validation id`() {
        // The record carries a phone and a validation id; the test expects the save to drop both.
        val dto = UserOnboardDTO(name = "Ana Lima", validationId = "val-1",
            phones = mutableListOf(UserPhoneDTO(ddd = "11", number = "987654321")))

        // Blocks until the save completes, so the stored record can be checked right after.
        updateUserData.execute(dto).blockingGet()

        assertEquals("Ana Lima", repository.stored!!.name)
        assertTrue(repository.stored!!.phones.isEmpty())
        // The validation id is stored as an empty string, not as null.
        assertEquals("", repository.stored!!.validationId)

        // Clearing sets the stored record back to null, the same state as never saved.
        ClearOnboardUserDataUseCase(repository).execute(null).blockingGet()
        assertNull(repository.stored)
    }

    @Test
    fun `reading the record stops at the hidden phone check, so an update writes nothing`() {
        // The read is expected to fail with ArrayIndexOutOfBoundsException, delivered through the
        // Single rather than thrown to the caller.
        getUserData.execute(null).test().assertError(ArrayIndexOutOfBoundsException::class.java)

        // UpdateEmailUseCase reads before it writes, so it gets the same error and never reaches
        // the save; the store stays null.
        UpdateEmailUseCase(getUserData, updateUserData).execute(UpdateEmailUseCase.Params("ana@x.com"))
            .test().assertError(ArrayIndexOutOfBoundsException::class.java)
        assertNull(repository.stored)
    }

    @Test
    fun `the zip code flag reaches the session before the record is read`() {
        // The read fails here as well, but the assertion below shows the flag was already written
        // to the session.
        SetZipCodeFlowType(session, getUserData, updateUserData).execute(true).test()
            .assertError(ArrayIndexOutOfBoundsException::class.java)
        // The session's isSessionActive setter keeps the value where isBiometricEnrolled reads it
        assertTrue(session.isBiometricEnrolled)
    }

    @Test
    fun `a proposal without product id or name is skipped without reading`() {
        // With null product values in the params, the use case emits Unit at once. A read would
        // have failed as in the tests above, so the plain Unit shows no read took place, and the
        // store stays null.
        UpdateProductProposalUseCase(getUserData, updateUserData)
            .execute(UpdateProductProposalUseCase.Params(null, "Conta", null))
            .test().assertValue(Unit)
        assertNull(repository.stored)
    }

    @Test
    fun `the view model fetches and keeps the tips only while feat_tips_list is on`() {
        // Receives the tips JSON that the view model saves through SaveTipsUseCase.
        val tips = LocalTips()
        // Counts calls to getTipsList, to show whether the remote fetch happened.
        var fetched = 0
        // Only getTipsList answers. Every other member returns Single.never(), so a call to any of
        // them would wait forever instead of producing data.
        val remote = object : OnboardRepository {
            override fun getTipsList(): Single<List<String>> {
                fetched++
                return Single.just(listOf("Tenha seu documento em mãos"))
            }
            override fun getCnaeList(): Single<CnaeResponse> = Single.never()
            override fun getCnaeEnrichment(document: String): Single<EnrichmentCnaeVO> = Single.never()
            override fun getLegalFormList(): Single<LegalFormResponse> = Single.never()
            override fun getOnboardFlow(document: String, deviceId: String, requestOrigin: String): Single<OnboardFlowBO> = Single.never()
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
        // The module builds the view model from the shared read, write and clear use cases plus
        // the two tips use cases.
        val viewModel = OnboardUserDataViewModelModule().providesOnboardUserDataViewModel(
            getUserData, updateUserData, ClearOnboardUserDataUseCase(repository),
            GetRemoteTipsUseCase(remote), SaveTipsUseCase(tips, Gson())
        )

        viewModel.loadTips()
        // With feat_tips_list missing from SessionUtil.features, loadTips never reaches the
        // remote.
        assertEquals(0, fetched)

        // With the flag on, the next call fetches the list once and saves it.
        SessionUtil.features["feat_tips_list"] = true
        viewModel.loadTips()
        assertEquals(1, fetched)
        // The tips are saved as a JSON array of strings, decoded here with a separate Gson.
        assertEquals(listOf("Tenha seu documento em mãos"),
            Gson().fromJson(tips.getLoadingTips(), Array<String>::class.java).toList())
    }
}
