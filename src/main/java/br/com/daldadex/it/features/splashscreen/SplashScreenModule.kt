/*
 * Supplies the splash screen's view model and the use cases under it. Dagger builds the
 * authentication and starting-page use cases from repositories it already holds. It then hands
 * them, with the onboarding tracker and the toggle use case, to SplashScreenViewModel.
 */
package br.com.daldadex.it.features.splashscreen

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import com.daldadex.iti.common.domain.address.AddressRepository
import com.daldadex.iti.domain.user.UserRepository
import com.daldadex.iti.domain.user.usecases.GetStartingPageUseCase
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import dagger.Module
import dagger.Provides

/** The splash's module (the app component makes one per SplashPageActivity). */
@Module
class SplashScreenModule {

    /**
     * Unscoped, so each request builds a new use case over the same three repositories.
     */
    @Provides
    fun providesAuthenticationUseCase(
        apiRepository: ApiRepository,
        addressRepository: AddressRepository,
        localRepository: LocalRepository
    ): AuthenticationUseCase = AuthenticationUseCase(apiRepository, addressRepository, localRepository)

    @Provides
    fun providesGetStartingPageUseCaseUseCase(userRepository: UserRepository): GetStartingPageUseCase =
        GetStartingPageUseCase(userRepository)

    /**
     * Takes the two use cases above, so asking for the view model also builds them.
     */
    @Provides
    fun providesSplashscreenViewModel(
        getStartingPageUseCase: GetStartingPageUseCase,
        onboardingTracker: OnboardingTracker,
        awsToggleUseCase: AwsToggleUseCase,
        authenticationUseCase: AuthenticationUseCase
    ): SplashScreenViewModel =
        SplashScreenViewModel(getStartingPageUseCase, onboardingTracker, awsToggleUseCase, authenticationUseCase)
}
