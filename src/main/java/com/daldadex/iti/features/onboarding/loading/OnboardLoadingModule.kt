/*
 * Dagger module that builds the onboarding loading view model from its mapper, one instance per
 * feature scope.
 */
package com.daldadex.iti.features.onboarding.loading

import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

@Module
class OnboardLoadingModule {

    @FeatureScope
    @Provides
    fun provideOnboardLoadingViewModel(onboardLoadingViewStateMapper: OnboardLoadingViewStateMapper) =
        OnboardLoadingViewModel(onboardLoadingViewStateMapper)
}
