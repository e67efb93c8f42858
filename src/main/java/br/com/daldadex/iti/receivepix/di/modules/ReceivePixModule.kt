/*
 * Builds one Koin module for the receive-Pix feature and exposes it through getModules. The
 * constructor's session provider, external routes and Android context are captured by the module's
 * definition lambdas. The provider and routes are registered as given, and the context is passed
 * to every analytics tag implementation. The view models obtain their use cases through get(), so
 * those use cases must be registered in another module loaded alongside this one, or resolution
 * fails when a view model is first requested.
 */
package br.com.daldadex.iti.receivepix.di.modules

import android.content.Context
import br.com.daldadex.iti.receivepix.ReceivePixSessionProvider
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseValueAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.error.ReceivePixErrorAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.error.ReceivePixErrorAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.analytics.pixkey.ReceivePixCreatePixKeyAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.pixkey.ReceivePixCreatePixKeyAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.analytics.review.ReceivePixReviewAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.review.ReceivePixReviewAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.analytics.review.bottomsheets.ReceivePixPixDescriptionEditBottomSheetAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.review.bottomsheets.ReceivePixPixDescriptionEditBottomSheetAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.analytics.review.bottomsheets.ReceivePixPixSelectorBottomSheetAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.analytics.review.values.ReceivePixEditValueAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.analytics.success.ReceivePixSuccessAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.success.ReceivePixSuccessAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.analytics.success.bottomsheets.ReceivePixPrintQrCodeBottomSheetAnalyticsTag
import br.com.daldadex.iti.receivepix.analytics.success.bottomsheets.ReceivePixPrintQrCodeBottomSheetAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.analytics.value.ReceivePixValueAnalyticsTagImpl
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixManageError
import br.com.daldadex.iti.receivepix.ui.pixkey.ReceivePixCreatePixKeyViewModel
import br.com.daldadex.iti.receivepix.ui.receiveflow.review.ReceivePixReviewViewModel
import br.com.daldadex.iti.receivepix.ui.receiveflow.success.ReceivePixSuccessViewModel
import br.com.daldadex.iti.receivepix.ui.receiveflow.value.ReceivePixValueViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The parameters are not properties; they survive only as values captured by the lambdas inside
 * the module block.
 */
class ReceivePixModule(
    sessionProvider: ReceivePixSessionProvider,
    externalRoutes: ReceivePixExternalRoutes,
    context: Context
) {

    /**
     * The module object is built once, when this class is constructed, but its lambdas run only
     * when Koin resolves a definition.
     */
    private val module: Module = module {
        // Each viewModel definition is resolved per ViewModel owner, so a screen that is recreated
        // gets back the same instance rather than a new one.
        viewModel {
            ReceivePixCreatePixKeyViewModel(
                createPixKeyUseCase = get(),
                fetchUserPixKeyUseCase = get()
            )
        }
        viewModel {
            ReceivePixValueViewModel(
                fetchServiceToggleUseCase = get()
            )
        }
        viewModel {
            ReceivePixReviewViewModel(
                generateQrCodeUseCase = get()
            )
        }
        viewModel {
            ReceivePixSuccessViewModel(
                generateQrCodePdfUseCase = get()
            )
        }
        // single definitions are created on first request and then shared for as long as the Koin
        // application holds this module.
        single<ReceivePixCreatePixKeyAnalyticsTag> { ReceivePixCreatePixKeyAnalyticsTagImpl(context) }
        // This type is bound twice, so consumers must ask with the matching qualifier:
        // get(named("SaleValueScreen")) yields the value-screen tag, and an unqualified request
        // for this type matches neither binding.
        single<ReceivePixBaseValueAnalyticsTag>(named("SaleValueScreen")) { ReceivePixValueAnalyticsTagImpl(context) }
        single<ReceivePixReviewAnalyticsTag> { ReceivePixReviewAnalyticsTagImpl(context) }
        // Same interface as the SaleValueScreen binding; only the qualifier selects this
        // edit-screen implementation.
        single<ReceivePixBaseValueAnalyticsTag>(named("ReceiveValueEditScreen")) {
            ReceivePixEditValueAnalyticsTagImpl(
                context
            )
        }
        // The bottom-sheet base type is bound only under this qualifier, so it must always be
        // requested with named("PixSelectorModal").
        single<ReceivePixBaseBottomSheetAnalyticsTag>(named("PixSelectorModal")) {
            ReceivePixPixSelectorBottomSheetAnalyticsTagImpl(
                context,
            )
        }
        single<ReceivePixPixDescriptionEditBottomSheetAnalyticsTag> {
            ReceivePixPixDescriptionEditBottomSheetAnalyticsTagImpl(
                context,
            )
        }
        single<ReceivePixSuccessAnalyticsTag> { ReceivePixSuccessAnalyticsTagImpl(context) }
        single<ReceivePixPrintQrCodeBottomSheetAnalyticsTag> {
            ReceivePixPrintQrCodeBottomSheetAnalyticsTagImpl(
                context
            )
        }
        single<ReceivePixErrorAnalyticsTag> { ReceivePixErrorAnalyticsTagImpl(context) }

        // Koin hands back the exact objects passed to the constructor here rather than creating
        // new ones.
        single<ReceivePixSessionProvider> { sessionProvider }
        single<ReceivePixExternalRoutes> { externalRoutes }
        single<ReceivePixManageError> { ReceivePixManageError() }
    }

    /**
     * Each call wraps the same module instance in a fresh one-element list.
     */
    fun getModules(): List<Module> = listOf(module)
}
