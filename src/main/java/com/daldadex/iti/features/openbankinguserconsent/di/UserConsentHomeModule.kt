/*
 * Installs the Dagger wiring for the consent home flow. Including UserConsentHomeModule installs
 * the thirteen UserConsentHomeModule_Bind* modules listed, plus the nested providing module, which
 * holds every @Provides method here. Each provider turns use cases from the graph into one view
 * model by calling its constructor with the parameters in the order received. None of the
 * providers carries a scope, so Dagger runs the method again for each request and each injection
 * point gets its own view model. Several use case types are requested by more than one provider,
 * so a change to one of those bindings reaches every view model that takes it.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1ViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.RevokeConsentDialogViewModel
import dagger.Module
import dagger.Provides

/**
 * The consent home screens (home navigation, home V1 and V2, info and deadline, read more, we take care,
 * deadline, missing-advantages warning) and the view models they share; their injectors are the UserConsentHomeModule_Bind* modules.
 */
@Module(
    includes = [
        UserConsentHomeModule_BindBaseUserConsentFragment::class,
        UserConsentHomeModule_BindBaseUserConsentHomeFragment::class,
        UserConsentHomeModule_BindNavigationMainConsentHomeFragment::class,
        UserConsentHomeModule_BindUserConsentHomeV1Fragment::class,
        UserConsentHomeModule_BindUserConsentHomeV2Fragment::class,
        UserConsentHomeModule_BindInfoAndDeadlineFragment::class,
        UserConsentHomeModule_BindDeadlineDialogFragment::class,
        UserConsentHomeModule_BindDeadlineFragment::class,
        UserConsentHomeModule_BindReadMoreFragment::class,
        UserConsentHomeModule_BindWarningMissingAdvantagesDialogFragment::class,
        UserConsentHomeModule_BindWeTakeCareFragment::class,
        UserConsentHomeModule_BindTerminateSharingBottomSheetDialog::class,
        UserConsentHomeModule_BindPostRevokeOperationFragment::class,
        UserConsentHomeModule.UserConsentHomeProvidingModule::class
    ]
)
abstract class UserConsentHomeModule {

    /**
     * A plain class with a no-argument constructor, so Dagger can create it on its own; its
     * providers are instance methods, not companion or object members.
     */
    @Module
    class UserConsentHomeProvidingModule {

        /**
         * Needs six use cases. ClearInstitutionsUseCase is also requested by
         * provideBaseUserConsentHomeViewModel. Arguments go to BaseConsentViewModel by position,
         * but since every parameter has a distinct type, a swapped order fails to compile rather
         * than misrouting a dependency.
         */
        @Provides
        fun provideBaseConsentViewModel(
            clearInstitutionsUseCase: ClearInstitutionsUseCase,
            clearConsentInfoUseCase: ClearConsentInfoUseCase,
            clearDraftListUseCase: ClearDraftListUseCase,
            sendConsentDraftUseCase: SendConsentDraftUseCase,
            getEnableV2UseCase: GetEnableV2UseCase,
            getWeTakeCareUseCase: GetWeTakeCareUseCase
        ): BaseConsentViewModel = BaseConsentViewModel(
            clearInstitutionsUseCase, clearConsentInfoUseCase, clearDraftListUseCase,
            sendConsentDraftUseCase, getEnableV2UseCase, getWeTakeCareUseCase
        )

        /**
         * Builds the base home view model from the carousel, get, save, delete and clear
         * institution use cases. GetCarouselInstitutionsUseCase is shared with
         * provideNavigationMainConsentHomeViewModel.
         */
        @Provides
        fun provideBaseUserConsentHomeViewModel(
            getCarouselInstitutionsUseCase: GetCarouselInstitutionsUseCase,
            getSelectedInstitutionsUseCase: GetSelectedInstitutionsUseCase,
            saveSelectedInstitutionUseCase: SaveSelectedInstitutionUseCase,
            deleteSelectedInstitutionUseCase: DeleteSelectedInstitutionUseCase,
            clearInstitutionsUseCase: ClearInstitutionsUseCase
        ): BaseUserConsentHomeViewModel = BaseUserConsentHomeViewModel(
            getCarouselInstitutionsUseCase, getSelectedInstitutionsUseCase, saveSelectedInstitutionUseCase,
            deleteSelectedInstitutionUseCase, clearInstitutionsUseCase
        )

        /**
         * Takes only the two deadline use cases; nothing else from this module goes into
         * DeadlineViewModel.
         */
        @Provides
        fun provideDeadlineViewModel(
            getDeadlineOptionsUseCase: GetDeadlineOptionsUseCase,
            saveDeadlineUseCase: SaveDeadlineUseCase
        ): DeadlineViewModel = DeadlineViewModel(getDeadlineOptionsUseCase, saveDeadlineUseCase)

        /**
         * GetDraftInfoUseCase is the only dependency here and also the only one of
         * provideUserConsentHomeV1ViewModel.
         */
        @Provides
        fun provideInfoAndDeadlineViewModel(getDraftInfoUseCase: GetDraftInfoUseCase): InfoAndDeadlineViewModel =
            InfoAndDeadlineViewModel(getDraftInfoUseCase)

        /**
         * Combines the home information use case with the same carousel use case type that the
         * base home view model receives.
         */
        @Provides
        fun provideNavigationMainConsentHomeViewModel(
            getHomeInformationUseCase: GetHomeInformationUseCase,
            getCarouselInstitutionsUseCase: GetCarouselInstitutionsUseCase
        ): NavigationMainConsentHomeViewModel =
            NavigationMainConsentHomeViewModel(getHomeInformationUseCase, getCarouselInstitutionsUseCase)

        @Provides
        fun provideUserConsentHomeV1ViewModel(getDraftInfoUseCase: GetDraftInfoUseCase): UserConsentHomeV1ViewModel =
            UserConsentHomeV1ViewModel(getDraftInfoUseCase)

        /**
         * Needs only GetConsentContextUseCase. As with every provider here, a missing binding for
         * it is a compile-time error of the Dagger component, not a runtime crash.
         */
        @Provides
        fun provideWarningMissingAdvantagesViewModel(
            getConsentContextUseCase: GetConsentContextUseCase
        ): WarningMissingAdvantagesViewModel = WarningMissingAdvantagesViewModel(getConsentContextUseCase)

        /**
         * The revoke dialog and post-revoke view models live under the receipt details package but
         * are provided here, so they are available wherever this module is installed.
         */
        @Provides
        fun provideRevokeConsentDialogViewModel(revokeConsentUseCase: RevokeConsentUseCase): RevokeConsentDialogViewModel =
            RevokeConsentDialogViewModel(revokeConsentUseCase)

        @Provides
        fun providePostRevokeOperationViewModel(getInstitutionThumbUseCase: GetInstitutionThumbUseCase): PostRevokeOperationViewModel =
            PostRevokeOperationViewModel(getInstitutionThumbUseCase)
    }
}
