package br.com.daldadex.iti.reinsertionaftersales.ui.base

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import br.com.daldadex.iti.reinsertionaftersales.di.ReinsertionAfterSalesKoinComponent
import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesAnalyticsProvider
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import org.koin.core.component.inject

/**
 * Base of the after-sales fragments: the layout, the feature's own Koin context and the click
 * tracking of their buttons.
 */
abstract class BaseReinsertionAfterSalesCoreFragment(@LayoutRes layout: Int? = null) :
    BaseComponentCoreFragment(layout), ReinsertionAfterSalesKoinComponent {

    private val analyticsProvider: ReinsertionAfterSalesAnalyticsProvider by inject()

    /**
     * Sends the click of the view [viewId] (named by its id) as a page of the flow.
     */
    fun trackClick(@IdRes viewId: Int) {
        analyticsProvider.sendPage(flow = "Renegociar", page = resources.getResourceEntryName(viewId))
    }
}
