/*
 * Builds the sign-in screens' objects by plain construction. Dagger fills each parameter from the
 * graph, and the two account use cases are made here from the repositories. These are then passed,
 * with the shared sign-in use cases and Gson, into each view model. No method carries a scope, so
 * each request builds a new instance, and two view models never share one use case object.
 */
package br.com.daldadex.it.features.login

import br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberViewModel
import br.com.daldadex.it.features.authentication.login.password.LoginPasswordViewModel
import br.com.daldadex.it.features.welcome.WelcomeViewModel
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.AuthInfoUseCase
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import br.com.daldadex.it.model.usecases.UserLaunchUseCase
import com.daldadex.iti.common.domain.account.usecase.GetHomeLegacyUseCase
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

/** The sign-in screens' module (welcome, login, document number, password): their use cases and view models. */
@Module
class LoginModule {

    /**
     * Needs both the API and the person repository; the sign-in, document-number and password view
     * models all take it, while the welcome and tracking ones do not.
     */
    @Provides
    fun accountInfoUseCase(apiRepository: ApiRepository, personRepository: PersonRepository): AccountInfoUseCase =
        AccountInfoUseCase(apiRepository, personRepository)

    /**
     * Only the document-number view model takes this use case.
     */
    @Provides
    fun authInfoUseCase(apiRepository: ApiRepository): AuthInfoUseCase = AuthInfoUseCase(apiRepository)

    /**
     * The arguments go to the constructor by position in the same order as the parameters; every
     * type here differs, so a swapped pair fails to compile.
     */
    @Provides
    fun loginViewModel(
        authenticationUseCase: AuthenticationUseCase,
        accountInfoUseCase: AccountInfoUseCase,
        userLaunchUseCase: UserLaunchUseCase,
        signupToggleUseCase: SignupToggleUseCase,
        gson: Gson
    ): LoginViewModel =
        LoginViewModel(authenticationUseCase, accountInfoUseCase, userLaunchUseCase, signupToggleUseCase, gson)

    /**
     * This view model has the most parameters. Besides the sign-in use cases it takes the
     * onboarding next-screen and two clearing use cases and the legacy home one, all passed in the
     * parameter order.
     */
    @Provides
    fun loginDocNumberViewModel(
        authenticationUseCase: AuthenticationUseCase,
        accountInfoUseCase: AccountInfoUseCase,
        authInfoUseCase: AuthInfoUseCase,
        userLaunchUseCase: UserLaunchUseCase,
        signupToggleUseCase: SignupToggleUseCase,
        gson: Gson,
        getNextScreenUseCase: GetNextScreenUseCase,
        clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
        clearOnboardSessionUseCase: ClearOnboardSessionUseCase,
        getHomeLegacyUseCase: GetHomeLegacyUseCase
    ): LoginDocNumberViewModel = LoginDocNumberViewModel(
        authenticationUseCase, accountInfoUseCase, authInfoUseCase, userLaunchUseCase, signupToggleUseCase, gson,
        getNextScreenUseCase, clearOnboardUserDataUseCase, clearOnboardSessionUseCase, getHomeLegacyUseCase
    )

    /**
     * Same base as the sign-in view model, but with no auth-info or signup-toggle use case and
     * with the legacy home use case added.
     */
    @Provides
    fun loginPasswordViewModel(
        authenticationUseCase: AuthenticationUseCase,
        accountInfoUseCase: AccountInfoUseCase,
        userLaunchUseCase: UserLaunchUseCase,
        gson: Gson,
        getHomeLegacyUseCase: GetHomeLegacyUseCase
    ): LoginPasswordViewModel =
        LoginPasswordViewModel(authenticationUseCase, accountInfoUseCase, userLaunchUseCase, gson, getHomeLegacyUseCase)

    /**
     * Takes nothing from the graph.
     */
    @Provides
    fun loginTrackingViewModel(): LoginTrackingViewModel = LoginTrackingViewModel()

    /**
     * The tracker and the signup toggle use case are not provided by this module and must be bound
     * elsewhere in the graph.
     */
    @Provides
    fun welcomeViewModel(onboardingTracker: OnboardingTracker, signupToggleUseCase: SignupToggleUseCase): WelcomeViewModel =
        WelcomeViewModel(onboardingTracker, signupToggleUseCase)
}
