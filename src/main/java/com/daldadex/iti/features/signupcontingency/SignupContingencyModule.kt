/*
 * Dagger bindings for the feature. Each provider is FeatureScope, so a component of that scope
 * reuses one instance of the view model and one of each use case. Both use cases are built on the
 * same injected repository binding, and the view model receives the form-lead use case.
 */
package com.daldadex.iti.features.signupcontingency

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository
import com.daldadex.iti.domain.signupcontingency.usecase.SignupFormLeadUseCase
import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase
import dagger.Module
import dagger.Provides

@Module
class SignupContingencyModule {

    @FeatureScope
    @Provides
    fun providesSignupContingencyFormViewModel(
        signupFormLeadUseCase: SignupFormLeadUseCase
    ) = SignupContingencyFormViewModel(signupFormLeadUseCase)

    @FeatureScope
    @Provides
    fun providesSignupToggleUseCase(repository: SignupContingencyRepository) = SignupToggleUseCase(repository)

    @FeatureScope
    @Provides
    fun providesSignupFormLeadUseCase(repository: SignupContingencyRepository) = SignupFormLeadUseCase(repository)
}
