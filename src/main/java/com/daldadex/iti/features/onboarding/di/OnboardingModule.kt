/*
 * Gathers the bindings that many onboarding screens share: an AwsTogglesFacade and an
 * OnboardRouter, both given the injected OnboardSession; four use cases over one
 * OnboardRepository; two Booleans read from SessionUtil; and a SystemErrorDialog. The router
 * receives the facade from provideAwsFacade along with the session and the app-wide
 * ModularizationRouter. Every provider is unscoped, so each injection builds a new object.
 */
package com.daldadex.iti.features.onboarding.di

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.usecase.flow.FetchOnboardFlowUseCase
import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCnaeEnrichmentUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchEnrichmentUseCase
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.util.aws.AwsToggleFacadeImpl
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import dagger.Module
import dagger.Provides
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import com.daldadex.iti.features.onboarding.router.OnboardRouterImpl

/**
 * The onboarding screens' bindings (the OnboardingModule_Bind* subcomponents) and the objects they share, provided
 * by [ProvidingModule], which the app component builds.
 */
@Module(includes = [OnboardingModule.ProvidingModule::class])
abstract class OnboardingModule {

    @Module
    class ProvidingModule {

        @Provides
        fun provideAwsFacade(session: OnboardSession): AwsTogglesFacade = AwsToggleFacadeImpl(session)

        /**
         * Read from the session toggles each time it is injected.
         */
        @Provides
        fun providesBiometryABTestToggle(): Boolean = SessionUtil.isFeatureEnabled("feat_abtest_biometria")

        @Provides
        fun providesBiometryCarouselToggle(): Boolean = SessionUtil.isFeatureEnabled("feat_biometry_carousel")

        @Provides
        fun providesFetchAWSEnrichmentUseCase(repository: OnboardRepository) = FetchAWSEnrichmentUseCase(repository)

        @Provides
        fun providesFetchCnaeEnrichmentUseCase(repository: OnboardRepository) = FetchCnaeEnrichmentUseCase(repository)

        @Provides
        fun providesFetchEnrichmentUseCase(repository: OnboardRepository) = FetchEnrichmentUseCase(repository)

        @Provides
        fun providesFetchOnboardFlowUseCase(repository: OnboardRepository) = FetchOnboardFlowUseCase(repository)

        /**
         * A new dialog for each injection, so OnboardDocumentActivity and OnboardEmailActivity
         * each get their own.
         */
        @Provides
        fun providesSystemErrorDialog() = SystemErrorDialog()

        @Provides
        fun provideOnboardRouter(session: OnboardSession, awsFacade: AwsTogglesFacade, router: ModularizationRouter): OnboardRouter =
            OnboardRouterImpl(session, awsFacade, router)
    }
}
