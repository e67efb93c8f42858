/*
 * Builds a Koin module that registers thirteen setup-flow analytics classes, each wrapping the
 * single SetupAnalytics given to the constructor. getModules() then hands that module out so it
 * can be loaded into Koin and these types resolved by injection.
 */
package br.com.daldadex.iti.setup.di.modules

import br.com.daldadex.iti.setup.presentation.accountcard.menu.analytics.SetupAccountCardAnalytics
import br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.confirm.analytics.ConfirmRequestAccountCardAnalytics
import br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.create.analytics.CreateRequestAccountCardAnalytics
import br.com.daldadex.iti.setup.presentation.carousel.analytics.CarouselAnalytics
import br.com.daldadex.iti.setup.presentation.common.error.analytics.SetupErrorAnalytics
import br.com.daldadex.iti.setup.presentation.common.success.analytics.FinishAnalytics
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.analytics.BankSlipAnalytics
import br.com.daldadex.iti.setup.presentation.hubcashin.menu.analytics.MenuHubCashInAnalytics
import br.com.daldadex.iti.setup.presentation.hubcashin.pix.analytics.PutMoneyPixAnalytics
import br.com.daldadex.iti.setup.presentation.hubcashin.transfer.analytics.TransferMoneyAnalytics
import br.com.daldadex.iti.setup.presentation.menu.analytics.MenuAnalytics
import br.com.daldadex.iti.setup.presentation.menu.finalmenu.analytics.FinalMenuAnalytics
import br.com.daldadex.iti.setup.presentation.pix.menu.analytics.MenuPixAnalytics
import br.com.daldadex.iti.setup.tracker.SetupAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every factory lambda below captures this analytics instance, so all resolved trackers report
 * through the same object.
 */
class SetupTrackerModule(private val analytics: SetupAnalytics) {

    /**
     * Built once when the class is constructed, so repeated getModules() calls return the same
     * Module rather than new definitions.
     */
    private val module = module {
        // A factory creates a new wrapper on each resolution, unlike a single; only the
        // SetupAnalytics inside it is shared.
        factory<CarouselAnalytics> { CarouselAnalytics(analytics) }
        factory<SetupErrorAnalytics> { SetupErrorAnalytics(analytics) }
        factory<MenuHubCashInAnalytics> { MenuHubCashInAnalytics(analytics) }
        factory<PutMoneyPixAnalytics> { PutMoneyPixAnalytics(analytics) }
        factory<TransferMoneyAnalytics> { TransferMoneyAnalytics(analytics) }
        factory<BankSlipAnalytics> { BankSlipAnalytics(analytics) }
        factory<SetupAccountCardAnalytics> { SetupAccountCardAnalytics(analytics) }
        factory<CreateRequestAccountCardAnalytics> { CreateRequestAccountCardAnalytics(analytics) }
        factory<ConfirmRequestAccountCardAnalytics> { ConfirmRequestAccountCardAnalytics(analytics) }
        factory<FinishAnalytics> { FinishAnalytics(analytics) }
        factory<MenuAnalytics> { MenuAnalytics(analytics) }
        factory<MenuPixAnalytics> { MenuPixAnalytics(analytics) }
        factory<FinalMenuAnalytics> {FinalMenuAnalytics(analytics)  }
    }

    /**
     * Returns a one-element list holding the module built at construction.
     */
    fun getModules(): List<Module> = listOf(module)
}
