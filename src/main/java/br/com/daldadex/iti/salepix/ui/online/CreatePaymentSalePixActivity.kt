package br.com.daldadex.iti.salepix.ui.online

import android.os.Bundle
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.online.walkthrough.SalePixWalkThroughAnalyticsTag
import br.com.daldadex.iti.salepix.di.SalePixKoinComponent
import br.com.daldadex.iti.salepix.extensions.setupHeaderView
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import org.koin.core.component.inject

/**
 * The online sale by pix that the walkthrough opens. The first commit holds none of its value,
 * review or success screens, so it shows its header (back, and help with the FAQ and chat) and
 * its title.
 */
class CreatePaymentSalePixActivity :
    BaseComponentCoreActivity(R.layout.activity_create_payment_sale_pix), SalePixKoinComponent {

    private val externalRoutes by inject<SalePixExternalRoutes>()
    private val analyticsTag by inject<SalePixWalkThroughAnalyticsTag>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupHeaderView(tag = analyticsTag, routes = externalRoutes)
    }
}
