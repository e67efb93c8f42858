/*
 * Bridges Koin into Dagger: each provides method returns the object Koin resolves for its declared
 * return type, so Dagger-injected screens get the definitions the Koin side holds. The module
 * implements FeatureComponent so that the Koin get() extension is in reach. None of its methods is
 * scoped, so Dagger calls them again for every object it builds, and any reuse comes from how Koin
 * defines the type. A type Koin does not define still compiles here; it fails with a Koin
 * exception only when Dagger first builds something that needs it.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase
import br.com.daldadex.iti.feature.presentation.FeatureComponent
import dagger.Module
import dagger.Provides
import org.koin.core.component.get

/**
 * The consent use cases (and the renew-consent session) for the Dagger-injected screens, taken from
 * the feature's Koin definitions (OpenBankingUserConsentUseCaseModule, the session module) in the
 * Koin application the host starts.
 */
@Module
class OpenBankingUseCaseModule : FeatureComponent {

    /**
     * Koin resolves by the exact class in the return type, so changing it to an implementation or
     * a supertype makes get() look up a different definition.
     */
    @Provides
    fun provideClearConsentInfoUseCase(): ClearConsentInfoUseCase = get()

    @Provides
    fun provideClearDraftListUseCase(): ClearDraftListUseCase = get()

    @Provides
    fun provideClearInstitutionsUseCase(): ClearInstitutionsUseCase = get()

    @Provides
    fun provideDeleteConsentManagementUseCase(): DeleteConsentManagementUseCase = get()

    @Provides
    fun provideDeleteSelectedInstitutionUseCase(): DeleteSelectedInstitutionUseCase = get()

    /**
     * Return types are the only keys Dagger sees here; a second method with the same return type
     * in any module of the component is a duplicate binding error at build time.
     */
    @Provides
    fun provideGetCarouselInstitutionsUseCase(): GetCarouselInstitutionsUseCase = get()

    @Provides
    fun provideGetConsentContextUseCase(): GetConsentContextUseCase = get()

    @Provides
    fun provideGetDeadlineOptionsUseCase(): GetDeadlineOptionsUseCase = get()

    @Provides
    fun provideGetDraftInfoUseCase(): GetDraftInfoUseCase = get()

    @Provides
    fun provideGetDraftListUseCase(): GetDraftListUseCase = get()

    /**
     * Dagger ignores whether a method is named provide or provides; only the factory class for
     * each method takes its name, so renaming a method renames its factory.
     */
    @Provides
    fun providesSaveDeadlineUseCase(): SaveDeadlineUseCase = get()

    @Provides
    fun providesSaveDraftInfoUseCase(): SaveDraftInfoUseCase = get()

    @Provides
    fun providesSaveDraftListUseCase(): SaveDraftListUseCase = get()

    @Provides
    fun providesSaveSelectedInstitutionUseCase(): SaveSelectedInstitutionUseCase = get()

    @Provides
    fun providesSaveShowFirstAccessUseCase(): SaveShowFirstAccessUseCase = get()

    /**
     * Together with providesGetHomeInformationUseCase below, this covers both parameters of
     * provideOpenBankingViewModel in OpenBankingModule.
     */
    @Provides
    fun providesSaveSourceNameUseCase(): SaveSourceNameUseCase = get()

    @Provides
    fun providesSearchInstitutionsUseCase(): SearchInstitutionsUseCase = get()

    @Provides
    fun providesSendConsentDraftUseCase(): SendConsentDraftUseCase = get()

    /**
     * Supplies the use case that provideOAuthManagerViewModel in OAuthModule takes, so that scoped
     * view model is built once with whichever instance Koin returned at that time.
     */
    @Provides
    fun providesSendHybridFlowTrankingUseCase(): SendHybridFlowTrankingUseCase = get()

    @Provides
    fun providesSentConsentManagementUseCase(): SentConsentManagementUseCase = get()

    @Provides
    fun providesUpdateDraftListUseCase(): UpdateDraftListUseCase = get()

    /**
     * Not a use case but a session repository type from the domain layer, fetched from Koin the
     * same way.
     */
    @Provides
    fun providesSessionRenewConsent(): SessionRenewConsent = get()

    @Provides
    fun providesGetEnableV2UseCase(): GetEnableV2UseCase = get()

    @Provides
    fun providesGetHomeInformationUseCase(): GetHomeInformationUseCase = get()

    @Provides
    fun providesGetInstitutionThumbUseCase(): GetInstitutionThumbUseCase = get()

    @Provides
    fun providesGetMainInstitutionsUseCase(): GetMainInstitutionsUseCase = get()

    @Provides
    fun providesGetManagementConsentGroupByIdUseCase(): GetManagementConsentGroupByIdUseCase = get()

    @Provides
    fun providesGetPagedInstitutionsUseCase(): GetPagedInstitutionsUseCase = get()

    @Provides
    fun providesGetReceiptDetailsUseCase(): GetReceiptDetailsUseCase = get()

    @Provides
    fun providesGetSelectedInstitutionsUseCase(): GetSelectedInstitutionsUseCase = get()

    @Provides
    fun providesGetShowFirstAccessUseCase(): GetShowFirstAccessUseCase = get()

    @Provides
    fun providesGetUserInfoUseCase(): GetUserInfoUseCase = get()

    @Provides
    fun providesGetWeTakeCareUseCase(): GetWeTakeCareUseCase = get()

    /**
     * get() is called here without a qualifier or parameters, so a type that Koin defines only
     * under a named qualifier, or only with required parameters, cannot be resolved by this call.
     */
    @Provides
    fun providesInstitutionRedirectUseCase(): InstitutionRedirectUseCase = get()

    @Provides
    fun providesListConsentDraftUseCase(): ListConsentDraftUseCase = get()

    @Provides
    fun providesOAuthValidationUseCase(): OAuthValidationUseCase = get()

    @Provides
    fun providesReceivedConsentManagementUseCase(): ReceivedConsentManagementUseCase = get()

    /**
     * Dagger's factory for this method calls it on every get(), so two screens injected from one
     * component may receive one object or two, depending on the Koin definition.
     */
    @Provides
    fun providesRevokeConsentUseCase(): RevokeConsentUseCase = get()

    /** Internal to the feature: named for the generated factory, which Java reaches by this name. */
    @Provides
    @JvmName("providesRenewConsentUseCase")
    internal fun providesRenewConsentUseCase(): RenewConsentUseCase = get()

    /**
     * Kept internal with a pinned JVM name, like the renew-consent provider. Kotlin otherwise
     * emits internal members under a module-suffixed name, which the Java factory calling
     * providesResumeDraftUseCase could not reach.
     */
    @Provides
    @JvmName("providesResumeDraftUseCase")
    internal fun providesResumeDraftUseCase(): ResumeDraftUseCase = get()
}
