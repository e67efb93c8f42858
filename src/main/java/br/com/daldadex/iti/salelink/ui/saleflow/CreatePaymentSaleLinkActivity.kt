package br.com.daldadex.iti.salelink.ui.saleflow

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

/** Hosts the sale flow (R.navigation.nav_sale_link): value, review, its edit screens and success. */
class CreatePaymentSaleLinkActivity :
    BaseComponentCoreActivity(R.layout.activity_create_payment_sale_link), SaleLinkKoinComponent
