/*
 * Builds OnboardOccupationViewModel for the occupation screen from two onboarding use cases, three
 * occupation-list use cases and two Boolean toggles. Each of the three list use cases is built
 * over the same injected PersonRepository. The toggles are read from SessionUtil when the view
 * model is provided, so a toggle change reaches only view models provided afterwards. No method
 * here is scoped, so every injection runs the providers again and gets new instances.
 */
package com.daldadex.iti.features.onboarding.di

import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase
import com.daldadex.iti.common.domain.person.usecase.FetchLocalOccupationListUseCase
import com.daldadex.iti.common.domain.person.usecase.FetchOccupationListUseCase
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.occupation.OnboardOccupationViewModel
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named

/** The occupation screen's view model, its three list sources and the session toggles that pick one. */
@Module
class OccupationModule {

    @Provides
    @Named(OCCUPATION_LIST_ENABLED)
    fun isOccupationListEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_occupation_list")

    @Provides
    @Named(AWS_OCCUPATION_LIST_ENABLED)
    fun isAwsOccupationListEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_caronte_occupation")

    @Provides
    fun provideFetchLocalOccupationListUseCase(personRepository: PersonRepository) =
        FetchLocalOccupationListUseCase(personRepository)

    @Provides
    fun provideAwsOccupationListUseCase(personRepository: PersonRepository) =
        FetchAWSOccupationListUseCase(personRepository)

    /**
     * Like the two above, this provider is unscoped, so each request yields a new use case.
     */
    @Provides
    fun provideOccupationListUseCase(personRepository: PersonRepository) =
        FetchOccupationListUseCase(personRepository)

    /**
     * Arguments are passed by name. The AWS toggle lands in the parameter occupationListFromAWS,
     * whose name differs from this method's.
     */
    @Provides
    fun provideOccupationViewModel(
        updateOccupationUseCase: UpdateOccupationUseCase,
        getNextScreenUseCase: GetNextScreenUseCase,
        fetchOccupationListUseCase: FetchOccupationListUseCase,
        fetchLocalOccupationListUseCase: FetchLocalOccupationListUseCase,
        fetchAWSOccupationListUseCase: FetchAWSOccupationListUseCase,
        @Named(OCCUPATION_LIST_ENABLED) occupationListEnabled: Boolean,
        @Named(AWS_OCCUPATION_LIST_ENABLED) awsOccupationListEnabled: Boolean
    ) = OnboardOccupationViewModel(
        updateOccupationUseCase = updateOccupationUseCase,
        getNextScreenUseCase = getNextScreenUseCase,
        fetchLocalOccupationListUseCase = fetchLocalOccupationListUseCase,
        fetchOccupationListUseCase = fetchOccupationListUseCase,
        fetchAWSOccupationListUseCase = fetchAWSOccupationListUseCase,
        occupationListEnabled = occupationListEnabled,
        occupationListFromAWS = awsOccupationListEnabled
    )

    /**
     * Annotation arguments must be compile-time constants, so the qualifier names are const vals
     * shared by the providers and the consumer, and both ends change together.
     */
    companion object {
        const val OCCUPATION_LIST_ENABLED = "OCCUPATION_LIST_ENABLED"
        const val AWS_OCCUPATION_LIST_ENABLED = "AWS_OCCUPATION_LIST_ENABLED"
    }
}
