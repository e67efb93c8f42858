package br.com.daldadex.iti.reinsertionaftersales.ui.base

import br.com.daldadex.iti.reinsertionaftersales.di.ReinsertionAfterSalesKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

/**
 * Base of the after-sales screens: the layout and the feature's own Koin context.
 */
abstract class BaseReinsertionAfterSalesCoreActivity(layout: Int? = null) :
    BaseComponentCoreActivity(layoutId = layout), ReinsertionAfterSalesKoinComponent
