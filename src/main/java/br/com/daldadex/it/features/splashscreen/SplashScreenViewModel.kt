package br.com.daldadex.it.features.splashscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.domain.models.data.authentication.OpFResponseDTO
import com.daldadex.iti.domain.models.data.login.PreLoginOpFDTO
import com.daldadex.iti.domain.user.usecases.GetStartingPageUseCase
import com.daldadex.iti.domain.user.usecases.StartingPage
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase

/**
 * The splash's start: [loadStartingPage] reads the night-mode toggle into [themeNightMode]; once the
 * screen has stored it, [continueStartup] gives the page to open in [startingPage]. An open finance
 * link is sent as a pre-login ([submitPreLogin]) and its answer comes in [opfResponse].
 */
class SplashScreenViewModel(
    private val getStartingPageUseCase: GetStartingPageUseCase,
    private val onboardingTracker: OnboardingTracker,
    private val awsToggleUseCase: AwsToggleUseCase,
    private val authenticationUseCase: AuthenticationUseCase
) : BaseViewModel() {

    private val startingPage = MutableLiveData<StartingPage>()
    private val themeNightMode = MutableLiveData<Boolean>()
    private val opfResponse = MutableLiveData<StateResponse<OpFResponseDTO>>()

    fun startingPage(): LiveData<StartingPage> = startingPage

    fun themeNightMode(): LiveData<Boolean> = themeNightMode

    fun opfResponse(): LiveData<StateResponse<OpFResponseDTO>> = opfResponse

    /** Reads the night-mode toggle (off when it can't be read). */
    fun loadStartingPage() {
        onboardingTracker.trackScreenViewByName(SCREEN_NAME)
        disposables.add(
            awsToggleUseCase.execute(NIGHT_MODE_TOGGLE)
                .subscribe({ themeNightMode.postValue(it.retorno) }, { themeNightMode.postValue(false) })
        )
    }

    /** Gives the page to open (the sign-in when it can't be read). */
    fun continueStartup() {
        disposables.add(
            getStartingPageUseCase.execute()
                .subscribe({ startingPage.postValue(it) }, { startingPage.postValue(StartingPage.LOGIN) })
        )
    }

    fun submitPreLogin(openFinanceDTO: PreLoginOpFDTO) {
        disposables.add(
            authenticationUseCase.submitPreLogin(openFinanceDTO)
                .subscribe({ opfResponse.postSuccess(it) }, { opfResponse.postError(it) })
        )
    }

    private companion object {
        const val SCREEN_NAME = "Splash"
        const val NIGHT_MODE_TOGGLE = "theme_night_mode"
    }
}
