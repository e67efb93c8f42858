/*
 * Supplies OnboardNonClientPhoneEditViewModel to Dagger in FeatureScope, built from the injected
 * ValidateAreaCodeUseCase, so the activity's @Inject field can be filled.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.edit

import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

@Module
class NonClientPhoneEditModule {

    @FeatureScope
    @Provides
    fun provideViewModel(validateAreaCodeUseCase: ValidateAreaCodeUseCase): OnboardNonClientPhoneEditViewModel {
        return OnboardNonClientPhoneEditViewModel(validateAreaCodeUseCase)
    }
}
