/*
 * Dagger module that builds WayoutViewModel from its local and remote tip use cases and the
 * toggles facade.
 */
package com.daldadex.iti.features.onboarding.wayout.capture

import com.daldadex.iti.common.domain.onboard.usecase.tips.FetchAWSTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import dagger.Module
import dagger.Provides

/** The biometry screens' way-out view model. */
@Module
class WayoutModule {

    /**
     * Unscoped, so each injection creates a new view model.
     */
    @Provides
    fun providesWayoutCaptureViewModel(
        getLocalTipsUseCase: GetLocalTipsUseCase,
        fetchAWSTipsUseCase: FetchAWSTipsUseCase,
        awsTogglesFacade: AwsTogglesFacade
    ) = WayoutViewModel(getLocalTipsUseCase, fetchAWSTipsUseCase, awsTogglesFacade)
}
