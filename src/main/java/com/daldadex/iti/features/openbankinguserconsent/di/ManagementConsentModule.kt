/*
 * Dagger module that lists the four management fragments' injector modules and declares, as nested
 * classes, one provider module per view model: management home, received tab, sent tab and group
 * details. Every provider is annotated @FeatureScope, so within a component carrying that scope
 * each view model is built once and reused. The received and sent view models both take a
 * DebounceTask, and the received and group-details view models both take
 * DeleteConsentManagementUseCase.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmanagementconsentgroupbyid.GetManagementConsentGroupByIdUseCase
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.groupdetails.ConsentGroupDetailsViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management.ManagementConsentViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received.ReceivedSharedDataViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent.SentSharedDataViewModel
import dagger.Module
import dagger.Provides

/**
 * The consent management screens (management home, received and sent tabs, group details); their
 * injectors are the ManagementConsentModule_Bind* modules.
 */
@Module(
    includes = [
        ManagementConsentModule_BindConsentManagementFragment::class,
        ManagementConsentModule_BindReceivedSharedDataFragment::class,
        ManagementConsentModule_BindSentSharedDataFragment::class,
        ManagementConsentModule_BindConsentGroupDetailFragment::class
    ]
)
/**
 * Has no members; its includes and nested modules are its whole content.
 */
abstract class ManagementConsentModule {

    /**
     * Builds the management home's view model from the clear-consent use case alone.
     */
    @Module
    class ManagementConsentProvidingModule {
        @FeatureScope
        @Provides
        fun providesManagementConsentViewModel(clearConsentInfoUseCase: ClearConsentInfoUseCase): ManagementConsentViewModel =
            ManagementConsentViewModel(clearConsentInfoUseCase)
    }

    @Module
    class ReceivedSharedDataProvidingModule {
        /**
         * Scoped the same way. This view model takes the delete use case, the first-access save
         * and read use cases, the received-list use case and a DebounceTask.
         */
        @FeatureScope
        @Provides
        fun providesReceivedManagementConsentViewModel(
            deleteConsentUseCase: DeleteConsentManagementUseCase,
            saveShowFirstAccessUseCase: SaveShowFirstAccessUseCase,
            getShowFirstAccessUseCase: GetShowFirstAccessUseCase,
            receivedConsentUseCase: ReceivedConsentManagementUseCase,
            debounceTask: DebounceTask
        ): ReceivedSharedDataViewModel = ReceivedSharedDataViewModel(
            deleteConsentUseCase, saveShowFirstAccessUseCase, getShowFirstAccessUseCase, receivedConsentUseCase, debounceTask
        )
    }

    @Module
    class SentSharedDataProvidingModule {
        /**
         * Scoped the same way; the sent tab needs only its list use case and a DebounceTask.
         */
        @FeatureScope
        @Provides
        fun providesSentSharedDataViewModel(
            sentConsentUseCase: SentConsentManagementUseCase,
            debounceTask: DebounceTask
        ): SentSharedDataViewModel = SentSharedDataViewModel(sentConsentUseCase, debounceTask)
    }

    @Module
    class ConsentGroupDetailsModule {
        /**
         * Scoped the same way; group details reuse the delete use case alongside the group-by-id
         * lookup.
         */
        @FeatureScope
        @Provides
        fun providesConsentGroupDetailsViewModel(
            deleteConsentUseCase: DeleteConsentManagementUseCase,
            getConsentGroupUseCase: GetManagementConsentGroupByIdUseCase
        ): ConsentGroupDetailsViewModel = ConsentGroupDetailsViewModel(deleteConsentUseCase, getConsentGroupUseCase)
    }
}
