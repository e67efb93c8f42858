/*
 * Tests the password screen's view model as PasswordModule builds it, over an in-memory record and
 * a proxy OnboardRepository. The proxy records any registration request and answers every call
 * with Single.never, so no server reply ever arrives. Tests check the invalidPassword, onSuccess
 * and errorLiveData LiveData against the list of recorded requests.
 */
package com.daldadex.iti.features.onboarding

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.registration.ClientRegisterWithoutBiometryAWSDTO
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserWithoutBiometryAWSUseCase
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.features.onboarding.di.PasswordModule
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The password screen's rules, as PasswordModule builds its view model: a refused password never reaches the
 * server; an accepted one builds the registration, which stops at AddPhoneUseCase's hidden phone check.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardPasswordTest {

    /**
     * Holds every DTO passed to registerClientWithoutBiometry, in call order. An empty list means
     * registration was never requested.
     */
    private val sent = mutableListOf<ClientRegisterWithoutBiometryAWSDTO>()
    private val server = Proxy.newProxyInstance(
        OnboardRepository::class.java.classLoader, arrayOf(OnboardRepository::class.java)
    ) { _, method, args ->
        if (method.name == "registerClientWithoutBiometry") sent += args[0] as ClientRegisterWithoutBiometryAWSDTO
        // Answers every method, including registration, with a Single that never emits. A test can
        // only observe that a call was made, not any result.
        Single.never<Any>()
    } as OnboardRepository

    /**
     * A fresh session with no flow set, created again for each test.
     */
    private val session = OnboardSessionModule().provideOnboardSession()
    /**
     * Unlike the other test files' stores, clearing resets the record to an empty DTO. Reads map
     * the current DTO on every call.
     */
    private val userData = object : OnboardUserDataRepository {
        var stored = UserOnboardDTO()
        override fun getOnboardUserData(): Single<OnboardUserDataBO> =
            Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(stored))
        override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) { stored = userOnboardDTO }
        override fun clearOnboardUserData() { stored = UserOnboardDTO() }
    }

    /**
     * One getUserData is shared by the view model and UpdateOnboardingIdUseCase.
     * GetRegistrationUserOnboardDTOUseCase gets its own AddPhoneUseCase on the same session.
     */
    private val viewModel = run {
        val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
        PasswordModule().providesPasswordViewModel(
            getUserData,
            GetRegistrationUserOnboardDTOUseCase(getUserData, AddPhoneUseCase(session), session),
            RegisterUserWithoutBiometryAWSUseCase(server),
            UpdateOnboardingIdUseCase(getUserData, UpdateOnboardUserDataUseCase(userData, ClearPhoneUseCase())),
            LocalDeviceDataSource(RuntimeEnvironment.getApplication()),
            session,
            GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session))
        )
    }

    @Test
    fun `short, repeated or lettered passwords are refused before any registration`() {
        var refusals = 0
        // LiveData sends nothing on registration while no value is set, so the counter counts only
        // refusals.
        viewModel.invalidPassword.observeForever { refusals++ }
        // The inputs are five digits, digits with a repeated run, and digits with a letter. Each
        // is expected to emit one refusal.
        listOf("13579", "111357", "13a579").forEach(viewModel::onContinue)
        ShadowLooper.idleMainLooper()
        assertEquals(3, refusals)
        assertTrue(sent.isEmpty())
        assertNull(viewModel.onSuccess.value)
    }

    @Test
    fun `an accepted password builds the registration, which stops at the hidden phone check`() {
        // Six digits with no repeats pass the rule checks, so the view model goes on to build the
        // registration.
        viewModel.onContinue("135792")
        ShadowLooper.idleMainLooper()

        assertNull(viewModel.invalidPassword.value)
        // Building the registration reads the stored record and fails with
        // ArrayIndexOutOfBoundsException before anything is sent.
        assertTrue(viewModel.errorLiveData.value.toString(), viewModel.errorLiveData.value is ArrayIndexOutOfBoundsException)
        assertEquals(0, sent.size)
    }
}
