/*
 * Binds the date screen's view model for Dagger; the same view model serves both the birth date
 * and the company founding date. Every dependency comes from another binding in the graph, and
 * none is qualified.
 */
package com.daldadex.iti.features.onboarding.di

import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchEnrichmentUseCase
import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateViewModel
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateBirthDateUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFoundingDateUseCase
import dagger.Module
import dagger.Provides

/** The birth date (or company founding date) screen's view model. */
@Module
class BirthDateModule {

    /**
     * No scope is set here, so each request builds a new view model, with the nine dependencies
     * passed in constructor order. The two update use cases have different types, as do the two
     * enrichment use cases, so a swap among them fails to compile rather than mixing them up.
     */
    @Provides
    fun providesOnboardBirthDateViewModel(
        fetchEnrichmentUseCase: FetchEnrichmentUseCase,
        fetchAWSEnrichmentUseCase: FetchAWSEnrichmentUseCase,
        getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
        updateBirthDateUseCase: UpdateBirthDateUseCase,
        updateCompanyFoundingDateUseCase: UpdateCompanyFoundingDateUseCase,
        getNextScreenUseCase: GetNextScreenUseCase,
        removeScreenFromFlowUseCase: RemoveScreenFromFlowUseCase,
        onboardSession: OnboardSession,
        awsTogglesFacade: AwsTogglesFacade
    ) = OnboardBirthDateViewModel(
        fetchEnrichmentUseCase, fetchAWSEnrichmentUseCase, getOnboardUserDataUseCase, updateBirthDateUseCase,
        updateCompanyFoundingDateUseCase, getNextScreenUseCase, removeScreenFromFlowUseCase, onboardSession,
        awsTogglesFacade
    )
}
