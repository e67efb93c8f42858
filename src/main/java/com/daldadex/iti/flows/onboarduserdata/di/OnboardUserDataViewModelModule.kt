/*
 * Builds OnboardUserDataViewModel from three onboarding user-data use cases and two tip use cases,
 * passed by position in the constructor's order. @FeatureScope ties the view model to the feature
 * component, so consumers within one component share a single instance and its state. The three
 * user-data use cases come from the unscoped providers in OnboardUserDataModule.
 */
package com.daldadex.iti.flows.onboarduserdata.di

import com.daldadex.iti.common.domain.onboard.usecase.tips.GetRemoteTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.tips.SaveTipsUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import dagger.Module
import dagger.Provides

@Module
class OnboardUserDataViewModelModule {

    @FeatureScope
    @Provides
    fun providesOnboardUserDataViewModel(
        getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
        updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
        clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
        getRemoteTipsUseCase: GetRemoteTipsUseCase,
        saveTipsUseCase: SaveTipsUseCase
    ): OnboardUserDataViewModel =
        OnboardUserDataViewModel(
            getOnboardUserDataUseCase,
            updateOnboardUserDataUseCase,
            clearOnboardUserDataUseCase,
            getRemoteTipsUseCase,
            saveTipsUseCase
        )
}
