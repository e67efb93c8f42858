/*
 * Gathers the receipt details wiring into one Dagger module. Including ReceiptDetailsModule
 * installs the three ReceiptDetailsModule_Bind* modules and both nested modules in its includes
 * list; the outer class itself declares no bindings. ReceiptDetailsProvidingModule builds the view
 * model from a receipt details use case and a TypeInformationConsentExclude.
 * InformationConsentExcludeModule supplies that TypeInformationConsentExclude together with two
 * qualified InformationConsentExclude bindings.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ReceiptDetailsViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.ErrorConsentExclude
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.InformationConsentExclude
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.InformationConsentExcludeFactory
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.SuccessConsentExclude
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.TypeInformationConsentExclude
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The receipt-details screens (consent receipt, close and renew details): their injectors
 * (ReceiptDetailsModule_Bind*), their view model and what they tell after a sharing is ended.
 */
@Module(
    includes = [
        ReceiptDetailsModule_BindConsentReceiptFragment::class,
        ReceiptDetailsModule_BindCloseConsentDetailsFragment::class,
        ReceiptDetailsModule_BindRenewConsentDetailsFragment::class,
        ReceiptDetailsModule.ReceiptDetailsProvidingModule::class,
        ReceiptDetailsModule.InformationConsentExcludeModule::class
    ]
)
abstract class ReceiptDetailsModule {

    @Module
    class ReceiptDetailsProvidingModule {

        /**
         * Unscoped, so Dagger runs this method for every request and each injection point gets a
         * new view model. GetReceiptDetailsUseCase must be bound elsewhere in the graph, or the
         * component fails to compile.
         */
        @Provides
        fun providesReceiptDetailsViewModel(
            receiptDetailsUseCase: GetReceiptDetailsUseCase,
            consentExclude: TypeInformationConsentExclude
        ): ReceiptDetailsViewModel = ReceiptDetailsViewModel(receiptDetailsUseCase, consentExclude)
    }

    @Module
    class InformationConsentExcludeModule {

        @Provides
        @Named(InformationConsentExcludeFactory.SUCCESS)
        fun providesSuccessConsentExclude(): InformationConsentExclude = SuccessConsentExclude()

        @Provides
        @Named(InformationConsentExcludeFactory.ERROR)
        fun providesErrorConsentExclude(): InformationConsentExclude = ErrorConsentExclude()

        @Provides
        fun providesTypeInformationConsentExclude(
            success: SuccessConsentExclude,
            error: ErrorConsentExclude
        ): TypeInformationConsentExclude = TypeInformationConsentExclude(success, error)
    }
}
