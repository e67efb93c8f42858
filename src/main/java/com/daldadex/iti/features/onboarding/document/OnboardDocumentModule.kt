/*
 * Provides the document screen's OnboardDocumentViewModel and the four login use cases it needs,
 * each built over the injected LoginRepository. Every provider is marked @FeatureScope, so each
 * object is built once per feature component and shared within it. Dagger accepts a scoped binding
 * only in a component of the same scope, so this module must be installed in a @FeatureScope
 * component. Twenty-one dependencies reach the view model in all. Several come from
 * OnboardingModule.ProvidingModule, such as FetchAWSEnrichmentUseCase, FetchOnboardFlowUseCase and
 * AwsTogglesFacade; those stay unscoped and are built anew for this component.
 */
package com.daldadex.iti.features.onboarding.document

import com.daldadex.iti.common.domain.onboard.usecase.flow.FetchOnboardFlowUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.domain.login.LoginRepository
import com.daldadex.iti.domain.login.usecases.CheckUserTokenUseCase
import com.daldadex.iti.domain.login.usecases.EncryptionUseCase
import com.daldadex.iti.domain.login.usecases.PreLoginUseCase
import com.daldadex.iti.domain.login.usecases.PreMenuUseCase
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetNonClientEnrichmentDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetScreenFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyDocumentUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateProductProposalUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserDocumentUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserLastFlowUseCase
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

/** The document screen's view model and the sign-in use cases it runs. */
@Module
class OnboardDocumentModule {

    /**
     * Scoped, so the view model and any other consumer in the same component receive this one
     * instance.
     */
    @FeatureScope
    @Provides
    fun providesPreLoginUseCase(loginRepository: LoginRepository) = PreLoginUseCase(loginRepository)

    @FeatureScope
    @Provides
    fun providesPreMenuUseCase(loginRepository: LoginRepository) = PreMenuUseCase(loginRepository)

    @FeatureScope
    @Provides
    fun providesCheckUserTokenUseCase(loginRepository: LoginRepository) = CheckUserTokenUseCase(loginRepository)

    /**
     * Like the three above, this use case is only handed on to the view model here.
     */
    @FeatureScope
    @Provides
    fun providesEncryptionUseCase(loginRepository: LoginRepository) = EncryptionUseCase(loginRepository)

    /**
     * Every argument is passed by name, so the order here need not match the constructor. Two
     * names differ between the sides: preLoginUseCase goes to preLoginUse and awsTogglesFacade to
     * awsFacade. The resulting view model is the component's single instance, which
     * OnboardDocumentActivity receives through its injected field.
     */
    @FeatureScope
    @Provides
    fun providesOnboardDocumentViewModel(
        preLoginUseCase: PreLoginUseCase,
        preMenuUseCase: PreMenuUseCase,
        checkUserTokenUseCase: CheckUserTokenUseCase,
        encryptionUseCase: EncryptionUseCase,
        awsToggleUseCase: AwsToggleUseCase,
        fetchOnboardFlowUseCase: FetchOnboardFlowUseCase,
        setScreenFlowUseCase: SetScreenFlowUseCase,
        getNextScreenUseCase: GetNextScreenUseCase,
        getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
        updateUserDocumentUseCase: UpdateUserDocumentUseCase,
        updateCompanyDocumentUseCase: UpdateCompanyDocumentUseCase,
        updateUserLastFlowUseCase: UpdateUserLastFlowUseCase,
        clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
        fetchAWSEnrichmentUseCase: FetchAWSEnrichmentUseCase,
        setNonClientEnrichmentDataUseCase: SetNonClientEnrichmentDataUseCase,
        fetchAWSOccupationListUseCase: FetchAWSOccupationListUseCase,
        updateOnboardingIdUseCase: UpdateOnboardingIdUseCase,
        updateProductProposalUseCase: UpdateProductProposalUseCase,
        onboardSession: OnboardSession,
        gson: Gson,
        awsTogglesFacade: AwsTogglesFacade
    ) = OnboardDocumentViewModel(
        preLoginUse = preLoginUseCase,
        preMenuUseCase = preMenuUseCase,
        checkUserTokenUseCase = checkUserTokenUseCase,
        encryptionUseCase = encryptionUseCase,
        awsToggleUseCase = awsToggleUseCase,
        fetchOnboardFlowUseCase = fetchOnboardFlowUseCase,
        setScreenFlowUseCase = setScreenFlowUseCase,
        getNextScreenUseCase = getNextScreenUseCase,
        getOnboardUserDataUseCase = getOnboardUserDataUseCase,
        updateUserDocumentUseCase = updateUserDocumentUseCase,
        updateCompanyDocumentUseCase = updateCompanyDocumentUseCase,
        updateUserLastFlowUseCase = updateUserLastFlowUseCase,
        fetchAWSEnrichmentUseCase = fetchAWSEnrichmentUseCase,
        clearOnboardUserDataUseCase = clearOnboardUserDataUseCase,
        fetchAWSOccupationListUseCase = fetchAWSOccupationListUseCase,
        updateOnboardingIdUseCase = updateOnboardingIdUseCase,
        setNonClientEnrichmentDataUseCase = setNonClientEnrichmentDataUseCase,
        updateProductProposalUseCase = updateProductProposalUseCase,
        onboardSession = onboardSession,
        gson = gson,
        awsFacade = awsTogglesFacade
    )
}
