/*
 * Wires the onboarding user-data layer for Dagger. The repository is created first, the get and
 * update use cases are built on it together with AddPhoneUseCase and ClearPhoneUseCase, and
 * UpdateWhatsAppOptInUseCase is made from those two use cases. None of these providers is scoped,
 * so each injection gets new instances. The screen-flow repository wraps whichever OnboardSession
 * the graph supplies, and OnboardSessionModule provides that session as a singleton.
 */
package com.daldadex.iti.flows.onboarduserdata.di

import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.data.OnboardUserDataRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase
import dagger.Module
import dagger.Provides

@Module
class OnboardUserDataModule {

    @Provides
    fun provideOnboardUserDataRepository(): OnboardUserDataRepository {
        // Unscoped, so the get, update and clear use cases, when injected separately, each receive
        // their own repository instance.
        return OnboardUserDataRepositoryImpl()
    }

    @Provides
    fun provideGetOnboardUserDataUseCase(
        repository: OnboardUserDataRepository,
        addPhoneUseCase: AddPhoneUseCase,
    ): GetOnboardUserDataUseCase {
        // AddPhoneUseCase has no provider here, so Dagger builds it through its @Inject
        // constructor with the session.
        return GetOnboardUserDataUseCase(repository, addPhoneUseCase)
    }

    @Provides
    fun provideUpdateOnboardUserDataUseCase(
        repository: OnboardUserDataRepository,
        clearPhoneUseCase: ClearPhoneUseCase
    ): UpdateOnboardUserDataUseCase {
        return UpdateOnboardUserDataUseCase(repository, clearPhoneUseCase)
    }

    @Provides
    fun provideClearOnboardUserDataUseCase(
        repository: OnboardUserDataRepository
    ): ClearOnboardUserDataUseCase {
        return ClearOnboardUserDataUseCase(repository)
    }

    @Provides
    fun provideOnboardScreenFlowRepository(
        onboardSession: OnboardSession
    ): OnboardScreenFlowRepository {
        return OnboardScreenFlowRepositoryImpl(onboardSession)
    }

    @Provides
    fun provideUpdateWhatsAppOptInUseCase(
        getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
        updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
    ): UpdateWhatsAppOptInUseCase {
        // The WhatsApp use case receives its own get and update use case instances, built by the
        // providers above.
        return UpdateWhatsAppOptInUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase)
    }
}
